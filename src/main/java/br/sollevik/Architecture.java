/*
 * Builds settlement houses, a castle and trial arenas into one chunk's ChunkPrimer. Each builder
 * makes a Writer anchored at a site. The Writer turns local offsets (x across, z front to back, y
 * up from one below the site) into rotated world positions and passes them to
 * SettlementBuilder.put with the chunk coordinates. settlement places a house or the castle at
 * each site of a SettlementPlan, then paves the plaza and paths and adds plaza fixtures; trial
 * builds a round arena around a TrialPlan's altar, with parts that depend on its step. Later
 * writes to a position replace earlier ones, so the order of passes matters.
 */
package br.sollevik;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.ChunkPrimer;

public final class Architecture {

    /**
     * Accent block for each realm, indexed directly by the realm number, so realm must be 0 to 11;
     * several realms share a block.
     */
    private static final Block[] ACCENT = {
        Blocks.field_150364_r, Blocks.field_150347_e, Blocks.field_150371_ca,
        Blocks.field_150364_r, Blocks.field_150364_r, Blocks.field_150343_Z,
        Blocks.field_150403_cj, Blocks.field_150371_ca, Blocks.field_150322_A,
        Blocks.field_150343_Z, Blocks.field_150405_ch, Blocks.field_150371_ca
    };

    /**
     * Binds one build to a chunk and a site; floor is one below the site's y, so dy 0 is the block
     * under the origin and dy 1 is level with it.
     */
    static final class Writer {
        final ChunkPrimer primer;
        final int cx, cz, realm;
        final int x, z, floor;
        final int turn;
        Writer(ChunkPrimer primer, int cx, int cz, int realm, BlockPos origin, int turn) {
            this.primer = primer; this.cx = cx; this.cz = cz; this.realm = realm;
            this.x = origin.func_177958_n(); this.z = origin.func_177952_p(); this.floor = origin.func_177956_o() - 1;
            this.turn = turn;
        }

        // Rotates the local offset by turn quarter turns around the origin before placing.
        void state(int dx, int dy, int dz, IBlockState s) {
            int rx = dx, rz = dz;
            // Example: offset (2, 0) becomes (0, 2) for turn 1, (-2, 0) for turn 2 and (0, -2) for
            // turn 3; a turn outside 1 to 3 leaves the offset unrotated.
            if (turn == 1) {
                rx = -dz; rz = dx;
            }
            if (turn == 2) {
                rx = -dx; rz = -dz;
            }
            if (turn == 3) {
                rx = dz; rz = -dx;
            }
            SettlementBuilder.put(primer, cx, cz, x + rx, floor + dy, z + rz, s);
        }

        /**
         * Places the default state of b; blocks that need properties go through state directly, as
         * the ladder does.
         */
        void put(int dx, int dy, int dz, Block b) {
            state(dx, dy, dz, b.func_176223_P());
        }
    }

