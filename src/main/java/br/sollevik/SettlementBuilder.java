/*
 * Stamps settlement buildings into the block buffer of one chunk while that chunk is generated.
 * regional finds the settlement and trial plans whose centres are near the chunk's middle and
 * passes each to Architecture. The builders here take world coordinates and send every write
 * through put, which drops anything outside the current chunk. A building that spans several
 * chunks is therefore drawn piece by piece, as each chunk runs through the same code. Every
 * builder puts its base layer at y 81 and builds upward from 82.
 */
package br.sollevik;

import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.chunk.ChunkPrimer;

public final class SettlementBuilder {

    // Writes the block only if the world position lies inside the chunk being generated.
    static void put(ChunkPrimer primer, int chunkX, int chunkZ, int x, int y, int z, IBlockState state) {
        // The shift is a floor division by 16, so negative coordinates land in the right chunk: x
        // = -1 gives chunk -1 and local column -1 & 15 = 15.
        if (y >= 0 && y < 256 && x >> 4 == chunkX && z >> 4 == chunkZ) primer.func_177855_a(x & 15, y, z & 15, state);
    }

    public static void regional(ChunkPrimer primer, int chunkX, int chunkZ, int realm, long seed) {
        // Both lookups use the chunk centre, for example chunk 3 gives x 56. Settlements are drawn
        // before trials, so a trial block overwrites a settlement block at the same position.
        for (SettlementPlan plan : SettlementPlan.near(realm, chunkX * 16 + 8, chunkZ * 16 + 8, seed))
            Architecture.settlement(primer, chunkX, chunkZ, plan);
        for (TrialPlan plan : TrialPlan.near(realm, seed, chunkX * 16 + 8, chunkZ * 16 + 8))
            Architecture.trial(primer, chunkX, chunkZ, plan);
    }

    /**
     * An 11 by 11 house centred on x, z. Its wall height is 9 when large, 7 when face is 2, and
     * otherwise 5.
     */
    public static void house(ChunkPrimer primer, int chunkX, int chunkZ, int realm, int x, int z, int face, boolean large) {
        int height = large ? 9 : face == 2 ? 7 : 5;
        IBlockState wall = Realms.wall(realm).func_176223_P();
        IBlockState floor = Blocks.field_150344_f.func_176223_P();
        // Every interior cell from 82 up to the wall top is written with the same block as the
        // door gap, so whatever the terrain left inside is replaced.
        for (int dx = -5; dx <= 5; dx++) for (int dz = -5; dz <= 5; dz++) {
            put(primer, chunkX, chunkZ, x + dx, 81, z + dz, wall);
            for (int y = 82; y <= 81 + height; y++) {
                boolean edge = Math.abs(dx) == 5 || Math.abs(dz) == 5;
                // The door is a three-high gap (y 82 to 84) at dx 0 on the dz = -5 wall, and it
                // wins over the window test there. Windows sit only on the two dz = ±5 walls, at y
                // 84 and also at y 88 for large houses.
                boolean door = dz == -5 && dx == 0 && y < 85, window = edge && (y == 84 || large && y == 88) && Math.abs(dx) < 4 && Math.abs(dz) == 5;
                put(primer, chunkX, chunkZ, x + dx, y, z + dz, door ? Blocks.field_150350_a.func_176223_P() : edge ? (window ? Blocks.field_150410_aZ.func_176223_P() : wall) : Blocks.field_150350_a.func_176223_P());
            }
        }
        // Adds one wall row above the side walls at dx = ±5, so they meet the lowest roof step.
        for (int side : new int[]{-5, 5}) for (int dz = -4; dz <= 4; dz++) put(primer, chunkX, chunkZ, x + side, 82 + height, z + dz, wall);
        for (int dx = -6; dx <= 6; dx++) for (int dz = -6; dz <= 6; dz++) {
            // The roof steps down one block per column away from the centre. With height 5, the
            // ridge at dx 0 sits at y 93 and the eaves at dx ±6 sit at y 87, level with the row
            // added above.
            int y = 88 + height - Math.abs(dx);
            // Stairs face east on the west half and west on the east half. The ridge column uses
            // the wall block instead.
            IBlockState roof = dx == 0 ? wall : Realms.roof(realm).func_176223_P().func_177226_a(BlockStairs.field_176309_a, dx < 0 ? EnumFacing.EAST : EnumFacing.WEST);
            put(primer, chunkX, chunkZ, x + dx, y, z + dz, roof);
            // Fills the gable triangle on the dz = ±5 ends, from the wall top up to just below
            // each roof step.
            if (Math.abs(dx) <= 5 && Math.abs(dz) == 5) for (int fill = 82 + height; fill < y; fill++) put(primer, chunkX, chunkZ, x + dx, fill, z + dz, wall);
        }
        // Large houses get an upper floor at y 86 across the 9 by 9 interior.
        if (large) for (int dx = -4; dx <= 4; dx++) for (int dz = -4; dz <= 4; dz++) put(primer, chunkX, chunkZ, x + dx, 86, z + dz, floor);
        // Faces 0, 1 and 2 each pick their own block for this corner, and any other face value
        // falls through to the last choice.
        put(primer, chunkX, chunkZ, x - 3, 82, z + 3, (face == 0 ? Blocks.field_150462_ai : face == 1 ? Blocks.field_150460_al : face == 2 ? Blocks.field_150342_X : Blocks.field_150486_ae).func_176223_P());
        put(primer, chunkX, chunkZ, x + 3, 82, z + 3, face == 1 ? Content.FORGE.func_176223_P() : Blocks.field_150486_ae.func_176223_P());
        // Placed at the top wall layer, centred three blocks toward +z.
        put(primer, chunkX, chunkZ, x, 81 + height, z + 3, Blocks.field_150426_aN.func_176223_P());
    }

