// Stand-in for Minecraft 1.12.2 net.minecraft.world.World: block and entity store of one dimension, with chunks loaded around players.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.IWorldGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Holds every chunk it has generated in the chunks map and never drops one, and it writes no save
 * file; entities of unloaded chunks stay in memory as tags until their chunk loads again.
 * Minecraft writes unloaded chunks, with their entities, to the save's region files and frees them
 * from memory.
 */
public abstract class World implements IBlockAccess {
    /** Host settings: chunks loaded around each player, overworld chunks kept loaded around the spawn. */
    public static int viewRadius = 5;
    public static int spawnRadius = 8;

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v;
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();

    protected final MinecraftServer server;
    private final int dimension;
    private final IChunkGenerator generator;
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Map<Long, Chunk> loaded = new LinkedHashMap<Long, Chunk>();
    private final Map<Long, List<NBTTagCompound>> stored = new HashMap<Long, List<NBTTagCompound>>();
    private final Set<Entity> members = Collections.newSetFromMap(new IdentityHashMap<Entity, Boolean>());
    private final Map<UUID, Entity> byUuid = new HashMap<UUID, Entity>();
    private long totalTime;
    private BlockPos spawn;

    private final IChunkProvider chunkProvider = new IChunkProvider() {
        public Chunk func_186025_d(int x, int z) { return func_72964_e(x, z); }
    };

    protected World(MinecraftServer server, int dimension, WorldProvider provider, boolean remote) {
        this.server = server;
        this.dimension = dimension;
        this.field_72995_K = remote;
        this.field_73011_w = provider;
        // Seeded from the world seed and the dimension, so the random numbers repeat from run to
        // run, whereas Minecraft's world random is an unseeded Random.
        this.field_73012_v = new Random(func_72905_C() ^ dimension);
        provider.setDimension(dimension);
        provider.func_76558_a(this);
        this.generator = provider.func_186060_c();
    }

    static long key(int x, int z) { return (long) x << 32 | z & 0xFFFFFFFFL; }

    private static int chunkOf(double coordinate) { return (int) Math.floor(coordinate) >> 4; }

    private static IBlockState air() { return Blocks.field_150350_a.func_176223_P(); }

    static boolean intersects(AxisAlignedBB a, AxisAlignedBB b) {
        return a.field_72340_a < b.field_72336_d && a.field_72336_d > b.field_72340_a && a.field_72338_b < b.field_72337_e
                && a.field_72337_e > b.field_72338_b && a.field_72339_c < b.field_72334_f && a.field_72334_f > b.field_72339_c;
    }

    // ---- world data

    public long func_72905_C() { return server == null ? 0L : server.seed; }

    public long func_82737_E() { return totalTime; }

    public void func_82738_a(long time) { totalTime = time; }

    public EnumDifficulty func_175659_aa() { return server == null ? EnumDifficulty.NORMAL : server.difficulty; }

    public MinecraftServer func_73046_m() { return server; }

    /** The server-wide saved data, shared by every dimension. */
    public MapStorage func_175693_T() { return server.mapStorage(); }

    public IChunkProvider func_72863_F() { return chunkProvider; }

    /** The provider's fixed spawn coordinate; otherwise the surface at the origin for the overworld, the overworld's spawn elsewhere. */
    public BlockPos func_175694_M() {
        if (spawn == null) {
            BlockPos fixed = field_73011_w.func_177496_h();
            World overworld = server == null ? null : server.func_71218_a(0);
            if (fixed != null) spawn = fixed;
            else if (dimension != 0 && overworld != null) return overworld.func_175694_M();
            else {
                // The spawn is worked out lazily here, as the height-map top at the origin,
                // whereas Minecraft fixes the spawn when the world is created, searching near the
                // origin for a spawn biome and a spot the provider accepts.
                func_72964_e(0, 0);
                spawn = func_175645_m(new BlockPos(0, 0, 0));
            }
        }
        return spawn;
    }

    public Biome func_180494_b(BlockPos pos) { return func_175726_f(pos).func_177411_a(pos); }

