// Stand-in for Minecraft 1.12.2 net.minecraft.world.chunk.IChunkProvider: gives a world's chunks, loading them on demand.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    Chunk func_186025_d(int x, int z);
}