    /**
     * Builds one house centred on o with its door on the local -z side; wide and deep are
     * half-extents, so the default variant covers 9 by 9 blocks before the porch and roof
     * overhang.
     */
    public static void house(ChunkPrimer primer, int cx, int cz, int realm, BlockPos o, int style, int turn) {
        Writer w = new Writer(primer, cx, cz, realm, o, turn);
        // floorMod keeps variant in 0..6 even for negative style. Sizes as (wide, deep, height):
        // variants 0 and 1 are (4, 4, 5), 2 is (6, 4, 10) with an upper floor, 3 is (4, 6, 5), 4
        // is (3, 4, 15), 5 is (6, 6, 5) and 6 is (4, 4, 8).
        int variant = Math.floorMod(style, 7);
        int wide = variant == 2 || variant == 5 ? 6 : variant == 4 ? 3 : 4;
        int deep = variant == 3 || variant == 5 ? 6 : 4;
        int height = variant == 2 ? 10 : variant == 4 ? 15 : variant == 6 ? 8 : 5;
        Block wall = Realms.wall(realm);
        Block accent = ACCENT[realm];
        Block roof = realm == 0 || realm == 3 ? Blocks.field_150344_f
            : realm == 5 ? Blocks.field_150343_Z
            : realm == 9 ? Blocks.field_150401_cl
            : realm == 10 ? Blocks.field_150405_ch : Blocks.field_150417_aV;

        // Each column gets its base, then is overwritten up to five above the wall top, then the
        // perimeter gets the shell.
        for (int x = -wide; x <= wide; x++) {
            for (int z = -deep; z <= deep; z++) {
                w.put(x, 0, z, accent); // floor base
                for (int y = 1; y <= height + 5; y++) {
                    w.put(x, y, z, Blocks.field_150350_a);
                }
                for (int y = 1; y <= height; y++) {
                    boolean shell = Math.abs(x) == wide || Math.abs(z) == deep;
                    // The door is a gap 3 wide and 3 high centred in the front wall; door cells
                    // are skipped, so the door also wins over the lintel.
                    boolean door = z == -deep && Math.abs(x) <= 1 && y <= 3;
                    // The |x| < wide - 1 test keeps the lintel band off the side walls and off the
                    // two columns beside each front and back corner; variant 2 gets a second band
                    // at y 8.
                    boolean lintel = shell && (y == 3 || variant == 2 && y == 8) && Math.abs(x) < wide - 1;
                    if (!shell || door) {
                        continue;
                    }
                    // Corner posts and the bottom and top wall rows use the accent block; the rest
                    // uses the realm's wall.
                    w.put(x, y, z, lintel ? Blocks.field_150410_aZ
                        : Math.abs(x) == wide && Math.abs(z) == deep || y == 1 || y == height ? accent : wall);
                }
                if (variant == 2 && Math.abs(x) < wide && Math.abs(z) < deep) {
                    w.put(x, 6, z, Blocks.field_150344_f);
                }
            }
        }
        // Flat roofs sit one above the wall top. Otherwise a gable slopes along x: wide 4 and
        // height 5 give roof y 11 at x 0 and y 6 at the eaves x ±5, one block beyond the walls.
        boolean flat = realm == 2 || realm == 5 || realm == 8 || realm == 10 || variant == 4 || variant == 6;
        for (int x = -wide - 1; x <= wide + 1; x++) {
            for (int z = -deep - 1; z <= deep + 1; z++) {
                int roofY = flat ? height + 1 : height + 2 + wide - Math.abs(x);
                w.put(x, roofY, z, roof);
                // Flat roofs get a parapet on alternate blocks of the overhang ring.
                if (flat && (Math.abs(x) == wide + 1 || Math.abs(z) == deep + 1) && Math.floorMod(x + z, 2) == 0) {
                    w.put(x, roofY + 1, z, accent);
                }
                // Fills the triangular gable ends in the front and back wall planes, between the
                // wall top and the sloped roof.
                if (!flat && Math.abs(x) <= wide && Math.abs(z) == deep) {
                    for (int y = height + 1; y < roofY; y++) {
                        w.put(x, y, z, wall);
                    }
                }
            }
        }

        // Frame just outside the door at z -deep-1: sill and header rows across x -2..2, joined by
        // posts at x ±2.
        for (int x = -2; x <= 2; x++) {
            w.put(x, 0, -deep - 1, accent);
            w.put(x, 4, -deep - 1, accent);
        }
        for (int x : new int[]{-2, 2}) {
            for (int y = 1; y < 4; y++) {
                w.put(x, y, -deep - 1, accent);
            }
        }
        // Furnishings in the two back inner corners, picked by variant.
        w.put(-wide + 1, 1, deep - 1, variant == 3 ? Blocks.field_150460_al : variant == 5 ? Blocks.field_150486_ae : Blocks.field_150462_ai);
        w.put(wide - 1, 1, deep - 1, variant == 6 ? Blocks.field_150381_bn : Blocks.field_150486_ae);
        // Fixtures at y 4 and one below the wall top in the four inner corners, and at y 3 outside
        // the side walls.
        for (int x : new int[]{-wide + 1, wide - 1}) {
            for (int z : new int[]{-deep + 1, deep - 1}) {
                w.put(x, height - 1, z, Blocks.field_180398_cJ);
                w.put(x, 4, z, Blocks.field_180398_cJ);
            }
        }
        for (int x : new int[]{-wide - 1, wide + 1}) {
            for (int z : new int[]{-deep + 1, deep - 1}) {
                w.put(x, 3, z, Blocks.field_180398_cJ);
            }
        }
        if (variant == 2 || variant == 4) {
            if (variant == 2) {
                // Runs before the ladder loop and opens the upper floor at the ladder's column,
                // so the ladder then runs through that floor.
                w.put(wide - 1, 6, 0, Blocks.field_150350_a);
                w.put(-wide + 1, 7, deep - 1, Blocks.field_150342_X);
            }
            // The ladder runs beside the x = wide wall up to one above the wall top. state moves
            // only positions, so the facing is rotated here: WEST in the local frame becomes
            // NORTH, EAST and SOUTH for turns 1 to 3, matching how the offsets turn.
            for (int y = 1; y <= height + 1; y++) {
                w.state(wide - 1, y, 0, Blocks.field_150468_ap.func_176223_P()
                    .func_177226_a(BlockLadder.field_176382_a, turn == 0 ? EnumFacing.WEST
                    : turn == 1 ? EnumFacing.NORTH : turn == 2 ? EnumFacing.EAST : EnumFacing.SOUTH));
            }
        }
        // Variant 3 gets a FORGE on its own base outside the x = wide side, and a column at the
        // back corner (-wide, deep) that rises three above the wall top.
        if (variant == 3) {
            w.put(wide + 2, 0, deep, accent);
            w.put(wide + 2, 1, deep, Content.FORGE);
            for (int y = 1; y <= height + 3; y++) {
                w.put(-wide, y, deep, Blocks.field_150347_e);
            }
        }
        // Fixture in front of the porch frame at y 3.
        w.put(0, 3, -deep - 2, Blocks.field_180398_cJ);
    }

