/*
 * Generates one 16x16 chunk of a sea realm into a ChunkPrimer: a noise-shaped seabed under water
 * up to SEA, with glass-shelled air domes over the origin, three altars, nearby trials and
 * settlements, joined by straight corridor tubes. generate first collects Dome shapes from
 * SettlementPlan.near, Realms.altar and TrialPlan.near, then fills every column of the chunk, then
 * adds reefs and markers in open water, and only after that stamps structures through put.
 * Structures must come after the column fill, because later writes replace earlier ones. home
 * gives building positions whose layout matches the satellite domes that generate adds for each
 * settlement type.
 */
package br.sollevik;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.ChunkPrimer;

public final class WaterWorld
{
    /**
     * SEA is the highest y filled in each column, and FLOOR is the walkway layer inside domes. The
     * structures in this class stand on y 82, one block above FLOOR.
     */
    public static final int SEA = 128;
    public static final int FLOOR = 81;

    /**
     * Sums two noise octaves at scales 192 and 48, weighted 30 and 12, plus 22. For example, if
     * both noise values are 0.5, the result is 22 + (int)(15 + 6) = 43. The int cast truncates
     * toward zero.
     */
    public static int seabed(int x, int z, long seed)
    {
        return 22 + (int) (RealmTerrain.noise(x, z, 192, seed + 901L) * 30.0 + RealmTerrain.noise(x, z, 48, seed + 902L) * 12.0);
    }

    public static BlockPos home(SettlementPlan plan, int index)
    {
        // floorMod wraps any index, including a negative one, into 0..buildings()-1, so callers
        // can pass a running counter.
        int b = Math.floorMod(index, plan.buildings());

        // Type 0 pairs buildings by row: rows 0 and 1 sit at x -30 and +30 with z -18, and later
        // rows sit at x 0 with z +34, each pair split by ±10 in x. For example, b = 3 gives row 1,
        // so the building is at (plan.x + 40, plan.z - 18).
        if (plan.type == 0)
        {
            int row = b / 2;
            return new BlockPos(plan.x + (row == 0 ? -30 : row == 1 ? 30 : 0) + (b % 2 == 0 ? -10 : 10), 82, plan.z + (row < 2 ? -18 : 34));
        }

        if (plan.type == 2)
        {
            // Type 2 alternates rows between x -32 and +32, with the first two rows at z -32 and
            // the rest at z +32. These are the four satellite dome centres that generate adds for
            // this type.
            int row = b / 2;
            return new BlockPos(plan.x + (row % 2 == 0 ? -32 : 32) + (b % 2 == 0 ? -10 : 10), 82, plan.z + (row < 2 ? -32 : 32));
        }

        // Any other type spaces the buildings evenly on a ring, with the radius alternating
        // between 35 and 44 so that neighbours stagger. For example, b = 0 lands at (plan.x + 35,
        // plan.z).
        double angle = Math.PI * 2.0 * b / (double) plan.buildings();
        int radius = b % 2 == 0 ? 35 : 44;
        return new BlockPos(plan.x + (int) Math.round(Math.cos(angle) * radius), 82, plan.z + (int) Math.round(Math.sin(angle) * radius));
    }

    /**
     * A dome is a circular cap of radius r rising h blocks above FLOOR. It is evaluated once with
     * no inset for the outer shell and once with inset 2 for the inner air.
     */
    static final class Dome
    {
        final int x;
        final int z;
        final int r;
        final int h;

        Dome(int x, int z, int radius, int height)
        {
            this.x = x;
            this.z = z;
            r = radius;
            h = height;
        }

        int top(int px, int pz, int inset)
        {
            // f is the squared horizontal distance over the squared shrunk radius, and f > 1
            // returns 80, which callers treat as no dome. Take Dome(0,0,24,22) at (12,0): inset 0
            // gives f = 0.25 and 81 + floor(22·0.866) = 100; inset 2 gives f ≈ 0.297 and 81 +
            // floor(20·0.838) = 97, leaving a three-block shell between them.
            double f = ((double) (px - x) * (px - x) + (double) (pz - z) * (pz - z)) / ((double) (r - inset) * (r - inset));
            return f > 1.0 ? 80 : FLOOR + (int) Math.floor((h - inset) * Math.sqrt(1.0 - f));
        }
    }

