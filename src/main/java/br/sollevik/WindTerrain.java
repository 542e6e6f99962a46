/*
 * Fixed layout and seeded height field for the wind islands, centred on ORIGIN_X/ORIGIN_Z. Route
 * segments and site circles give level-81 ground, and naturalHeight scatters elliptical islands
 * over 160-block cells. height blends between the two across a margin. hash is the shared
 * deterministic source that other classes also use for block and plant choices.
 */
package br.sollevik;

/** Deterministic wind islands: height field, roads and sites. */
public final class WindTerrain {
    public static final int ORIGIN_X = 2048;
    public static final int ORIGIN_Z = 0;

    /**
     * Absolute x, z. The first three are town sites (radius 27 in siteDistance, 32 in town); the
     * last three are altar sites (radius 32).
     */
    public static final int[][] SITES = {
            {1984, 0}, {2112, 0}, {2048, -64}, {2304, 0}, {2048, 256}, {2304, 256}
    };

    /**
     * Each row is {x0, z0, x1, z1} as an offset from the origin. Only the first three get the
     * small 3-block bend.
     */
    private static final int[][] ROUTES = {
            {0, 0, -64, -8}, {0, 0, 64, -8}, {0, 0, 0, -72}, {0, 0, 256, 0},
            {0, 0, 0, 256}, {256, 0, 256, 256}, {0, 256, 256, 256}
    };

    public static double roadDistance(final int x, final int z) {
        double best = Double.MAX_VALUE;
        final int px = x - ORIGIN_X;
        final int pz = z - ORIGIN_Z;
        for (int k = 0; k < ROUTES.length; k++) {
            final int[] route = ROUTES[k];
            final double dx = route[2] - route[0];
            final double dz = route[3] - route[1];
            final double length = Math.sqrt(dx * dx + dz * dz);
            // Points projecting past either end are skipped rather than clamped. If every route
            // skips, the result is Double.MAX_VALUE.
            final double t = ((px - route[0]) * dx + (pz - route[1]) * dz) / (length * length);
            if (t < 0.0 || t > 1.0) {
                continue;
            }
            // The bend is zero at t = 0, 0.5 and 1. Example: on {0,0,256,0} at t = 0.25 it is 12,
            // so the centreline is at relative (64, 12).
            final double bend = Math.sin(t * Math.PI * 2.0) * (k < 3 ? 3 : 12);
            final double cx = route[0] + dx * t - dz / length * bend;
            final double cz = route[1] + dz * t + dx / length * bend;
            best = Math.min(best, Math.sqrt((px - cx) * (px - cx) + (pz - cz) * (pz - cz)));
        }
        return best;
    }

    public static boolean road(final int x, final int z) {
        return roadDistance(x, z) <= 2.6;
    }

    public static boolean site(final int x, final int z) {
        return siteDistance(x, z) <= 0.0;
    }

    private static double siteDistance(final int x, final int z) {
        double best = Math.hypot(x - ORIGIN_X, z - ORIGIN_Z) - 15.0;
        for (int k = 0; k < SITES.length; k++) {
            best = Math.min(best, Math.hypot(x - SITES[k][0], z - SITES[k][1]) - (k < 3 ? 27 : 32));
        }
        return best;
    }

    public static boolean town(final int x, final int z) {
        for (int k = 0; k < 3; k++) {
            if (Math.hypot(x - SITES[k][0], z - SITES[k][1]) < 32) {
                return true;
            }
        }
        return false;
    }

    /** 0..2 altar role for the three altar sites, 2=throne, -1 otherwise. */
    public static int altarRole(final int x, final int z) {
        for (int k = 0; k < 3; k++) {
            final int[] site = SITES[k + 3];
            if (x == site[0] && z == site[1]) {
                return k;
            }
        }
        if (x == 256 && z == 256) {
            return 2;
        }
        if (x == 256 && z == 0) {
            return 0;
        }
        if (x == 0 && z == 256) {
            return 1;
        }
        return -1;
    }

