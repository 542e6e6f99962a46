package br.sollevik;

import java.util.List;

/** Heightfield of the realms: value noise per realm, leveled around the centre, the trial altars and settlements. */
public final class RealmTerrain {
    public static double noise(int x, int z, int size, long seed) {
        int cellX = Math.floorDiv(x, size), cellZ = Math.floorDiv(z, size);
        double tx = (Math.floorMod(x, size) / (double) size), tz = (Math.floorMod(z, size) / (double) size);
        // Smoothstep eases each cell so edges show no creases. 0.25 becomes 0.15625, and 0.5 stays
        // 0.5.
        tx = tx * tx * (3.0D - 2.0D * tx); tz = tz * tz * (3.0D - 2.0D * tz);
        double top = value(cellX, cellZ, seed) + (value(cellX + 1, cellZ, seed) - value(cellX, cellZ, seed)) * tx;
        double bottom = value(cellX, cellZ + 1, seed) + (value(cellX + 1, cellZ + 1, seed) - value(cellX, cellZ + 1, seed)) * tx;
        return top * (1.0D - tz) + bottom * tz;
    }

    /**
     * Gives a value in [0, 1]; floorMod keeps negative hashes in range.
     */
    private static double value(int x, int z, long seed) { return Math.floorMod(WindTerrain.hash(x, z, seed), 100000L) / 99999.0D; }

    /** The unleveled terrain of one realm; -1 marks a column without ground in realm 11. */
    public static int natural(int realm, int x, int z, long seed) {
        // The fine layer's seed doesn't depend on the realm, so every realm shares it.
        double broad = noise(x, z, 192, seed + realm * 173), fine = noise(x, z, 48, seed + 31L);
        switch (realm) {
            case 2: return 42 + (int) (broad * 38.0D + fine * 12.0D);
            case 3: return 65 + (int) (broad * 32.0D + fine * 9.0D);
            case 4: return 64 + (int) (broad * 22.0D + fine * 12.0D);
            case 5: return 32 + (int) (Math.pow(broad, 2.0D) * 85.0D + fine * 22.0D);
            case 6: return 65 + (int) (broad * 48.0D + fine * 16.0D);
            case 7: return 64 + (int) (broad * 64.0D + fine * 16.0D);
            case 8: return 70 + (int) (broad * 30.0D + fine * 12.0D);
            case 9: return 65 + (int) (broad * 25.0D + fine * 12.0D);
            case 10: return 60 + (int) (broad * 40.0D + fine * 8.0D);
            // Callers must handle -1. height() lifts it to 65 near the centre and to 62 near
            // settlements.
            case 11: return broad < 0.34D ? -1 : 90 + (int) (broad * 38.0D + fine * 20.0D);
            default: return 81;
        }
    }

    public static int height(int realm, int x, int z, long seed) { return height(realm, x, z, seed, SettlementPlan.near(realm, x, z, seed)); }

    /** Terrain leveled to 81 around the centre, blending out to 84 blocks, with the trial altars' platforms and every
     *  given settlement flattened and blended into their surroundings. */
    public static int height(int realm, int x, int z, long seed, List<SettlementPlan> settlements) {
        int ground = natural(realm, x, z, seed);
        double centre = Math.hypot(x, z);
        if (centre < 52.0D) ground = 81;
        else if (centre < 84.0D) ground = (int) (81.0D + (Math.max(65, ground) - 81) * (centre - 52.0D) / 32.0D);
        /* Trial altar platforms are flat. */
        for (int altar = 0; altar < 3; altar++) {
            int[] site = Realms.altar(altar);
            if (Math.abs(x - site[0]) < 18 && Math.abs(z - site[1]) < 18) ground = 81;
        }
        for (SettlementPlan plan : settlements) {
            // Square distance, so settlements and their blends are square.
            int reach = Math.max(Math.abs(x - plan.x), Math.abs(z - plan.z));
            // Returning here means later settlements in the list can't change a plaza column.
            if (reach < plan.radius()) return 81;                                      // the plaza stands one level
            // Each ring blends from the ground left by earlier ones, so overlapping rings compound
            // in list order.
            if (reach < plan.radius() + 24) ground = (int) (81.0D + (Math.max(62, ground) - 81) * (reach - plan.radius()) / 24.0D);
        }
        return ground;
    }

    /** The floor beneath a column; nonzero only in realm 11. */
    public static int bottom(int realm, int x, int z, int ground, long seed) {
        // Sits 24 to 42 blocks below the ground, never under 35.
        return realm == 11 ? Math.max(35, ground - 24 - (int) (noise(x, z, 32, seed + 7L) * 18.0D)) : 0;
    }
}
