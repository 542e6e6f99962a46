/*
 * Builds each chunk of the wind dimension column by column, then stamps fixed structures over it.
 * For each column it takes a height from Landscape and forces WindRoutes trail columns to 81. It
 * fills from WindTerrain.bottom up to that height and scatters plants, keeping every height so a
 * second pass can place up to three trees on flat ground. Village layouts, stations, altars and
 * SettlementBuilder output are then written through put, which drops any block outside the current
 * chunk, so the same calls run unchanged for every chunk. All randomness comes from
 * WindTerrain.hash or a Random seeded with it, so a chunk rebuilds identically for a given world
 * seed.
 */
package br.sollevik;

import java.util.ArrayList;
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
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public final class WindGenerator implements IChunkGenerator {
    /**
     * Source of the seed; also handed to the Chunk that is returned.
     */
    private final World world;

    public WindGenerator(final World world) {
        this.world = world;
    }

    /**
     * Builds the chunk at chunkX, chunkZ. Terrain comes first, trees next (they read the recorded
     * heights), then structures, and SettlementBuilder last, so later writes overwrite earlier
     * blocks in the same cell.
     */
    @Override
    public Chunk func_185932_a(final int chunkX, final int chunkZ) {
        final ChunkPrimer primer = new ChunkPrimer();
        final long seed = this.world.func_72905_C();
        // Heights per local column, kept so the tree pass can test flatness after the terrain loop
        // has finished.
        final int[][] heights = new int[16][16];
        // Plan settlements and trails once per chunk rather than per column.
        final List<SettlementPlan> settlements =
                SettlementPlan.near(0, chunkX * 16 + 8, chunkZ * 16 + 8, seed);
        // One TrialPlan per index from 0 to COUNT-1, in order. WindRoutes.road chains them in list
        // order, so the order defines the trail path.
        final List<TrialPlan> trials = new ArrayList<>();
        for (int k = 0; k < TrialPlan.COUNT; k++) {
            trials.add(new TrialPlan(0, k, seed));
        }
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                final int x = chunkX * 16 + lx;
                final int z = chunkZ * 16 + lz;
                int height = Landscape.height(0, x, z, seed, settlements, trials);
                final boolean road = WindRoutes.road(trials, x, z);
                // Trail columns are levelled to 81 whatever Landscape returned, even over empty
                // space.
                if (road) {
                    height = 81;
                }
                heights[lx][lz] = height;
                // A negative height leaves the column empty with no plants, but the value stays in
                // heights so the tree check rejects it.
                if (height < 0) {
                    continue;
                }
                final boolean artificial = WindTerrain.road(x, z) || road;
                // A deck is road that has no natural island under it and lies outside every site.
                // It gets the field_150344_f top and WindTerrain.bottom turns it into a thin slab.
                final boolean deck = artificial && WindTerrain.naturalHeight(x, z, seed) < 0 && !WindTerrain.site(x, z);
                final int bottom = WindTerrain.bottom(x, z, height, seed);
                for (int y = bottom; y <= height; y++) {
                    // Top block: decks use field_150344_f. Other road uses field_150347_e when the
                    // column hash is divisible by 4 (one in four) and field_150351_n otherwise.
                    // Natural ground uses field_150349_c. The two blocks below the top are
                    // field_150346_d, and everything deeper comes from ore.
                    primer.func_177855_a(lx, y, lz, y == height
                            ? (artificial
                                    ? (deck ? Blocks.field_150344_f
                                            : (Math.floorMod(WindTerrain.hash(x, z, seed), 4L) == 0L
                                                    ? Blocks.field_150347_e : Blocks.field_150351_n))
                                    : Blocks.field_150349_c).func_176223_P()
                            : (y >= height - 2 ? Blocks.field_150346_d.func_176223_P()
                                    : ore(x, y, z, seed)));
                }
                final double roadDistance = WindTerrain.roadDistance(x, z);
                // Rail at y 82, one above the level-81 road, on deck columns 1.8 to 2.6 from a
                // WindTerrain route. It edges the outer band of a deck road, since road() ends at
                // 2.6.
                if (deck && roadDistance > 1.8 && roadDistance <= 2.6) {
                    primer.func_177855_a(lx, 82, lz, Blocks.field_180407_aO.func_176223_P());
                }
                if (!artificial && !WindTerrain.site(x, z)) {
                    // This is the same hash used for the road top block. A value divisible by 9
                    // gets grass; of the rest, one divisible by 43 gets field_150327_N.
                    final long plant = WindTerrain.hash(x, z, seed);
                    if (Math.floorMod(plant, 9L) == 0L) {
                        primer.func_177855_a(lx, height + 1, lz, Blocks.field_150329_H.func_176223_P()
                                .func_177226_a(BlockTallGrass.field_176497_a,
                                        BlockTallGrass.EnumType.GRASS));
                    } else if (Math.floorMod(plant, 43L) == 0L) {
                        primer.func_177855_a(lx, height + 1, lz, Blocks.field_150327_N.func_176223_P());
                    }
                }
            }
        }
        // Seeded from the chunk coordinates, so tree placement repeats for each chunk. lx and lz
        // stay in 4..11, so the ±3 flatness window stays inside the 16×16 heights array.
        final Random chunkRandom = new Random(WindTerrain.hash(chunkX, chunkZ, seed));
        for (int k = 0; k < 3; k++) {
            final int lx = 4 + chunkRandom.nextInt(8);
            final int lz = 4 + chunkRandom.nextInt(8);
            final int x = chunkX * 16 + lx;
            final int z = chunkZ * 16 + lz;
            final int h = heights[lx][lz];
            // Short-circuiting means the nextInt(3) one-in-three skip only draws when the earlier
            // tests pass, so terrain changes also shift the later random draws.
            if (h < 0 || WindTerrain.roadDistance(x, z) < 7.0 || WindTerrain.town(x, z)
                    || WindTerrain.site(x, z) || chunkRandom.nextInt(3) == 0) {
                continue;
            }
            boolean flat = true;
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    // Each column in the 7×7 window must lie within 2 of h. An empty neighbour
                    // (-1) fails the test.
                    if (heights[lx + dx][lz + dz] < h - 2 || Math.abs(heights[lx + dx][lz + dz] - h) > 2) {
                        flat = false;
                    }
                }
            }
            if (flat) {
                // Trunk height is 4 to 6 and birch is chosen by a coin flip; leaves reaching past
                // the chunk edge are clipped by put.
                tree(primer, chunkX, chunkZ, x, h, z, 4 + chunkRandom.nextInt(3),
                        chunkRandom.nextBoolean());
            }
        }
        for (int k = 0; k < 3; k++) {
            final int[] site = WindTerrain.SITES[k];
            // Only the three town sites, SITES[0..2], get a village, and only when this chunk's
            // 16×16 box overlaps the 28-block box around the site centre.
            if (intersects(chunkX, chunkZ, site[0], site[1], 28)) {
                village(primer, chunkX, chunkZ, site[0], site[1], k);
            }
        }
        // Stations and altars are called for every chunk; put discards them unless their blocks
        // fall inside this chunk.
        station(primer, chunkX, chunkZ, WindTerrain.ORIGIN_X, WindTerrain.ORIGIN_Z, Content.PORTAL.func_176223_P());
        station(primer, chunkX, chunkZ, WindTerrain.ORIGIN_X + 8, WindTerrain.ORIGIN_Z, Content.FORGE.func_176223_P());
        // The altars stand on SITES[3..5] with role k, so only the last one (k = 2) gets a throne.
        for (int k = 0; k < 3; k++) altar(primer, chunkX, chunkZ, WindTerrain.SITES[k + 3][0], WindTerrain.SITES[k + 3][1], k);
        SettlementBuilder.regional(primer, chunkX, chunkZ, 0, seed);
        final Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        // Every column gets the same biome id, matching the single-biome provider.
        Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(Biomes.field_76770_e));
        chunk.func_76603_b();
        return chunk;
    }

    /**
     * Left empty: every block is placed by the chunk-building method above.
     */
    @Override
    public void func_185931_b(final int chunkX, final int chunkZ) {
    }

    @Override
    public boolean func_185933_a(final Chunk chunk, final int chunkX, final int chunkZ) {
        return false;
    }

    /**
     * Returns no spawn entries for any creature type or position.
     */
    @Override
    public List<Biome.SpawnListEntry> func_177458_a(final EnumCreatureType type, final BlockPos pos) {
        return Collections.emptyList();
    }

    /**
     * Reports no structure location for any name.
     */
    @Nullable
    @Override
    public BlockPos func_180513_a(final World world, final String structure, final BlockPos pos,
            final boolean findUnexplored) {
        return null;
    }

    @Override
    public void func_180514_a(final Chunk chunk, final int chunkX, final int chunkZ) {
    }

    @Override
    public boolean func_193414_a(final World world, final String structure, final BlockPos pos) {
        return false;
    }

    /** Picks an ore or stone deterministically by position. */
    private static IBlockState ore(final int x, final int y, final int z, final long seed) {
        // Mixing y into the z argument (y*257+z) gives each block its own roll in 0..996. Out of
        // 997: 14 field_150365_q, 9 field_150366_p, 3 field_150412_bA, 2 field_150352_o, 2
        // field_150450_ax and 1 field_150369_x. Roll 31 gives field_150482_ag only below y 75; at
        // y 80 it falls through to field_150348_b.
        final int roll = (int) Math.floorMod(WindTerrain.hash(x, y * 257 + z, seed), 997L);
        return (roll < 14 ? Blocks.field_150365_q
                : roll < 23 ? Blocks.field_150366_p
                : roll < 26 ? Blocks.field_150412_bA
                : roll < 28 ? Blocks.field_150352_o
                : roll < 30 ? Blocks.field_150450_ax
                : roll == 30 ? Blocks.field_150369_x
                : (roll == 31 && y < 75) ? Blocks.field_150482_ag : Blocks.field_150348_b).func_176223_P();
    }

    /**
     * Axis-aligned box overlap: the chunk spans chunkX*16 to chunkX*16+15 on each axis. Example:
     * chunk 124 spans x 1984..1999, which overlaps site x 1984 ± 28.
     */
    private static boolean intersects(final int chunkX, final int chunkZ, final int x, final int z,
            final int radius) {
        return chunkX * 16 + 15 >= x - radius && chunkX * 16 <= x + radius
                && chunkZ * 16 + 15 >= z - radius && chunkZ * 16 <= z + radius;
    }

    private static void station(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int x,
            final int z, final IBlockState state) {
        // Stations sit at y 82, one above the level-81 ground used by sites.
        put(primer, chunkX, chunkZ, x, 82, z, state);
    }

    private static void put(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int x,
            final int y, final int z, final IBlockState state) {
        // Clips to y 0..255 and to the current chunk. >> 4 floors for negatives, so x = -1 belongs
        // to chunk -1 with local x 15 from & 15.
        if (y < 0 || y >= 256 || (x >> 4) != chunkX || (z >> 4) != chunkZ) {
            return;
        }
        primer.func_177855_a(x & 15, y, z & 15, state);
    }

    private static void tree(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int x,
            final int y, final int z, final int height, final boolean birch) {
        final IBlockState trunk = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b,
                birch ? BlockPlanks.EnumType.BIRCH : BlockPlanks.EnumType.OAK);
        final IBlockState leaves = Blocks.field_150362_t.func_176223_P().func_177226_a(BlockOldLeaf.field_176239_P,
                birch ? BlockPlanks.EnumType.BIRCH : BlockPlanks.EnumType.OAK)
                .func_177226_a(BlockLeaves.field_176236_b, false);
        // Leaf layers run from height-2 to height+1 above the base. Every cell of each square
        // passes the test, so the lower three layers are 5×5 and the top layer is 3×3.
        for (int dy = height - 2; dy <= height + 1; dy++) {
            final int radius = dy == height + 1 ? 1 : 2;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (Math.abs(dx) + Math.abs(dz) < radius * 2 + 1) {
                        put(primer, chunkX, chunkZ, x + dx, y + dy, z + dz, leaves);
                    }
                }
            }
        }
        // The trunk is placed after the leaves so it replaces leaf cells in its own column. It
        // rises from y+1 to y+height under the top leaf layer.
        for (int dy = 1; dy <= height; dy++) {
            put(primer, chunkX, chunkZ, x, y + dy, z, trunk);
        }
    }

    private static void house(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int x,
            final int z, final int seedSalt) {
        // Houses stand on y 82 with the given salt; their shape comes from Architecture.house.
        Architecture.house(primer, chunkX, chunkZ, 0, new BlockPos(x, 82, z), seedSalt, 0);
    }

    private static void village(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int cx,
            final int cz, final int kind) {
        house(primer, chunkX, chunkZ, cx, cz + 3, kind);
        house(primer, chunkX, chunkZ, cx - 16, cz + 9, kind);
        house(primer, chunkX, chunkZ, cx + 16, cz + 9, kind);
        // Gravel at y 81 along row cz-3 from dx -20 to 20, plus a 3-wide strip from cz-5 to cz-2
        // through the centre.
        for (int dx = -20; dx <= 20; dx++) {
            for (int dz = -5; dz <= -2; dz++) {
                if (dz == -3 || Math.abs(dx) < 2) {
                    put(primer, chunkX, chunkZ, cx + dx, 81, cz + dz, Blocks.field_150351_n.func_176223_P());
                }
            }
        }
        // Short paths from cz-2 to cz+4 leading to the side houses at ±16.
        for (final int side : new int[] {-16, 16}) {
            for (int dz = -2; dz <= 4; dz++) {
                put(primer, chunkX, chunkZ, cx + side, 81, cz + dz, Blocks.field_150351_n.func_176223_P());
            }
        }

        // An 11×9 field centred at cz+20. The middle column is water; the others are farmland at
        // moisture 7 over field_150346_d, each topped with an age-5 crop picked by dx (below -2,
        // above 2, or in between).
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                final int x = cx + dx;
                final int z = cz + 20 + dz;
                final IBlockState ground = dx == 0 ? Blocks.field_150355_j.func_176223_P()
                        : Blocks.field_150458_ak.func_176223_P()
                                .func_177226_a(BlockFarmland.field_176531_a, 7);
                put(primer, chunkX, chunkZ, x, 80, z, Blocks.field_150346_d.func_176223_P());
                put(primer, chunkX, chunkZ, x, 81, z, ground);
                if (dx != 0) {
                    put(primer, chunkX, chunkZ, x, 82, z,
                            (dx < -2 ? Blocks.field_150464_aj : dx > 2 ? Blocks.field_150459_bM : Blocks.field_150469_bN)
                                    .func_176223_P().func_177226_a(BlockCrops.field_176488_a, 5));
                }
            }
        }
        // A 5×5 pool at cz-19: water at y 81 over field_150435_aG at y 80.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                put(primer, chunkX, chunkZ, cx + dx, 80, cz - 19 + dz,
                        Blocks.field_150435_aG.func_176223_P());
                put(primer, chunkX, chunkZ, cx + dx, 81, cz - 19 + dz,
                        Blocks.field_150355_j.func_176223_P());
            }
        }
        // Columns at dx ±3 beside the pool: field_150349_c with field_150436_aH above.
        for (final int side : new int[] {-3, 3}) {
            for (int dz = -1; dz <= 1; dz++) {
                put(primer, chunkX, chunkZ, cx + side, 81, cz - 19 + dz,
                        Blocks.field_150349_c.func_176223_P());
                put(primer, chunkX, chunkZ, cx + side, 82, cz - 19 + dz,
                        Blocks.field_150436_aH.func_176223_P());
            }
        }
        tree(primer, chunkX, chunkZ, cx - 15, 81, cz - 13, 5, true);
        tree(primer, chunkX, chunkZ, cx + 15, 81, cz - 13, 6, false);
        // A 3×3 pillar at (cx-12, cz+19) from y 82 to 89: field_150347_e for y 82–83 and
        // field_150344_f above.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int y = 82; y <= 89; y++) {
                    put(primer, chunkX, chunkZ, cx - 12 + dx, y, cz + 19 + dz,
                            (y < 84 ? Blocks.field_150347_e : Blocks.field_150344_f).func_176223_P());
                }
            }
        }
        // A cross of field_150325_L in the plane z = cz+17, with arms from x cx-15..cx-9 at y 90
        // and y 87..93 at x cx-12. Its centre is then replaced by field_150364_r.
        for (int dx = -3; dx <= 3; dx++) {
            put(primer, chunkX, chunkZ, cx - 12 + dx, 90, cz + 17, Blocks.field_150325_L.func_176223_P());
            put(primer, chunkX, chunkZ, cx - 12, 90 + dx, cz + 17, Blocks.field_150325_L.func_176223_P());
        }
        put(primer, chunkX, chunkZ, cx - 12, 90, cz + 17, Blocks.field_150364_r.func_176223_P());
    }

    private static void altar(final ChunkPrimer primer, final int chunkX, final int chunkZ, final int x,
            final int z, final int role) {
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                // Disc of radius 5 at y 81: 81 cells pass dx²+dz² ≤ 25.
                if (dx * dx + dz * dz <= 25) {
                    put(primer, chunkX, chunkZ, x + dx, 81, z + dz,
                            Blocks.field_150417_aV.func_176223_P());
                }
            }
        }

        // Role 2 gets THRONE; roles 0 and 1 get TRIAL.
        station(primer, chunkX, chunkZ, x, z, (role == 2 ? Content.THRONE : Content.TRIAL).func_176223_P());

        for (final int dx : new int[] {-7, 7}) {
            for (final int dz : new int[] {-7, 7}) {
                // Four corner posts at (±7, ±7), 3 blocks tall (y 82..84) or 5 for role 2 (y
                // 82..86), each capped with field_150426_aN one block above.
                for (int y = 82; y < 85 + (role == 2 ? 2 : 0); y++) {
                    put(primer, chunkX, chunkZ, x + dx, y, z + dz, Blocks.field_150371_ca.func_176223_P());
                }
                put(primer, chunkX, chunkZ, x + dx, 85 + (role == 2 ? 2 : 0), z + dz,
                        Blocks.field_150426_aN.func_176223_P());
            }
        }
    }
}
