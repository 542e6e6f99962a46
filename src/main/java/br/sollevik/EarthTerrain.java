/*
 * Computes Earth terrain as pure functions of coordinates and a seed. Height blends between two
 * layers of value noise and a flat level of 81. The blend depends on the distance to the nearest
 * site or to the road shared with WindTerrain, so sites and the road sit on level ground. Caves
 * come from trigonometric bands. The first three SITES entries are towns and the last three are
 * altars.
 */
package br.sollevik;

/** Relevo da Terra: ruído de montanha aplanado em torno dos sítios e da estrada, com grutas. */
public final class EarthTerrain
{
    public static final int ORIGIN_X = 0;
    public static final int ORIGIN_Z = 0;

    /**
     * Entries 0 to 2 use radius 27 and entries 3 to 5 use radius 32. altarRole and nearestAltar
     * index from 3 and rely on this order.
     */
    public static final int[][] SITES = {{-64,0},{64,0},{0,-64},{256,0},{0,256},{256,256}};

    public static long hash(int x, int z, long seed) { return WindTerrain.hash(x, z, seed); }

    private static double noise(int x, int z, int scale, long seed)
    {
        int cx = Math.floorDiv(x, scale), cz = Math.floorDiv(z, scale);
        // floorMod keeps the fraction in [0,1) for negative coordinates too; for example, x = -1
        // with scale 160 gives cell -1 and fraction 159/160.
        double fx = (double) Math.floorMod(x, scale) / scale, fz = (double) Math.floorMod(z, scale) / scale;
        // Smoothstep easing gives zero slope at cell corners, so no creases appear between cells.
        fx = fx * fx * (3 - 2 * fx); fz = fz * fz * (3 - 2 * fz);
        double a = value(cx, cz, seed), b = value(cx + 1, cz, seed), c = value(cx, cz + 1, seed), d = value(cx + 1, cz + 1, seed);
        return (a + (b - a) * fx) * (1 - fz) + (c + (d - c) * fx) * fz;
    }

    private static double value(int x, int z, long seed)
    {
        // Keeps the top 53 bits of the hash and scales them by 2^-53, giving a value in [0,1).
        return (hash(x, z, seed) >>> 11) * 0x1.0p-53;
    }

    /**
     * Shifts x by WindTerrain's origin so the same road is measured in this realm's coordinates.
     */
    public static double roadDistance(int x, int z) { return WindTerrain.roadDistance(x + WindTerrain.ORIGIN_X, z); }

    public static boolean road(int x, int z) { return roadDistance(x, z) <= 2.6D; }

    public static boolean site(int x, int z) {
        if (Math.hypot(x, z) <= 15.0) return true;
        for (int i = 0; i < SITES.length; i++) if (Math.hypot(x - SITES[i][0], z - SITES[i][1]) <= (i < 3 ? 27 : 32)) return true;
        return false;
    }

    /** Proximidade de um dos três primeiros sítios. */
    public static boolean town(int x, int z) {
        for (int i = 0; i < 3; i++) if (Math.hypot(x - SITES[i][0], z - SITES[i][1]) < 32.0) return true;
        return false;
    }

    /** Duas camadas de ruído formam o relevo natural. */
    public static int naturalHeight(int x, int z, long seed) {
        // Each noise value is in [0,1), so massif lies in [0,63) and the height in [61,123].
        double massif = noise(x, z, 160, seed) * 48 + noise(x, z, 48, seed + 13) * 15;
        return 61 + (int) massif;
    }

    public static int height(int x, int z, long seed) {
        double center = Math.hypot(x, z) - 15.0;
        for (int i = 0; i < SITES.length; i++) center = Math.min(center, Math.hypot(x - SITES[i][0], z - SITES[i][1]) - (i < 3 ? 27 : 32));
        // Takes the distance past the nearest site edge or past 3.4 blocks from the road, divides
        // it by 16 and clamps it to [0,1]. A result of 0 gives flat 81. For example, 8 blocks past
        // a town edge and far from the road gives 0.5, halfway between 81 and the natural height.
        double blend = Math.max(0.0D, Math.min(1.0D, Math.min(center, roadDistance(x, z) - 3.4D) / 16.0D));
        return (int) Math.round(81 + (naturalHeight(x, z, seed) - 81) * blend);
    }

    /** O terreno sempre começa na camada 0. */
    public static int bottom(int x, int z, int surface, long seed) {
        return 0;
    }

    public static boolean cave(int x, int y, int z, int surface, long seed) {
        // Never carves below layer 8 or above surface minus 7, so a solid floor and roof always
        // remain.
        if (y < 8 || y > surface - 7) return false;
        // Only the low 16 bits of the seed shift the pattern, and they shift only the x phase.
        double worm = Math.abs(Math.sin(x * 0.061 + (seed & 0xFFFF) * .001) + Math.cos(z * 0.057) + Math.sin(y * 0.17));
        double chamber = Math.cos(x * 0.029 - z * 0.043 + y * 0.07);
        return worm < 0.18 && chamber > 0.42;
    }

    public static int altarRole(int x, int z) {
        // Returns 0 to 2 only at the exact centre of an altar site, and -1 everywhere else.
        for (int i = 0; i < 3; i++) if (x == SITES[i + 3][0] && z == SITES[i + 3][1]) return i;
        return -1;
    }

    public static int nearestAltar(int x, int z) {
        int best = 0; double distance = Double.MAX_VALUE;
        for (int i = 0; i < 3; i++) {
            double d = Math.hypot(x - SITES[i + 3][0], z - SITES[i + 3][1]);
            // Strict less-than keeps the earlier altar on ties. The result is 0 to 2 at any
            // distance, never -1.
            if (d < distance) { distance = d; best = i; }
        }
        return best;
    }
}
