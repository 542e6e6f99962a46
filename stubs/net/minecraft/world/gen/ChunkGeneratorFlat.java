// Stand-in for Minecraft 1.12.2 net.minecraft.world.gen.ChunkGeneratorFlat: the plain flat overworld (bedrock, stone, dirt, grass at y 63).
package net.minecraft.world.gen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;

public class ChunkGeneratorFlat implements IChunkGenerator {
    public static final int SURFACE = 63;
    private final World world;

    public ChunkGeneratorFlat(World world) { this.world = world; }

    public Chunk func_185932_a(int x, int z) {
        ChunkPrimer primer = new ChunkPrimer();
        // Fixed layers, not the real generator's preset: bedrock at 0, stone to 59, dirt to 62,
        // grass at 63.
        for (int y = 0; y <= SURFACE; y++) {
            IBlockState state = (y == 0 ? Blocks.field_150357_h : y < SURFACE - 3 ? Blocks.field_150348_b
                    : y < SURFACE ? Blocks.field_150346_d : Blocks.field_150349_c).func_176223_P();
            for (int bx = 0; bx < 16; bx++) for (int bz = 0; bz < 16; bz++) primer.func_177855_a(bx, y, bz, state);
        }
        Chunk chunk = new Chunk(world, primer, x, z);
        Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(Biomes.field_76772_c));
        chunk.func_76603_b();
        return chunk;
    }

    /**
     * Populating, structure and creature calls do nothing here, unlike the real one.
     */
    public void func_185931_b(int x, int z) {}
    public boolean func_185933_a(Chunk chunk, int x, int z) { return false; }
    public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) { return Collections.emptyList(); }
    public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean findUnexplored) { return null; }
    public void func_180514_a(Chunk chunk, int x, int z) {}
    public boolean func_193414_a(World world, String name, BlockPos pos) { return false; }
}
