// Stand-in for Minecraft 1.12.2 net.minecraft.world.chunk.Chunk: a 16x256x16 column of block states, biomes, heights and tile entities.
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class Chunk {
    private final World world;
    public final int field_76635_g;
    public final int field_76647_h;
    private final IBlockState[][] sections = new IBlockState[16][];
    private final byte[] biomes = new byte[256];
    private final int[] heights = new int[256];
    private final Map<Integer, TileEntity> tiles = new HashMap<Integer, TileEntity>();
    private boolean loaded;

    public Chunk(World world, int x, int z) {
        this.world = world; this.field_76635_g = x; this.field_76647_h = z;
    }

    public Chunk(World world, ChunkPrimer primer, int x, int z) {
        this(world, x, z);
        for (int i = 0; i < 16; i++) if (primer.sections[i] != null) sections[i] = primer.sections[i].clone();
        func_76603_b();
    }

    private static IBlockState air() { return Blocks.field_150350_a.func_176223_P(); }

    /** Blocks that stop the height map: solids and liquids, as light-blocking blocks do. */
    static boolean opaque(IBlockState state) {
        if (state == null) return false;
        Material material = state.func_185904_a();
        return material.func_76220_a() || material.func_76224_d();
    }

    public IBlockState func_186032_a(int x, int y, int z) {
        if (y < 0 || y > 255) return air();
        IBlockState[] section = sections[y >> 4];
        IBlockState state = section == null ? null : section[ChunkPrimer.index(x & 15, y, z & 15)];
        return state == null ? air() : state;
    }

    public IBlockState func_177435_g(BlockPos pos) { return func_186032_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

    /** Sets the state and returns the old one, or null when nothing changed. Tile entities of a replaced block go. */
    public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
        int x = pos.func_177958_n() & 15, y = pos.func_177956_o(), z = pos.func_177952_p() & 15;
        if (y < 0 || y > 255) return null;
        IBlockState old = func_186032_a(x, y, z);
        if (old == state) return null;
        if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
        sections[y >> 4][ChunkPrimer.index(x, y, z)] = state;
        if (old.func_177230_c() != state.func_177230_c()) tiles.remove(ChunkPrimer.index(x, y, z) | (y >> 4) << 12);
        int column = z << 4 | x;
        if (opaque(state)) { if (y + 1 > heights[column]) heights[column] = y + 1; }
        else if (y + 1 == heights[column]) heights[column] = scan(x, y, z);
        return old;
    }

    private int scan(int x, int top, int z) {
        for (int y = top; y >= 0; y--) if (opaque(func_186032_a(x, y, z))) return y + 1;
        return 0;
    }

    public byte[] func_76605_m() { return biomes; }

    public Biome func_177411_a(BlockPos pos) { return Biome.func_150568_d(biomes[(pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15] & 255); }

    /** Recomputes the height map (no light is kept). */
    public void func_76603_b() {
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) heights[z << 4 | x] = scan(x, 255, z);
    }

    /** The first y above the highest solid or liquid block of the column. */
    public int func_76611_b(int x, int z) { return heights[(z & 15) << 4 | x & 15]; }

    public void func_177417_c(boolean loaded) { this.loaded = loaded; }

    /** The tile entity at pos, created when the block there has one and none exists yet. */
    public TileEntity tileAt(BlockPos pos, boolean create) {
        int key = ChunkPrimer.index(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15) | (pos.func_177956_o() >> 4) << 12;
        TileEntity tile = tiles.get(key);
        if (tile != null || !create) return tile;
        IBlockState state = func_177435_g(pos);
        Block block = state.func_177230_c();
        if (!block.hasTileEntity(state)) return null;
        tile = block.createTileEntity(world, state);
        if (tile == null) return null;
        tile.func_145834_a(world);
        tile.func_174878_a(pos);
        tiles.put(key, tile);
        return tile;
    }
}
