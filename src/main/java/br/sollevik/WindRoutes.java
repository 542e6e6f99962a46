/*
 * Tests whether a column lies on a trail. Only the x and z of each TrialPlan matter, and an empty
 * list never matches.
 */
package br.sollevik;

import java.util.List;

/**
 * Trail corridors: segments chained from the origin through each planned trail point.
 */
public final class WindRoutes {
    public static boolean road(final List<TrialPlan> plans, final int x, final int z) {
        int px = WindTerrain.ORIGIN_X;
        int pz = WindTerrain.ORIGIN_Z;
        for (final TrialPlan plan : plans) {
            final double dx = plan.x - px;
            final double dz = plan.z - pz;
            // t is the projection onto the segment clamped to 0..1. The denominator of at least 1
            // avoids dividing by zero when a plan repeats the previous point. Example: from
            // (2048,0) to (2048,100), point (2050,50) gives t=0.5 and distance 2 < 2.5, so it is a
            // trail.
            final double t = Math.max(0.0,
                    Math.min(1.0, ((x - px) * dx + (z - pz) * dz) / Math.max(1.0, dx * dx + dz * dz)));
            if (Math.hypot(x - (px + dx * t), z - (pz + dz * t)) < 2.5) {
                return true;
            }
            px = plan.x;
            pz = plan.z;
        }
        return false;
    }
}
