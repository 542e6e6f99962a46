// Stand-in for Minecraft 1.12.2 net.minecraft.world.chunk.ChunkPrimer: the block states of one chunk being generated.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;

public class ChunkPrimer {
    // 16 sections of 16x16x16, allocated when first written; null entries are air.
    final IBlockState[][] sections = new IBlockState[16][];

    static int index(int x, int y, int z) { return (y & 15) << 8 | z << 4 | x; }

    public void func_177855_a(int x, int y, int z, IBlockState state) {
        if (x < 0 || x > 15 || z < 0 || z > 15 || y < 0 || y > 255) return;
        if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
        sections[y >> 4][index(x, y, z)] = state;
    }
}
