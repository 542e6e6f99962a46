/*
 * Places a small ruin of four three-block pillars around a central relic in newly generated
 * overworld chunks. Each chunk rolls once against Settings.ruinChance, and all placement tests
 * finish before any block is set.
 */
package br.sollevik;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/** Ruína rara e pequena no mundo normal; só ocupa espaço livre sobre chão sólido. */
public final class Ruins implements IWorldGenerator {
    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator generator, IChunkProvider chunks) {
        // Runs only when enabled and in dimension 0; nextInt(ruinChance) hits once in ruinChance
        // chunks, 1 in 80 by default.
        if (!Settings.ruins || world.field_73011_w.getDimension() != 0 || random.nextInt(Settings.ruinChance) != 0) return;
        BlockPos p = world.func_175645_m(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
        // Only a centre height from 62 to 120 is accepted.
        if (p.func_177956_o() < 62 || p.func_177956_o() > 120 || !world.func_180495_p(p.func_177977_b()).func_185904_a().func_76220_a()) return;
        // Each column of the 7×7 footprint must be empty, hold no tile entity and stand on passing
        // ground. A single failure abandons the ruin with nothing placed.
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            BlockPos q = p.func_177982_a(x, 0, z);
            if (world.func_175625_s(q) != null || !world.func_175623_d(q) || !world.func_180495_p(q.func_177977_b()).func_185904_a().func_76220_a()) return;
        }
        // The pillars stand at the four corners (±3, ±3), each three blocks tall.
        for (int x : new int[]{-3, 3}) for (int z : new int[]{-3, 3}) for (int y = 0; y < 3; y++)
            world.func_180501_a(p.func_177982_a(x, y, z), Blocks.field_150371_ca.func_176223_P(), 2);
        world.func_180501_a(p, Content.RELIC.func_176223_P(), 2);
    }
}
