/*
 * Carves small settlements into terrain chunks near the first three Earth domain sites. For each
 * site whose position is within 50 blocks of the chunk's centre on both axes, it places three
 * houses, a crop plot with a water channel and six blocks above the plot. Every write goes through
 * Architecture.house or SettlementBuilder.put with the chunk coordinates.
 */
package br.sollevik;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFarmland;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.ChunkPrimer;

/** Comunidades compactas junto aos locais do Domínio da Terra. */
public final class CavernCommunities {
    public static void generate(ChunkPrimer primer, int x, int z) {
        for (int site = 0; site < 3; site++) {
            int[] location = EarthTerrain.SITES[site];
            // The chunk centre is x*16+8. For example, chunk x=2 has its centre at 40, so a site
            // at x 80 is 40 blocks away and qualifies.
            if (Math.abs(location[0] - (x * 16 + 8)) <= 50
                    && Math.abs(location[1] - (z * 16 + 8)) <= 50) {
                Architecture.house(primer, x, z, 1, new BlockPos(location[0], 82, location[1] + 3), site == 2 ? 6 : 0, 0);
                Architecture.house(primer, x, z, 1, new BlockPos(location[0] - 16, 82, location[1] - 15), site == 1 ? 5 : 3, 1);
                Architecture.house(primer, x, z, 1, new BlockPos(location[0] + 16, 82, location[1] - 15), 2, 3);
                for (int dx = -6; dx <= 6; dx++) {
                    // The plot spans 13×7 blocks, from dx −6..6 and 18..24 blocks south of the
                    // site.
                    for (int dz = 18; dz <= 24; dz++) {
                        // The centre column dx 0 is water at y 81. Every other column is farmland
                        // at full moisture 7.
                        SettlementBuilder.put(primer, x, z, location[0] + dx, 81, location[1] + dz,
                                dx == 0
                                        ? net.minecraft.init.Blocks.field_150355_j.func_176223_P()
                                        : net.minecraft.init.Blocks.field_150458_ak.func_176223_P().func_177226_a(BlockFarmland.field_176531_a, 7));
                        // Crops at full age 7 are placed only on farmland, never above the water
                        // column.
                        if (dx != 0) {
                            SettlementBuilder.put(primer, x, z, location[0] + dx, 82, location[1] + dz,
                                    net.minecraft.init.Blocks.field_150464_aj.func_176223_P()
                                            .func_177226_a(BlockCrops.field_176488_a, 7));
                        }
                    }
                }
                // The six blocks at y 84 sit on both short edges of the plot, at its two corners
                // and middle, two blocks above the crops.
                for (int dx : new int[] {-6, 0, 6}) {
                    for (int dz : new int[] {18, 24}) {
                        SettlementBuilder.put(primer, x, z, location[0] + dx, 84, location[1] + dz,
                                net.minecraft.init.Blocks.field_180398_cJ.func_176223_P());
                    }
                }
            }
        }
    }
}