    /**
     * Returns the perpendicular distance to the nearest of four axis-aligned segments: z=0 for x
     * 0..640, x=0 and x=384 for z 0..384, and z=384 for x 0..384. It returns 9999 when no segment
     * covers the point, so the ends of the corridors are square. For example, (100,3) gives 3.
     */
    static int corridor(int x, int z)
    {
        int d = 9_999;

        if (x >= 0 && x <= 640) d = Math.min(d, Math.abs(z));

        if (z >= 0 && z <= 384)
        {
            d = Math.min(d, Math.abs(x));
            d = Math.min(d, Math.abs(x - 384));
        }

        if (x >= 0 && x <= 384) d = Math.min(d, Math.abs(z - 384));

        return d;
    }

    public static void generate(ChunkPrimer primer, int chunkX, int chunkZ, long seed)
    {
        List<SettlementPlan> plans = SettlementPlan.near(2, chunkX * 16 + 8, chunkZ * 16 + 8, seed);
        List<Dome> domes = new ArrayList<>();
        // This dome sits over the origin, where the portal and forge are placed later.
        domes.add(new Dome(0, 0, 24, 22));

        for (int i = 0; i < 3; ++i)
        {
            int[] altar = Realms.altar(i);
            domes.add(new Dome(altar[0], altar[1], 54, 37));
        }

        for (TrialPlan trial : TrialPlan.near(2, seed, chunkX * 16 + 8, chunkZ * 16 + 8))
        {
            domes.add(new Dome(trial.x, trial.z, 44, 38));
        }

        for (SettlementPlan plan : plans)
        {
            if (plan.type == 1)
            {
                // The satellite offsets for type 0 and type 2 below match the building positions
                // that home returns for those types.
                domes.add(new Dome(plan.x, plan.z, 64, 43));
            }
            else if (plan.type == 0)
            {
                domes.add(new Dome(plan.x, plan.z, 34, 34));
                domes.add(new Dome(plan.x - 30, plan.z - 18, 28, 34));
                domes.add(new Dome(plan.x + 30, plan.z - 18, 28, 34));
                domes.add(new Dome(plan.x, plan.z + 34, 28, 34));
            }
            else
            {
                domes.add(new Dome(plan.x, plan.z, 38, 40));

                for (int dx : new int[] {-32, 32})
                    for (int dz : new int[] {-32, 32})
                        domes.add(new Dome(plan.x + dx, plan.z + dz, 28, 34));
            }
        }

        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;
                int bed = seabed(worldX, worldZ, seed);
                // Both values start at 80, below FLOOR. A column that no dome or corridor reaches
                // therefore fails every roof >= 82 test and stays open water.
                int roof = 80;
                int floor = 80;

                for (Dome dome : domes)
                {
                    roof = Math.max(roof, dome.top(worldX, worldZ, 0));
                    floor = Math.max(floor, dome.top(worldX, worldZ, 2));
                }

                int corridor = corridor(worldX, worldZ);
                // Within 4 blocks of a corridor the shell reaches 89, and within 2 blocks the air
                // reaches 87. This gives a five-wide tube whose outer rows are shell from 82 up.
                if (corridor <= 4) roof = Math.max(roof, 89);
                if (corridor <= 2) floor = Math.max(floor, 87);

                for (int y = 0; y <= SEA; ++y)
                {
                    Block block;

                    // The bed column uses one block at y == bed and another for the two blocks
                    // below it. Deeper down, a per-column, per-height hash mod 211 picks one block
                    // for values 0–4, another for 6, and the default for every other value,
                    // including 5.
                    if (y == 0) block = Blocks.field_150357_h;
                    else if (y <= bed) block = y == bed ? Blocks.field_150351_n : (y > bed - 3 ? Blocks.field_150354_m : (Math.floorMod(WindTerrain.hash(worldX, worldZ + y * 257, seed), 211L) < 5L ? Blocks.field_150366_p : (Math.floorMod(WindTerrain.hash(worldX, worldZ + y * 257, seed), 211L) == 6L ? Blocks.field_150369_x : Blocks.field_150348_b)));
                    else block = Blocks.field_150355_j;

                    IBlockState state = block.func_176223_P();

                    // Inside a dome, FLOOR gets the floor block, layers up to floor get air, and
                    // layers from there up to roof get the shell block. Every 12th x and z on the
                    // floor gets a different block.
                    if (roof >= 82 && y >= FLOOR && y <= roof)
                    {
                        state = y == FLOOR ? Blocks.field_180397_cI.func_176223_P() : (y <= floor ? Blocks.field_150350_a.func_176223_P() : Blocks.field_150359_w.func_176223_P());

                        if (y == FLOOR && Math.floorMod(worldX, 12) == 0 && Math.floorMod(worldZ, 12) == 0) state = Blocks.field_180398_cJ.func_176223_P();
                    }

                    // Under domes and corridors, y 80 becomes a solid layer, and every 16th x and
                    // z gets a column from the seabed up to FLOOR.
                    if (roof >= 82 && y == 80) state = Blocks.field_180397_cI.func_176223_P();
                    if (roof >= 82 && Math.floorMod(worldX, 16) == 0 && Math.floorMod(worldZ, 16) == 0 && y > bed && y < FLOOR) state = Blocks.field_180397_cI.func_176223_P();

                    primer.func_177855_a(x, y, z, state);
                }

                if (roof < 82)
                {
                    // Open water is split into 96-block cells. Each cell hashes to a reef centre
                    // between 24 and 71 blocks from the cell's corner, and the reef uses the
                    // seabed height at that centre.
                    long cell = WindTerrain.hash(Math.floorDiv(worldX, 96), Math.floorDiv(worldZ, 96), seed + 313L);
                    int reefX = Math.floorDiv(worldX, 96) * 96 + 24 + Math.floorMod((int) cell, 48);
                    int reefZ = Math.floorDiv(worldZ, 96) * 96 + 24 + Math.floorMod((int) (cell >>> 24), 48);
                    int rx = worldX - reefX;
                    int rz = worldZ - reefZ;
                    int reef = seabed(reefX, reefZ, seed);

                    // One cell in three gets a 25x25 reef. Bits 12 and up of the same hash pick
                    // one of three shapes: shape 1 is a bridge along the rx axis, shape 2 is a low
                    // ring at distance 10, and shape 0 is flat apart from the arches.
                    if (Math.floorMod(cell, 3L) == 0L && Math.abs(rx) <= 12 && Math.abs(rz) <= 12)
                    {
                        int plan = Math.floorMod((int) (cell >>> 12), 3);
                        // arch marks 3x3 pillars around (±8,±8), which rise 12 blocks in every
                        // shape.
                        boolean arch = Math.abs(Math.abs(rx) - 8) <= 1 && Math.abs(Math.abs(rz) - 8) <= 1;
                        boolean span = Math.abs(rz) <= 1 && (Math.abs(rx) == 8 || Math.abs(rx) <= 8);
                        int top = arch ? reef + 12 : (plan == 1 && span ? reef + (Math.abs(rx) == 8 ? 14 : 0) : (plan == 2 && (Math.abs(rx) == 10 || Math.abs(rz) == 10) ? reef + 5 : reef));

                        // Starting at the lower of the two beds fills any dip between the local
                        // seabed and the reef base. If top is below the start, the loop writes
                        // nothing.
                        for (int y = Math.min(bed + 1, reef + 1); y <= top; ++y) primer.func_177855_a(x, y, z, Blocks.field_180397_cI.func_176223_P());

                        // Shape 1 adds a deck at reef+14 across the span band, joining the pillars
                        // at |rx| == 8 that reach the same height.
                        if (plan == 1 && span && Math.abs(rx) <= 8) primer.func_177855_a(x, reef + 14, z, Blocks.field_180397_cI.func_176223_P());
                    }
                    else if (RealmTerrain.noise(worldX, worldZ, 32, seed + 55L) < 0.23 && Math.floorMod(cell + worldX * 31L + worldZ, 7L) == 0L)
                    {
                        for (int y = bed + 1; y <= bed + 1 + Math.floorMod(worldX + worldZ, 4); ++y) primer.func_177855_a(x, y, z, Blocks.field_180397_cI.func_176223_P());
                    }
                }

                // About one open-water column in 83 gets a marker block at bed with a solid block
                // above it, replacing the top seabed layer.
                if (roof < 82 && Math.floorMod(WindTerrain.hash(worldX, worldZ, seed + 94L), 83L) == 0L)
                {
                    primer.func_177855_a(x, bed, z, Blocks.field_180398_cJ.func_176223_P());
                    primer.func_177855_a(x, bed + 1, z, Blocks.field_180397_cI.func_176223_P());
                }
            }
        }

        for (SettlementPlan plan : plans)
        {
            for (int i = 0; i < plan.buildings(); ++i)
            {
                // The variant comes from plan.seed + 5i mod 7, and the last argument cycles
                // through 0..3.
                Architecture.house(primer, chunkX, chunkZ, 2, home(plan, i), Math.floorMod((int) plan.seed + i * 5, 7), Math.floorMod(i, 4));
            }

            for (int x = 0; x < 16; ++x)
            {
                for (int z = 0; z < 16; ++z)
                {
                    int worldX = chunkX * 16 + x;
                    int worldZ = chunkZ * 16 + z;
                    double d = Math.hypot(worldX - plan.x, worldZ - plan.z);

                    // Paths replace the floor layer on rings at distances 20 and 38, each about
                    // three blocks wide, and on three-wide crosses along the plan's axes, all kept
                    // more than 3 blocks inside radius().
                    if (d < plan.radius() - 3 && (Math.abs(d - 20.0) < 1.6 || Math.abs(d - 38.0) < 1.6 || Math.abs(worldX - plan.x) <= 1 || Math.abs(worldZ - plan.z) <= 1))
                    {
                        primer.func_177855_a(x, FLOOR, z, Blocks.field_150371_ca.func_176223_P());
                    }
                }
            }

            garden(primer, chunkX, chunkZ, plan.x - (plan.type == 0 ? 10 : 12), plan.z - (plan.type == 0 ? 3 : 9));
            garden(primer, chunkX, chunkZ, plan.x + (plan.type == 0 ? 10 : 12), plan.z + (plan.type == 0 ? 3 : 9));
            tower(primer, chunkX, chunkZ, plan.x, plan.z + 18, plan.type == 2 ? 21 : 14);
            market(primer, chunkX, chunkZ, plan.x - 12, plan.z + 12);
            market(primer, chunkX, chunkZ, plan.x + 12, plan.z - 12);
            put(primer, chunkX, chunkZ, plan.x, 82, plan.z, Content.FORGE);
            put(primer, chunkX, chunkZ, plan.x + 5, 82, plan.z, Blocks.field_150462_ai);
        }

        put(primer, chunkX, chunkZ, 0, 82, 0, Content.PORTAL);
        put(primer, chunkX, chunkZ, 8, 82, 0, Content.FORGE);

        for (int i = 0; i < 3; ++i)
        {
            int[] altar = Realms.altar(i);

            // This draws a ring at radius 9 on the floor around each altar. |hypot − 9| < 1.2
            // keeps it one or two blocks wide.
            for (int dx = -10; dx <= 10; ++dx)
                for (int dz = -10; dz <= 10; ++dz)
                    if (Math.abs(Math.hypot(dx, dz) - 9.0) < 1.2) put(primer, chunkX, chunkZ, altar[0] + dx, FLOOR, altar[1] + dz, Blocks.field_180398_cJ);

            put(primer, chunkX, chunkZ, altar[0], 82, altar[1], Blocks.field_180398_cJ);
        }

        for (TrialPlan trial : TrialPlan.near(2, seed, chunkX * 16 + 8, chunkZ * 16 + 8))
        {
            Architecture.trial(primer, chunkX, chunkZ, trial);
            airlock(primer, chunkX, chunkZ, trial.x, trial.z, 44);
        }

        for (SettlementPlan plan : plans)
        {
            // These radii match the main dome radii added above, so each airlock crosses that
            // dome's -z edge.
            airlock(primer, chunkX, chunkZ, plan.x, plan.z, plan.type == 1 ? 64 : (plan.type == 0 ? 34 : 38));
        }
    }

    /**
     * Cuts a five-wide tunnel 13 blocks long along z, centred on the dome's -z edge at z - radius.
     * It has a floor at FLOOR, walls at dx ±2, a roof at 86, and a closed end at start. The door
     * is placed after the walls, so its two halves replace the end wall at dx 0, and a marker
     * block is set at y 85 just outside the end.
     */
    static void airlock(ChunkPrimer primer, int chunkX, int chunkZ, int x, int z, int radius)
    {
        int start = z - radius - 6;
        int end = z - radius + 6;

        for (int dx = -2; dx <= 2; ++dx)
        {
            for (int dz = start; dz <= end; ++dz)
            {
                put(primer, chunkX, chunkZ, x + dx, FLOOR, dz, Blocks.field_180397_cI);
                for (int y = 82; y <= 86; ++y)
                {
                    boolean wall = Math.abs(dx) == 2 || y == 86 || dz == start;
                    put(primer, chunkX, chunkZ, x + dx, y, dz, wall ? Blocks.field_150359_w : Blocks.field_150350_a);
                }
            }
        }

        IBlockState door = Blocks.field_180413_ao.func_176223_P().func_177226_a(BlockDoor.field_176520_a, EnumFacing.SOUTH);
        SettlementBuilder.put(primer, chunkX, chunkZ, x, 82, start, door.func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.LOWER));
        SettlementBuilder.put(primer, chunkX, chunkZ, x, 83, start, door.func_177226_a(BlockDoor.field_176523_O, BlockDoor.EnumDoorHalf.UPPER));
        put(primer, chunkX, chunkZ, x, 85, start - 1, Blocks.field_180398_cJ);
    }

    /**
     * Places the block's default state at world coordinates, passing the chunk position on to
     * SettlementBuilder.put.
     */
    static void put(ChunkPrimer primer, int chunkX, int chunkZ, int x, int y, int z, Block block)
    {
        SettlementBuilder.put(primer, chunkX, chunkZ, x, y, z, block.func_176223_P());
    }

    static void house(ChunkPrimer primer, int chunkX, int chunkZ, int centerX, int centerZ, int variant, int rotation)
    {
        // variant % 3 picks the footprint and height: 0 gives 13x9 and 6 high, 1 gives 9x13 and 6
        // high, and 2 gives 9x9 and 9 high.
        int hx = variant % 3 == 0 ? 6 : 4;
        int hz = variant % 3 == 1 ? 6 : 4;
        int h = variant % 3 == 2 ? 9 : 6;

        for (int dx = -hx; dx <= hx; ++dx)
        {
            for (int dz = -hz; dz <= hz; ++dz)
            {
                put(primer, chunkX, chunkZ, centerX + dx, FLOOR, centerZ + dz, Blocks.field_180397_cI);
                for (int y = 82; y < 82 + h; ++y)
                {
                    boolean wall = Math.abs(dx) == hx || Math.abs(dz) == hz;
                    // The door is a three-wide gap on the -z wall from 82 to 84, and it overrides
                    // both wall and window. Windows at 84–85 skip the blocks next to each corner.
                    // They never appear on the ±x walls, because there |dx| equals hx.
                    boolean door = dz == -hz && Math.abs(dx) <= 1 && y <= 84;
                    boolean window = wall && y >= 84 && y <= 85 && Math.abs(dx) < hx - 1;
                    put(primer, chunkX, chunkZ, centerX + dx, y, centerZ + dz, wall && !door ? (window ? Blocks.field_150359_w : (variant % 3 == 0 ? Blocks.field_150371_ca : Blocks.field_180397_cI)) : Blocks.field_150350_a);
                }
                // The roof sits at 82+h, just above the top wall layer, with a one-block rim at
                // 83+h around the edge.
                put(primer, chunkX, chunkZ, centerX + dx, 82 + h, centerZ + dz, Blocks.field_180397_cI);
                if (Math.abs(dx) == hx || Math.abs(dz) == hz) put(primer, chunkX, chunkZ, centerX + dx, 83 + h, centerZ + dz, Blocks.field_150371_ca);
            }
        }

        put(primer, chunkX, chunkZ, centerX, FLOOR, centerZ, Blocks.field_180398_cJ);
        // This puts a variant-chosen block in the +x,+z inner corner and a fixed block in the
        // -x,+z corner.
        put(primer, chunkX, chunkZ, centerX + hx - 1, 82, centerZ + hz - 1, variant % 3 == 0 ? Blocks.field_150486_ae : (variant % 3 == 1 ? Blocks.field_150460_al : Blocks.field_150342_X));
        put(primer, chunkX, chunkZ, centerX - hx + 1, 82, centerZ + hz - 1, Blocks.field_150462_ai);
    }

    static void garden(ChunkPrimer primer, int chunkX, int chunkZ, int centerX, int centerZ)
    {
        for (int dx = -5; dx <= 5; ++dx)
        {
            for (int dz = -3; dz <= 3; ++dz)
            {
                // The centre column of the 11x7 plot gets a water-type block, and every other
                // column gets a BlockFarmland state with its property set to 7, with a BlockCrops
                // state at 7 above it.
                SettlementBuilder.put(primer, chunkX, chunkZ, centerX + dx, FLOOR, centerZ + dz, dx == 0 ? Blocks.field_150355_j.func_176223_P() : Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
                if (dx != 0) SettlementBuilder.put(primer, chunkX, chunkZ, centerX + dx, 82, centerZ + dz, Blocks.field_150464_aj.func_176223_P().func_177226_a(BlockCrops.field_176488_a, 7));
            }
        }
        put(primer, chunkX, chunkZ, centerX, 85, centerZ, Blocks.field_180398_cJ);
        // Corner posts fill 82–83, with a different block capping each at 84. A single block hangs
        // at 85 over the centre water line.
        for (int dx : new int[] {-5, 5})
            for (int dz : new int[] {-3, 3})
                for (int y = 82; y <= 84; ++y) put(primer, chunkX, chunkZ, centerX + dx, y, centerZ + dz, y == 84 ? Blocks.field_180398_cJ : Blocks.field_180407_aO);
    }

    static void market(ChunkPrimer primer, int chunkX, int chunkZ, int centerX, int centerZ)
    {
        // This is a 7x5 canopy at y 86 on four corner posts from 82 to 85, with a block placed one
        // step +z from the centre.
        for (int dx = -3; dx <= 3; ++dx)
            for (int dz = -2; dz <= 2; ++dz)
                put(primer, chunkX, chunkZ, centerX + dx, 86, centerZ + dz, Blocks.field_180397_cI);
        for (int dx : new int[] {-3, 3})
            for (int dz : new int[] {-2, 2})
                for (int y = 82; y < 86; ++y) put(primer, chunkX, chunkZ, centerX + dx, y, centerZ + dz, Blocks.field_180407_aO);
        put(primer, chunkX, chunkZ, centerX, 82, centerZ + 1, Blocks.field_150486_ae);
    }

    static void tower(ChunkPrimer primer, int chunkX, int chunkZ, int centerX, int centerZ, int height)
    {
        for (int dx = -4; dx <= 4; ++dx)
            for (int dz = -4; dz <= 4; ++dz)
            {
                double d = Math.hypot(dx, dz);
                // This keeps a disc of radius 4.5. Points farther than 3 blocks from the centre
                // form the wall, and the points inside are cleared to air.
                if (d > 4.5) continue;

                // Cap at FLOOR + height, e.g. 95 for height 14; walls change block at every y
                // divisible by 5.
                for (int y = 82; y <= FLOOR + height; ++y) put(primer, chunkX, chunkZ, centerX + dx, y, centerZ + dz, y == FLOOR + height ? Blocks.field_150371_ca : (d > 3.0 ? (y % 5 == 0 ? Blocks.field_150359_w : Blocks.field_180397_cI) : Blocks.field_150350_a));
            }

        // This opens a three-high doorway in the -z wall, since (0,−4) lies at distance 4, inside
        // the wall band.
        for (int y = 82; y <= 84; ++y) put(primer, chunkX, chunkZ, centerX, y, centerZ - 4, Blocks.field_150350_a);

        put(primer, chunkX, chunkZ, centerX, FLOOR + height, centerZ, Blocks.field_180398_cJ);

        // The ladder stands against the wall's inner side at +3 and runs to FLOOR + height,
        // replacing that one block of the cap.
        for (int y = 82; y <= FLOOR + height; ++y)
        {
            SettlementBuilder.put(primer, chunkX, chunkZ, centerX + 3, y, centerZ, Blocks.field_150468_ap.func_176223_P().func_177226_a(BlockLadder.field_176382_a, EnumFacing.WEST));
        }
    }
}