    // ---- chunks

    /** getChunk: the loaded chunk, loading (and first generating and populating) it when needed. */
    public Chunk func_72964_e(int x, int z) {
        Chunk chunk = loaded.get(key(x, z));
        return chunk != null ? chunk : load(x, z);
    }

    public Chunk func_175726_f(BlockPos pos) { return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    /**
     * Checks only the height; Minecraft also counts x or z beyond 30 million as not loaded.
     */
    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && loaded.containsKey(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
    }

    public boolean func_175707_a(BlockPos from, BlockPos to) {
        if (to.func_177956_o() < 0 || from.func_177956_o() >= 256) return false;
        for (int x = from.func_177958_n() >> 4; x <= to.func_177958_n() >> 4; x++)
            for (int z = from.func_177952_p() >> 4; z <= to.func_177952_p() >> 4; z++)
                if (!loaded.containsKey(key(x, z))) return false;
        return true;
    }

    private Chunk load(int x, int z) {
        long key = key(x, z);
        Chunk chunk = chunks.get(key);
        boolean fresh = chunk == null;
        if (fresh) {
            chunk = generator.func_185932_a(x, z);
            chunks.put(key, chunk);
        }
        chunk.func_177417_c(true);
        loaded.put(key, chunk);
        // Populates as soon as the chunk is first generated, whereas Minecraft populates a chunk
        // only once the chunks at +x, +z and the diagonal between them are loaded.
        if (fresh) populate(x, z);
        List<NBTTagCompound> saved = stored.remove(key);
        if (saved != null) for (NBTTagCompound tag : saved) {
            Entity entity = EntityList.func_75615_a(tag, this);
            if (entity != null && !entity.field_70128_L && !byUuid.containsKey(entity.func_110124_au())) add(entity);
        }
        return chunk;
    }

    /** The generator's populate, then every registered IWorldGenerator with Forge's per-chunk seed. */
    private void populate(int x, int z) {
        generator.func_185931_b(x, z);
        List<IWorldGenerator> generators = GameRegistry.worldGenerators();
        if (generators.isEmpty()) return;
        long seed = func_72905_C();
        Random random = new Random(seed);
        long xSeed = random.nextLong() >> 2 + 1L;
        long zSeed = random.nextLong() >> 2 + 1L;
        long chunkSeed = (xSeed * x + zSeed * z) ^ seed;
        for (IWorldGenerator worldGenerator : new ArrayList<IWorldGenerator>(generators)) {
            random.setSeed(chunkSeed);
            worldGenerator.generate(random, x, z, this, generator, chunkProvider);
        }
    }

    private void wantAround(Set<Long> wanted, int cx, int cz, int radius) {
        for (int x = cx - radius; x <= cx + radius; x++) for (int z = cz - radius; z <= cz + radius; z++) wanted.add(key(x, z));
    }

    private void loadAround(Entity player) {
        int cx = chunkOf(player.field_70165_t), cz = chunkOf(player.field_70161_v);
        for (int x = cx - viewRadius; x <= cx + viewRadius; x++) for (int z = cz - viewRadius; z <= cz + viewRadius; z++) func_72964_e(x, z);
    }

    /** Loads the chunks players (and the overworld spawn) need; unloads the others, writing their entities away. */
    public void updateChunks() {
        Set<Long> wanted = new HashSet<Long>();
        for (EntityPlayer player : field_73010_i) wantAround(wanted, chunkOf(player.field_70165_t), chunkOf(player.field_70161_v), viewRadius);
        if (dimension == 0 && spawnRadius >= 0) {
            BlockPos at = func_175694_M();
            wantAround(wanted, at.func_177958_n() >> 4, at.func_177952_p() >> 4, spawnRadius);
        }
        for (Long key : wanted) if (!loaded.containsKey(key)) load((int) (key >> 32), (int) (long) key);
        Set<Long> leaving = new HashSet<Long>();
        for (Long key : loaded.keySet()) if (!wanted.contains(key)) leaving.add(key);
        for (Entity entity : field_72996_f.toArray(new Entity[0])) {
            if (entity instanceof EntityPlayer) continue;
            long key = key(chunkOf(entity.field_70165_t), chunkOf(entity.field_70161_v));
            if (leaving.contains(key) || !loaded.containsKey(key)) store(entity, key);
        }
        for (Long key : leaving) loaded.remove(key).func_177417_c(false);
    }

    private void store(Entity entity, long key) {
        if (!entity.field_70128_L) {
            NBTTagCompound tag = new NBTTagCompound();
            entity.func_189511_e(tag);
            List<NBTTagCompound> list = stored.get(key);
            if (list == null) stored.put(key, list = new ArrayList<NBTTagCompound>());
            list.add(tag);
        }
        detach(entity);
    }

    // ---- blocks

    public IBlockState func_180495_p(BlockPos pos) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return air();
        return func_175726_f(pos).func_177435_g(pos);
    }