    public static int nearestAltar(final int x, final int z) {
        int best = 0;
        double score = Double.MAX_VALUE;
        // For each k it takes the nearer of SITES[k+3] and the matching fallback point from
        // altarRole. Strict < keeps the lower k on ties.
        for (int k = 0; k < 3; k++) {
            final int dx = k == 1 ? 0 : 256;
            final int dz = k == 0 ? 0 : 256;
            final double distance = Math.min(
                    Math.hypot(x - SITES[k + 3][0], z - SITES[k + 3][1]),
                    Math.hypot(x - dx, z - dz));
            if (distance < score) {
                score = distance;
                best = k;
            }
        }
        return best;
    }

    public static int naturalHeight(final int x, final int z, final long seed) {
        final int cellX = Math.floorDiv(x, 160);
        final int cellZ = Math.floorDiv(z, 160);
        double best = -1.0;
        int height = -1;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                final int cx = cellX + dx;
                final int cz = cellZ + dz;
                final long value = hash(cx, cz, seed);
                // About one cell in seven (hash divisible by 7) has no island.
                if (Math.floorMod(value, 7L) == 0L) {
                    continue;
                }
                // Centres lie 24 to 135 blocks into the cell. Radii are 38..85 on x and 33..80 on
                // z, so a neighbour's island can reach this column.
                final double centerX = cx * 160 + 24 + ((value >>> 8) & 111);
                final double centerZ = cz * 160 + 24 + ((value >>> 17) & 111);
                final double rx = 38 + ((value >>> 29) & 47);
                final double rz = 33 + ((value >>> 37) & 47);
                final double nx = (x - centerX) / rx;
                final double nz = (z - centerZ) / rz;
                final double score = 1.0 - nx * nx - nz * nz
                        + 0.17 * Math.sin(x * 0.085 + cz)
                        + 0.13 * Math.cos(z * 0.067 + cx);
                if (score > best && score > 0.0) {
                    best = score;
                    // Height = 76 + 0..15 + 0..13 from score + -3..3 ripple, so 73 to 107. The
                    // highest positive score wins, and -1 means no island.
                    height = 76 + (int) ((value >>> 48) & 15)
                            + (int) (Math.min(1.0, score) * 13.0) + (int) (3.0 * Math.sin(x * 0.04)
                            * Math.cos(z * 0.05));
                }
            }
        }
        return height;
    }

    public static int height(final int x, final int z, final long seed) {
        final double siteDistance = siteDistance(x, z);
        final double roadDistance = roadDistance(x, z);
        if (siteDistance <= 0.0 || roadDistance <= 3.4) {
            return 81;
        }
        final int natural = naturalHeight(x, z, seed);
        // The margin is 10 blocks from sites and 9 beyond 3.4 from roads; the smaller fraction
        // decides.
        final double blend = Math.min(siteDistance / 10.0, (roadDistance - 3.4) / 9.0);
        if (blend >= 1.0) {
            return natural;
        }
        if (natural < 0) {
            // With no island underneath, a thin fringe stays at 80 while blend < 0.35; beyond that
            // the column is empty.
            return blend < 0.35 ? 80 : -1;
        }
        // Linear blend toward 81. Example: natural 95 with blend 0.5 gives 81 + 14 × 0.5 = 88.
        return (int) Math.round(81.0 + (natural - 81) * Math.max(0.0, blend));
    }

    public static int bottom(final int x, final int z, final int top, final long seed) {
        // Roads over open air hang as a thin slab.
        if (road(x, z) && naturalHeight(x, z, seed) < 0 && !site(x, z)) {
            return 79;
        }
        // Depth below the top is 12 + 0..14, never lower than y 40.
        return Math.max(40, top - 12 - (int) (7.0 * (Math.sin(x * 0.035) * Math.cos(z * 0.039) + 1.0)));
    }

    public static long hash(final int x, final int z, final long seed) {
        // int × long promotes to long, and overflow wraps. Equal inputs always give equal output.
        long value = seed + x * 341873128712L + z * 132897987541L;
        value = (value ^ (value >>> 33)) * -49064778989728563L;
        return value ^ (value >>> 33);
    }
}