    /**
     * A 13 by 15 hall with walls from 82 to 93 and a flat roof at 94. Unlike house, it never
     * clears its interior.
     */
    private static void hall(ChunkPrimer primer, int chunkX, int chunkZ, int realm, int x, int z) {
        IBlockState wall = Realms.wall(realm).func_176223_P();
        for (int dx = -6; dx <= 6; dx++) for (int dz = -7; dz <= 7; dz++) {
            put(primer, chunkX, chunkZ, x + dx, 81, z + dz, wall);
            for (int y = 82; y <= 93; y++) {
                boolean shell = Math.abs(dx) == 6 || Math.abs(dz) == 7;
                // The doorway (dx -1 to 1, y 82 to 85 on the dz = -7 wall) is skipped rather than
                // written, so it keeps whatever block was already there. Windows fall where y is a
                // multiple of 4 (84, 88 and 92), only on the dz ends, since |dx| < 4 excludes the
                // dx = ±6 sides.
                if (shell && !(dz == -7 && Math.abs(dx) < 2 && y < 86))
                    put(primer, chunkX, chunkZ, x + dx, y, z + dz, y % 4 == 0 && Math.abs(dx) < 4 ? Blocks.field_150410_aZ.func_176223_P() : wall);
            }
            put(primer, chunkX, chunkZ, x + dx, 94, z + dz, wall);
        }
        // Four corner posts rise from 95 to 99 and are capped with a different block at 100.
        for (int sx : new int[]{-6, 6}) for (int sz : new int[]{-7, 7}) for (int y = 95; y <= 100; y++) put(primer, chunkX, chunkZ, x + sx, y, z + sz, y == 100 ? Blocks.field_150426_aN.func_176223_P() : wall);
        put(primer, chunkX, chunkZ, x, 95, z, Blocks.field_150426_aN.func_176223_P());
        put(primer, chunkX, chunkZ, x, 82, z + 5, Blocks.field_150381_bn.func_176223_P());
    }

    private static void stall(ChunkPrimer primer, int chunkX, int chunkZ, int seed, int x, int z) {
        // The 7 by 5 canopy at y 85 gets its colour from seed through EnumDyeColor.func_176764_b.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -2; dz <= 2; dz++)
            put(primer, chunkX, chunkZ, x + dx, 85, z + dz, Blocks.field_150325_L.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.func_176764_b(seed)));
        for (int sx : new int[]{-3, 3}) for (int sz : new int[]{-2, 2}) for (int y = 82; y <= 84; y++) put(primer, chunkX, chunkZ, x + sx, y, z + sz, Blocks.field_180407_aO.func_176223_P());
        for (int dx = -2; dx <= 2; dx++) put(primer, chunkX, chunkZ, x + dx, 82, z + 1, Blocks.field_150344_f.func_176223_P());
        put(primer, chunkX, chunkZ, x - 2, 82, z, Blocks.field_150486_ae.func_176223_P());
    }

    private static void tower(ChunkPrimer primer, int chunkX, int chunkZ, int realm, int x, int z) {
        IBlockState wall = Realms.wall(realm).func_176223_P();
        // A 7 by 7 hollow shaft from 82 to 96 with a solid layer at 94. The outer ring continues
        // two blocks above that layer.
        for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) for (int y = 82; y <= 96; y++) if (Math.abs(dx) == 3 || Math.abs(dz) == 3 || y == 94)
            put(primer, chunkX, chunkZ, x + dx, y, z + dz, wall);
        put(primer, chunkX, chunkZ, x, 95, z, Blocks.field_150426_aN.func_176223_P());
    }

    private static void farm(ChunkPrimer primer, int chunkX, int chunkZ, int x, int z) {
        for (int dx = -1; dx <= 1; dx++) {
            put(primer, chunkX, chunkZ, x + dx, 81, z + 7, dx == 0 ? Blocks.field_150355_j.func_176223_P() : Blocks.field_150349_c.func_176223_P());
            if (dx != 0) put(primer, chunkX, chunkZ, x + dx, 82, z + 7, Blocks.field_150436_aH.func_176223_P());
        }
        for (int dx = -6; dx <= 6; dx++) for (int dz = -4; dz <= 4; dz++) {
            // A 13 by 9 field at y 81 with a water column at dx 0. Crops go on every other column
            // at y 82, one crop block west of the water and another east of it.
            put(primer, chunkX, chunkZ, x + dx, 81, z + dz, dx == 0 ? Blocks.field_150355_j.func_176223_P() : Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
            if (dx != 0) put(primer, chunkX, chunkZ, x + dx, 82, z + dz, (dx < 0 ? Blocks.field_150459_bM : Blocks.field_150469_bN).func_176223_P().func_177226_a(BlockCrops.field_176488_a, 6));
        }
    }

}