    /**
     * Only the air block counts, whereas with Forge Minecraft asks each block's isAir, so modded
     * blocks can count as air too.
     */
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    public boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() > 255; }

    /** setBlockState; flags (1 neighbours, 2 clients) have nothing to notify here. False when the position is invalid or nothing changed. */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (func_189509_E(pos)) return false;
        Chunk chunk = func_175726_f(pos);
        IBlockState old = chunk.func_177436_a(pos, state);
        if (old == null) return false;
        if (old.func_177230_c() != state.func_177230_c()) chunk.tileAt(pos, true);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public TileEntity func_175625_s(BlockPos pos) {
        if (func_189509_E(pos)) return null;
        return func_175726_f(pos).tileAt(pos, true);
    }

    /** getHeight: the column's height-map y (0 when its chunk is not loaded). */
    public BlockPos func_175645_m(BlockPos pos) {
        Chunk chunk = loaded.get(key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
        // Every column uses this chunk rule, whereas Minecraft returns sea level plus one for x or
        // z beyond 30 million.
        int y = chunk == null ? 0 : chunk.func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15);
        return new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
    }

    /** The position above the highest solid, non-leaf block of the column. */
    public BlockPos func_175672_r(BlockPos pos) {
        Chunk chunk = func_175726_f(pos);
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        for (int y = 255; y >= 0; y--) {
            IBlockState state = chunk.func_186032_a(x & 15, y, z & 15);
            // Skips only the two leaf blocks named here, whereas with Forge Minecraft asks each
            // block whether it is leaves or foliage, which covers modded leaves.
            if (state.func_185904_a().func_76220_a() && state.func_177230_c() != Blocks.field_150362_t && state.func_177230_c() != Blocks.field_150361_u)
                return new BlockPos(x, y + 1, z);
        }
        return new BlockPos(x, -1, z);
    }

    /** getCollisionBoxes: the boxes of solid blocks in loaded chunks that touch box. */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        int x0 = (int) Math.floor(box.field_72340_a) - 1, x1 = (int) Math.ceil(box.field_72336_d) + 1;
        int y0 = Math.max(0, (int) Math.floor(box.field_72338_b) - 1), y1 = Math.min(255, (int) Math.ceil(box.field_72337_e) + 1);
        int z0 = (int) Math.floor(box.field_72339_c) - 1, z1 = (int) Math.ceil(box.field_72334_f) + 1;
        for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++) {
            Chunk chunk = loaded.get(key(x >> 4, z >> 4));
            if (chunk == null) continue;
            for (int y = y0; y <= y1; y++) {
                IBlockState state = chunk.func_186032_a(x & 15, y, z & 15);
                // Uses one box per block of solid material, whereas Minecraft asks every block for
                // its collision boxes (several for stairs or fences) and also adds world-border
                // and entity boxes.
                if (!state.func_185904_a().func_76220_a()) continue;
                BlockPos pos = new BlockPos(x, y, z);
                AxisAlignedBB local = state.func_177230_c().func_185496_a(state, this, pos);
                if (local == null) continue;
                AxisAlignedBB placed = new AxisAlignedBB(local.field_72340_a + x, local.field_72338_b + y, local.field_72339_c + z,
                        local.field_72336_d + x, local.field_72337_e + y, local.field_72334_f + z);
                if (intersects(placed, box)) boxes.add(placed);
            }
        }
        return boxes;
    }

    // ---- entities

    /** spawnEntity: players always; other entities only into a loaded chunk, alive and with a UUID not already present. */
    public boolean func_72838_d(Entity entity) {
        if (entity.field_70128_L || members.contains(entity)) return false;
        boolean player = entity instanceof EntityPlayer;
        Entity same = byUuid.get(entity.func_110124_au());
        if (same != null && !player) return false;
        if (!player && !loaded.containsKey(key(chunkOf(entity.field_70165_t), chunkOf(entity.field_70161_v)))) return false;
        // No EntityJoinWorldEvent is posted here, whereas Minecraft with Forge posts one and lets
        // it cancel the spawn.
        add(entity);
        if (player) {
            field_73010_i.add((EntityPlayer) entity);
            loadAround(entity);
        }
        return true;
    }

    private void add(Entity entity) {
        field_72996_f.add(entity);
        members.add(entity);
        byUuid.put(entity.func_110124_au(), entity);
    }

    /** Takes the entity out of every list now; players near it stop tracking it. */
    private void detach(Entity entity) {
        if (!members.remove(entity)) return;
        field_72996_f.remove(entity);
        if (byUuid.get(entity.func_110124_au()) == entity) byUuid.remove(entity.func_110124_au());
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
        else entity.untrackAll();
    }

    /** removeEntity: marks it dead and takes it out of the lists at once. */
    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        // Leaves riders and vehicles as they are and drops any entity from the lists at once,
        // whereas Minecraft dismounts both and removes a non-player only during the next entity
        // update pass.
        detach(entity);
    }

    /** removeEntityDangerously: takes the entity out at once without killing it (dimension changes, respawn). */
    public void func_72973_f(Entity entity) { detach(entity); }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) if (entity.func_145782_y() == id) return entity;
        return null;
    }

    protected Entity entityByUuid(UUID uuid) {
        Entity entity = byUuid.get(uuid);
        return entity != null && members.contains(entity) ? entity : null;
    }

    public EntityPlayer func_152378_a(UUID uuid) {
        for (EntityPlayer player : field_73010_i) if (player.func_110124_au().equals(uuid)) return player;
        return null;
    }

    private static boolean notSpectating(Entity entity) {
        return !(entity instanceof EntityPlayer) || !((EntityPlayer) entity).func_175149_v();
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : field_72996_f)
            if (type.isInstance(entity) && notSpectating(entity) && intersects(entity.func_174813_aQ(), box)) found.add((T) entity);
        return found;
    }

    /** The nearest non-spectating player within distance (any distance when negative); with spectator set, no creative player either. */
    public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
        EntityPlayer best = null;
        double bestSq = -1.0D;
        for (EntityPlayer player : field_73010_i) {
            if (!notSpectating(player) || spectator && player.field_71075_bZ.field_75098_d) continue;
            double dx = player.field_70165_t - x, dy = player.field_70163_u - y, dz = player.field_70161_v - z;
            double sq = dx * dx + dy * dy + dz * dz;
            if ((distance < 0.0D || sq < distance * distance) && (bestSq < 0.0D || sq < bestSq)) { best = player; bestSq = sq; }
        }
        return best;
    }

    // ---- effects nobody reads here

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    // ---- ticking

    /** One server tick: time +1, chunks around players, every entity's onUpdate, dead ones removed. */
    public void tick() {
        totalTime++;
        updateChunks();
        for (Entity entity : field_72996_f.toArray(new Entity[0]))
            if (members.contains(entity) && !entity.field_70128_L) entity.func_70071_h_();
        for (Entity entity : field_72996_f.toArray(new Entity[0]))
            if (entity.field_70128_L && !(entity instanceof EntityPlayer)) detach(entity);
    }
}
