/*
 * Builds each chunk of a terrain dimension column by column from EarthTerrain's height, road, cave
 * and site queries, then stamps fixed structures on top. func_185932_a fills one ChunkPrimer in
 * passes: terrain with surface plants, up to two seeded trees, villages and altars at
 * EarthTerrain.SITES, two single-block stations near the origin, then SettlementBuilder.regional.
 * Structure blocks all go through put, which drops anything outside the chunk being built, so a
 * structure crossing chunk borders is drawn piece by piece as each chunk it touches is generated.
 * Structures assume ground at y 81.
 */
package br.sollevik;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockOldLeaf;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public final class EarthGenerator implements IChunkGenerator {
    /**
     * Supplies the seed for every EarthTerrain hash and is passed to the returned Chunk.
     */
    private final World world;

    public EarthGenerator(World world) {
        this.world = world;
    }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        long seed = world.func_72905_C();
        // Surface height of every column, kept so the tree pass can test flatness without
        // recomputing; a negative value marks a column that gets no blocks at all.
        int[][] heights = new int[16][16];
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            int worldX = chunkX * 16 + x, worldZ = chunkZ * 16 + z, height = EarthTerrain.height(worldX, worldZ, seed);
            heights[x][z] = height;
            if (height < 0) continue;
            boolean road = EarthTerrain.road(worldX, worldZ);
            // A bridge is a road column whose natural height is negative and that is not a site,
            // so the road deck floats with no natural ground under it.
            boolean bridge = road && EarthTerrain.naturalHeight(worldX, worldZ, seed) < 0 && !EarthTerrain.site(worldX, worldZ);
            // Blocks below bottom stay air, so a column is only filled from bottom up to height.
            int bottom = EarthTerrain.bottom(worldX, worldZ, height, seed);
            for (int y = bottom; y <= height; y++) {
                // Top block: a bridge gets one block, other road columns pick one of two blocks by
                // hash mod 4 (remainder 0, about one in four, gets the first), non-road columns
                // get the surface block. The two blocks under the top are a fill block, and deeper
                // blocks come from ore.
                IBlockState state = y == height
                        ? ((road
                                ? (bridge
                                        ? Blocks.field_150344_f
                                        : Math.floorMod(EarthTerrain.hash(worldX, worldZ, seed), 4L) == 0L
                                                ? Blocks.field_150347_e
                                                : Blocks.field_150351_n)
                                : Blocks.field_150349_c).func_176223_P())
                        : y >= height - 2 ? Blocks.field_150346_d.func_176223_P()
                                : ore(worldX, y, worldZ, seed);
                // The y 0 override is tested before caves, so the floor layer is never carved;
                // caves can carve any other y, including the top block, and fill with one block
                // below y 12 and air above.
                if (y == 0) state = Blocks.field_150357_h.func_176223_P();
                else if (EarthTerrain.cave(worldX, y, worldZ, height, seed))
                    state = y < 12 ? Blocks.field_150353_l.func_176223_P()
                            : Blocks.field_150350_a.func_176223_P();
                primer.func_177855_a(x, y, z, state);
            }
            double distance = EarthTerrain.roadDistance(worldX, worldZ);
            // Railings sit at fixed y 82 on bridge columns in the band 1.8 < distance <= 2.6 from
            // the road line; for example distance 2.0 gets one, 1.5 does not.
            if (bridge && distance > 1.8D && distance <= 2.6D)
                primer.func_177855_a(x, 82, z, Blocks.field_180407_aO.func_176223_P());
            if (!road && !EarthTerrain.site(worldX, worldZ)) {
                long value = EarthTerrain.hash(worldX, worldZ, seed);
                // Plants go one block above the surface: hash mod 9 == 0 gives tall grass,
                // otherwise mod 43 == 0 gives another plant, so a hash of 387 (9 × 43) still gives
                // grass.
                if (Math.floorMod(value, 9L) == 0L)
                    primer.func_177855_a(x, height + 1, z, Blocks.field_150329_H.func_176223_P()
                            .func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS));
                else if (Math.floorMod(value, 43L) == 0L)
                    primer.func_177855_a(x, height + 1, z, Blocks.field_150327_N.func_176223_P());
            }
        }
        // Seeded from the chunk coordinates and world seed, so a chunk's tree draws repeat for the
        // same seed.
        Random random = new Random(EarthTerrain.hash(chunkX, chunkZ, seed));
        for (int tree = 0; tree < 2; tree++) {
            // x and z fall in 4..11, so the ±3 flatness window stays inside 1..14 and never
            // indexes outside heights.
            int x = 4 + random.nextInt(8), z = 4 + random.nextInt(8), worldX = chunkX * 16 + x,
                    worldZ = chunkZ * 16 + z, base = heights[x][z];
            // Because of short-circuiting, the one-in-three nextInt(3) skip is drawn only when the
            // other checks pass, which shifts the later draws for trunk height and birch.
            if (base < 0 || EarthTerrain.roadDistance(worldX, worldZ) < 7.0D
                    || EarthTerrain.town(worldX, worldZ)
                    || EarthTerrain.site(worldX, worldZ) || random.nextInt(3) == 0) continue;
            boolean flat = true;
            for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++)
                if (heights[x + dx][z + dz] < base - 2 || Math.abs(heights[x + dx][z + dz] - base) > 2) flat = false;
            if (flat)
                tree(primer, chunkX, chunkZ, worldX, base, worldZ, 4 + random.nextInt(3),
                        random.nextBoolean());
        }
        // The first three SITES are villages, checked against a 28-block square around each
        // centre; the next three are altars with an 8-block square.
        for (int i = 0; i < 3; i++) {
            int[] s = EarthTerrain.SITES[i];
            if (intersects(chunkX, chunkZ, s[0], s[1], 28)) village(primer, chunkX, chunkZ, s[0], s[1], i);
        }
        // Both stations sit at y 82, at world (0, 0) and (8, 0); put ignores them in every other
        // chunk.
        station(primer, chunkX, chunkZ, 0, 0, Content.PORTAL.func_176223_P());
        station(primer, chunkX, chunkZ, 8, 0, Content.FORGE.func_176223_P());
        for (int i = 0; i < 3; i++) {
            int[] s = EarthTerrain.SITES[i + 3];
            if (intersects(chunkX, chunkZ, s[0], s[1], 8)) altar(primer, chunkX, chunkZ, s[0], s[1], i);
        }
        SettlementBuilder.regional(primer, chunkX, chunkZ, 1, seed);
        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        // Every column is given the same biome id.
        Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(Biomes.field_150580_W));
        chunk.func_76603_b();
        return chunk;
    }

    /**
     * roll is 0..996 from a hash keyed by x, y*257+z and seed, so blocks at different y get
     * separate rolls. Bands: 0–17, 18–33, 34–36, 37–39, 40–43 and 44–45 pick ore blocks; 46 picks
     * a rarer block only below y 40; everything else, including 46 at y 40 or above, is the
     * default block. For example roll 35 gives the third block.
     */
    private static IBlockState ore(int x, int y, int z, long seed) {
        int roll = (int) Math.floorMod(EarthTerrain.hash(x, y * 257 + z, seed), 997L);
        return (roll < 18 ? Blocks.field_150365_q
                : roll < 34 ? Blocks.field_150366_p
                        : roll < 37 ? Blocks.field_150412_bA
                                : roll < 40 ? Blocks.field_150352_o
                                        : roll < 44 ? Blocks.field_150450_ax
                                                : roll < 46 ? Blocks.field_150369_x
                                                        : roll == 46 && y < 40 ? Blocks.field_150482_ag
                                                                : Blocks.field_150348_b)
                                .func_176223_P();
    }

    /**
     * Tests whether the chunk's block span overlaps the square of half-width radius around the
     * centre on both axes; for example chunk 1 spans x 16..31 and overlaps centre 50 with radius
     * 28 (22..78).
     */
    private static boolean intersects(int chunkX, int chunkZ, int centerX, int centerZ, int radius) {
        return chunkX * 16 + 15 >= centerX - radius && chunkX * 16 <= centerX + radius
                && chunkZ * 16 + 15 >= centerZ - radius && chunkZ * 16 <= centerZ + radius;
    }

    private static void station(ChunkPrimer primer, int chunkX, int chunkZ, int x, int z, IBlockState state) {
        put(primer, chunkX, chunkZ, x, 82, z, state);
    }

    private static void put(ChunkPrimer primer, int chunkX, int chunkZ, int x, int y, int z, IBlockState state) {
        // x >> 4 floors for negatives and x & 15 gives the local index: x = -1 maps to chunk -1,
        // local 15. Blocks outside y 0..255 or outside this chunk are dropped.
        if (y >= 0 && y < 256 && x >> 4 == chunkX && z >> 4 == chunkZ) primer.func_177855_a(x & 15, y, z & 15, state);
    }

    /**
     * Places an oak or birch tree whose lowest trunk block is one above base.
     */
    private static void tree(ChunkPrimer primer, int chunkX, int chunkZ, int x, int base, int z, int trunk,
            boolean birch) {
        IBlockState wood = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b,
                birch ? BlockPlanks.EnumType.BIRCH : BlockPlanks.EnumType.OAK);
        IBlockState leaves = Blocks.field_150362_t.func_176223_P()
                .func_177226_a(BlockOldLeaf.field_176239_P,
                        birch ? BlockPlanks.EnumType.BIRCH : BlockPlanks.EnumType.OAK)
                .func_177226_a(BlockLeaves.field_176236_b, false);
        // Leaves fill a 5×5 square on layers trunk-2 to trunk and a 3×3 square on layer trunk+1;
        // with these sizes the Manhattan test never excludes a cell.
        for (int y = trunk - 2; y <= trunk + 1; y++) for (int ox = -(y == trunk + 1 ? 1 : 2); ox <= (y == trunk + 1
                ? 1
                : 2); ox++) for (int oz = -(y == trunk + 1 ? 1 : 2); oz <= (y == trunk + 1 ? 1 : 2); oz++)
                    if (Math.abs(ox) + Math.abs(oz) < (y == trunk + 1 ? 3 : 5))
                        put(primer, chunkX, chunkZ, x + ox, base + y, z + oz, leaves);
        // The trunk is written after the leaves, so it replaces the leaves in its own column.
        for (int y = 1; y <= trunk; y++) put(primer, chunkX, chunkZ, x, base + y, z, wood);
    }

    /**
     * Builds a 9×9 house centred on cx, cz with its floor at y 81 and the space from 82 to 87
     * cleared; kind 1 switches planks and stairs to the spruce set.
     */
    private static void house(ChunkPrimer primer, int chunkX, int chunkZ, int cx, int cz, int kind) {
        IBlockState planks = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a,
                kind == 1 ? BlockPlanks.EnumType.SPRUCE : BlockPlanks.EnumType.OAK);
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) {
                put(primer, chunkX, chunkZ, cx + x, 81, cz + z, planks);
                for (int y = 82; y <= 87; y++)
                    put(primer, chunkX, chunkZ, cx + x, y, cz + z, Blocks.field_150350_a.func_176223_P());
                if (Math.abs(x) == 4 || Math.abs(z) == 4)
                    for (int y = 82; y <= 85; y++) if (z != -4 || x != 0 || y > 84) put(primer, chunkX, chunkZ,
                            cx + x, y, cz + z,
                            y == 84 && (Math.abs(x) < 3 && Math.abs(z) == 4 || Math.abs(z) < 3 && Math.abs(x) == 4)
                                    ? Blocks.field_150410_aZ.func_176223_P()
                                    : Math.abs(x) == 4 && Math.abs(z) == 4 ? Blocks.field_150364_r.func_176223_P()
                                            : planks);
            }
        IBlockState stair = (kind == 1 ? Blocks.field_150485_bF : Blocks.field_150476_ad).func_176223_P();
        for (int x = -5; x <= 5; x++)
            for (int z = -5; z <= 5; z++) {
                // The roof slopes from y 91 at the ridge (x 0) to y 86 at the eaves (|x| 5); at
                // |x| = 2 it sits at y 89, and the gable at z ±4 is filled from 86 to 88.
                int y = 91 - Math.abs(x);
                put(primer, chunkX, chunkZ, cx + x, y, cz + z,
                        x == 0 ? planks
                                : stair.func_177226_a(BlockStairs.field_176309_a,
                                        x < 0 ? EnumFacing.EAST : EnumFacing.WEST));
                if (Math.abs(x) <= 4 && Math.abs(z) == 4)
                    for (int fill = 86; fill < y; fill++)
                        put(primer, chunkX, chunkZ, cx + x, fill, cz + z, planks);
            }
        // Interior blocks sit at fixed offsets: two on the floor at z +2 and one at y 85.
        put(primer, chunkX, chunkZ, cx - 2, 82, cz + 2, Blocks.field_150462_ai.func_176223_P());
        put(primer, chunkX, chunkZ, cx + 2, 82, cz + 2, Content.FORGE.func_176223_P());
        put(primer, chunkX, chunkZ, cx, 85, cz + 2, Blocks.field_150426_aN.func_176223_P());
    }

    /**
     * Lays out a village: three houses, paths, a farm to the south, a pond and trees to the north,
     * and a work yard; each part is clipped by put.
     */
    private static void village(ChunkPrimer primer, int chunkX, int chunkZ, int cx, int cz, int kind) {
        house(primer, chunkX, chunkZ, cx, cz + 3, kind);
        house(primer, chunkX, chunkZ, cx - 16, cz + 9, kind);
        house(primer, chunkX, chunkZ, cx + 16, cz + 9, kind);
        // The path is the z = -3 row from x -20 to 20, plus a 3-wide patch (|x| < 2) over z
        // -5..-2.
        for (int x = -20; x <= 20; x++) for (int z = -5; z <= -2; z++) if (z == -3 || Math.abs(x) < 2)
            put(primer, chunkX, chunkZ, cx + x, 81, cz + z, Blocks.field_150351_n.func_176223_P());
        for (int side : new int[] { -16, 16 }) for (int z = -2; z <= 4; z++)
            put(primer, chunkX, chunkZ, cx + side, 81, cz + z, Blocks.field_150351_n.func_176223_P());
        for (int x = -5; x <= 5; x++) for (int z = -4; z <= 4; z++) {
            int fx = cx + x, fz = cz + 20 + z;
            // In the 11×9 farm at cz+20, column x = 0 gets one block and no crop; every other
            // column gets farmland with a crop at age 5 chosen by x bands (< -2, > 2, otherwise).
            IBlockState state = x == 0 ? Blocks.field_150355_j.func_176223_P()
                    : Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a,
                            7);
            put(primer, chunkX, chunkZ, fx, 80, fz, Blocks.field_150346_d.func_176223_P());
            put(primer, chunkX, chunkZ, fx, 81, fz, state);
            if (x != 0) put(primer, chunkX, chunkZ, fx, 82,
                    fz, (x < -2 ? Blocks.field_150464_aj
                            : x > 2 ? Blocks.field_150459_bM : Blocks.field_150469_bN).func_176223_P()
                            .func_177226_a(BlockCrops.field_176488_a, 5));
        }
        // The 5×5 pond at cz-19 is two layers deep: one block at y 80 and another at y 81.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) {
            put(primer, chunkX, chunkZ, cx + x, 80, cz - 19 + z, Blocks.field_150435_aG.func_176223_P());
            put(primer, chunkX, chunkZ, cx + x, 81, cz - 19 + z, Blocks.field_150355_j.func_176223_P());
        }
        for (int x : new int[] { -3, 3 }) for (int z = -1; z <= 1; z++) {
            put(primer, chunkX, chunkZ, cx + x, 81, cz - 19 + z, Blocks.field_150349_c.func_176223_P());
            put(primer, chunkX, chunkZ, cx + x, 82, cz - 19 + z, Blocks.field_150436_aH.func_176223_P());
        }
        // Village trees use base 81 directly, since they do not go through the flatness test.
        tree(primer, chunkX, chunkZ, cx - 15, 81, cz - 13, 5, true);
        tree(primer, chunkX, chunkZ, cx + 15, 81, cz - 13, 6, false);
        for (int x = -3; x <= 3; x++) for (int z = -2; z <= 2; z++)
            put(primer, chunkX, chunkZ, cx - 12 + x, 81, cz + 19 + z, Blocks.field_150417_aV.func_176223_P());
        put(primer, chunkX, chunkZ, cx - 12, 82, cz + 19, Blocks.field_150467_bQ.func_176223_P());
        put(primer, chunkX, chunkZ, cx - 14, 82, cz + 19, Content.FORGE.func_176223_P());
    }

    /**
     * Builds an altar: a stone disc of radius 5 (x² + z² <= 25), a centre station, and four corner
     * pillars at (±7, ±7).
     */
    private static void altar(ChunkPrimer primer, int chunkX, int chunkZ, int cx, int cz, int kind) {
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) if (x * x + z * z <= 25)
            put(primer, chunkX, chunkZ, cx + x, 81, cz + z, Blocks.field_150417_aV.func_176223_P());
        // kind is the loop index 0..2, so only the third altar gets THRONE and the other two get
        // TRIAL.
        station(primer, chunkX, chunkZ, cx, cz, kind == 2 ? Content.THRONE.func_176223_P()
                : Content.TRIAL.func_176223_P());
        for (int x : new int[] { -7, 7 }) for (int z : new int[] { -7, 7 }) {
            // Kind 2 pillars are two blocks taller (82..86, capped at 87) than the others (82..84,
            // capped at 85).
            for (int y = 82; y < 85 + (kind == 2 ? 2 : 0); y++)
                put(primer, chunkX, chunkZ, cx + x, y, cz + z, Blocks.field_150417_aV.func_176223_P());
            put(primer, chunkX, chunkZ, cx + x, 85 + (kind == 2 ? 2 : 0), cz + z,
                    Blocks.field_150426_aN.func_176223_P());
        }
    }

    @Override
    public void func_185931_b(int chunkX, int chunkZ) {
    }

    @Override
    public boolean func_185933_a(Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean feature) {
        // No position is returned for any name.
        return null;
    }

    @Override
    public void func_180514_a(Chunk chunk, int chunkX, int chunkZ) {
    }

    @Override
    public boolean func_193414_a(World world, String feature, BlockPos pos) {
        return false;
    }
}