    /**
     * Buildings are written by world position through SettlementBuilder.put, while the paving pass
     * uses local lx, lz, so it only covers chunk cx, cz.
     */
    public static void settlement(ChunkPrimer primer, int cx, int cz, SettlementPlan plan) {
        // Every paving level starts from the terrain height at the settlement centre.
        int ground = Landscape.plot(plan, plan.x, plan.z);
        for (int i = 0; i < plan.buildings(); i++) {
            BlockPos site = plan.home(i);
            // For type 2 the first site holds the castle instead of a house.
            if (plan.type == 2 && i == 0) {
                castle(primer, cx, cz, plan.realm, site);
                continue;
            }
            // Style and turn come from the seed, so each site's variant is repeatable; e.g. seed 3
            // gives site 1 style (3 + 5) mod 7 = 1.
            int style = Math.floorMod((int) (plan.seed + i * 5), 7);
            house(primer, cx, cz, plan.realm, site, style, Math.floorMod((int) (plan.seed >>> 8) + i, 4));
        }
        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = cx * 16 + lx;
                int wz = cz * 16 + lz;
                // Plaza: any column within 7 blocks of the centre is a candidate at ground level.
                boolean paved = Math.hypot(wx - plan.x, wz - plan.z) < 7.0;
                int level = ground;
                for (int i = 0; i < plan.buildings(); i++) {
                    BlockPos site = plan.home(i);
                    double dx = site.func_177958_n() - plan.x;
                    double dz = site.func_177952_p() - plan.z;
                    // Projection of this column onto the path from the centre to the building, clamped to the segment.
                    double t = Math.max(0.0, Math.min(1.0, ((wx - plan.x) * dx + (wz - plan.z) * dz)
                        / Math.max(1.0, dx * dx + dz * dz)));
                    // Paths are about 3.4 blocks wide, and their level ramps from the centre's
                    // ground to the site's floor. Example: ground 64, site y 69 (floor 68), t 0.5
                    // gives round(64 + 4 × 0.5) = 66. Where paths overlap, the later site's level
                    // wins.
                    if (Math.hypot(wx - (plan.x + dx * t), wz - (plan.z + dz * t)) < 1.7) {
                        paved = true;
                        level = (int) Math.round(ground + (site.func_177956_o() - 1 - ground) * t);
                    }
                }
                if (!paved) {
                    continue;
                }
                boolean occupied = false;
                for (int i = 0; i < plan.buildings(); i++) {
                    BlockPos site = plan.home(i);
                    // Skips paving within 7 of any site, which covers a house's walls and roof
                    // overhang out to ±7, and within the castle's walls at ±10 along x and ±8 along z.
                    boolean castle = plan.type == 2 && i == 0;
                    if (Math.abs(wx - site.func_177958_n()) < (castle ? 11 : 8) && Math.abs(wz - site.func_177952_p()) < (castle ? 9 : 8)) {
                        occupied = true;
                    }
                }
                if (occupied) {
                    continue;
                }
                // Paving block at level; the three blocks above it are then overwritten.
                primer.func_177855_a(lx, level, lz, Blocks.field_150417_aV.func_176223_P());
                for (int y = level + 1; y <= level + 3; y++) {
                    primer.func_177855_a(lx, y, lz, Blocks.field_150350_a.func_176223_P());
                }
            }
        }
        // Written after paving, which overwrites three blocks above each paved column, so these
        // fixtures at ground + 1 on the plaza are kept.
        SettlementBuilder.put(primer, cx, cz, plan.x, ground + 1, plan.z, Content.FORGE.func_176223_P());
        SettlementBuilder.put(primer, cx, cz, plan.x + 4, ground + 1, plan.z, Blocks.field_150462_ai.func_176223_P());
        // Posts at the four plaza corners, three blocks tall; at a distance of about 9.9 they lie
        // outside the 7-block plaza.
        for (int ox : new int[]{-7, 7}) {
            for (int oz : new int[]{-7, 7}) {
                SettlementBuilder.put(primer, cx, cz, plan.x + ox, ground + 1, plan.z + oz, Blocks.field_150347_e.func_176223_P());
                SettlementBuilder.put(primer, cx, cz, plan.x + ox, ground + 2, plan.z + oz, Blocks.field_180407_aO.func_176223_P());
                SettlementBuilder.put(primer, cx, cz, plan.x + ox, ground + 3, plan.z + oz, Blocks.field_180398_cJ.func_176223_P());
            }
        }
    }

    /**
     * Builds an unrotated walled courtyard centred on o, 21 by 17 blocks. Walls are 10 high, with
     * a gate 5 wide and 4 high in the -z wall, a ring on the walls at y 11 and corner towers 15
     * high. Every cell inside the walls up to y 10 is rewritten.
     */
    private static void castle(ChunkPrimer primer, int cx, int cz, int realm, BlockPos o) {
        Writer w = new Writer(primer, cx, cz, realm, o, 0);
        for (int x = -10; x <= 10; x++) {
            for (int z = -8; z <= 8; z++) {
                w.put(x, 0, z, ACCENT[realm]);
                for (int y = 1; y <= 10; y++) {
                    boolean wall = Math.abs(x) == 10 || Math.abs(z) == 8;
                    boolean gate = z == -8 && Math.abs(x) <= 2 && y < 5;
                    if (wall && !gate) {
                        // Rows 4 and 8 use another block only on the front and back walls,
                        // stopping three columns short of each corner; the gate opening takes
                        // precedence at y 4.
                        w.put(x, y, z, y % 4 == 0 && Math.abs(x) < 8 ? Blocks.field_150359_w : Realms.wall(realm));
                    } else {
                        w.put(x, y, z, Blocks.field_150350_a);
                    }
                }
                if (Math.abs(x) == 10 || Math.abs(z) == 8) {
                    w.put(x, 11, z, ACCENT[realm]);
                }
            }
        }
        for (int x : new int[]{-10, 10}) {
            for (int z : new int[]{-8, 8}) {
                for (int y = 1; y <= 15; y++) {
                    w.put(x, y, z, y == 15 ? Blocks.field_180398_cJ : ACCENT[realm]);
                }
            }
        }
        w.put(0, 1, 6, Blocks.field_150381_bn);
        w.put(0, 10, 0, Blocks.field_180398_cJ);
    }

    /**
     * Builds an unrotated round arena of radius 22 around the altar. plan.step sets pillar height,
     * adds an upper ring when step mod 3 is 1 and a room from step 6, and changes the centre block
     * at step 7.
     */
    public static void trial(ChunkPrimer primer, int cx, int cz, TrialPlan plan) {
        Writer w = new Writer(primer, cx, cz, plan.realm, plan.altar(), 0);
        int radius = 22;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double d = Math.hypot(x, z);
                if (d > radius) {
                    continue;
                }
                // The band beyond 20 uses the accent block and the inner disc the realm wall; each
                // column is rewritten up to y 22.
                w.put(x, 0, z, d > 20 ? ACCENT[plan.realm] : Realms.wall(plan.realm));
                for (int y = 1; y <= 22; y++) {
                    w.put(x, y, z, Blocks.field_150350_a);
                }
                // A rim two blocks high runs round the edge, open where z < -18 and |x| < 4, which
                // leaves a 7-block entrance on the -z side.
                if (d > 20 && (z >= -18 || Math.abs(x) >= 4)) {
                    w.put(x, 1, z, ACCENT[plan.realm]);
                    w.put(x, 2, z, ACCENT[plan.realm]);
                }
                // Marks a ring about 18 from the centre, on columns whose x + z is a multiple of
                // 5.
                if (Math.abs(d - 18) < 0.7 && Math.floorMod(x + z, 5) == 0) {
                    w.put(x, 0, z, Blocks.field_180398_cJ);
                }
            }
        }
        for (int px : new int[]{-12, 12}) {
            for (int pz : new int[]{-12, 12}) {
                // Pillars are 3 by 3 and 8 + step high, so they grow by one block per step, with a
                // fixture one above.
                int h = 8 + plan.step;
                for (int y = 1; y <= h; y++) {
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            w.put(px + x, y, pz + z, ACCENT[plan.realm]);
                        }
                    }
                }
                w.put(px, h + 1, pz, Blocks.field_180398_cJ);
            }
        }
        // Steps 1, 4, 7 and so on get a square ring of half-width 13 at y 17, which passes over
        // the pillars' outer edges.
        if (plan.step % 3 == 1) {
            for (int x = -13; x <= 13; x++) {
                for (int z = -13; z <= 13; z++) {
                    if (Math.abs(x) == 13 || Math.abs(z) == 13) {
                        w.put(x, 17, z, Realms.wall(plan.realm));
                    }
                }
            }
        }
        // From step 6, a room on the +z side spanning x -7..7 and z 10..18, walled on three sides
        // and open toward the centre at z 10, with a roof at y 10.
        if (plan.step >= 6) {
            for (int x = -7; x <= 7; x++) {
                for (int z = 10; z <= 18; z++) {
                    w.put(x, 0, z, Blocks.field_150371_ca);
                    if (Math.abs(x) == 7 || z == 18) {
                        for (int y = 1; y <= 9; y++) {
                            w.put(x, y, z, Realms.wall(plan.realm));
                        }
                    }
                    w.put(x, 10, z, Realms.wall(plan.realm));
                }
            }
        }
        // The centre block is THRONE only on step 7; every other step gets TRIAL.
        w.put(0, 1, 0, plan.step == 7 ? Content.THRONE : Content.TRIAL);
        // Fixture above the entrance gap at z -20, y 4.
        w.put(0, 4, -20, Blocks.field_180398_cJ);
    }
}
