// Stand-in for Minecraft 1.12.2 net.minecraft.server.MinecraftServer: the integrated server (worlds, players, ticks, saves in one folder).
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer current;

    public final File dir;
    public final CommandHandler commands = new CommandHandler(this);
    /** Console output: every message sent to the server as a command sender, as plain text. */
    public final List<String> messages = new ArrayList<String>();
    public long seed;
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
    private final PlayerList playerList = new PlayerList(this);
    private final MapStorage mapStorage;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
    private NBTTagCompound times = new NBTTagCompound();

    public MinecraftServer(File dir) { this(dir, new Random().nextLong()); }

    /** The seed is used for a new folder; a folder that holds level.dat keeps its own. */
    public MinecraftServer(File dir, long seed) {
        this.dir = dir;
        this.seed = seed;
        this.mapStorage = new MapStorage(new File(dir, "data"));
    }

    public static MinecraftServer current() { return current; }

    // ---- lifecycle

    /** Reads level.dat (seed, difficulty, clocks) if present and creates the overworld with its spawn area. */
    public void start() {
        current = this;
        dir.mkdirs();
        NBTTagCompound level = readNbt(new File(dir, "level.dat"));
        if (level != null) {
            NBTTagCompound data = level.func_74775_l("Data");
            seed = data.func_74763_f("RandomSeed");
            difficulty = EnumDifficulty.func_151523_a(data.func_74762_e("Difficulty"));
            times = data.func_74775_l("Times");
        }
        DimensionManager.initDimension(0);
        func_71218_a(0).updateChunks();
    }

    /** Host for DimensionManager.initDimension: the world joins the server, its clock restored from level.dat. */
    public void addWorld(WorldServer world) {
        int dim = world.field_73011_w.getDimension();
        String key = Integer.toString(dim);
        if (times.func_74764_b(key)) world.func_82738_a(times.func_74763_f(key));
        worlds.put(dim, world);
    }

    /** Runs queued tasks, then ticks every world between WorldTickEvent START and END. */
    public void tick() {
        runTasks();
        for (WorldServer world : worlds()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
    }

    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    /** Writes every online player's data, the saved data and level.dat. */
    public void stop() {
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(playerList.func_181057_v())) savePlayer(player);
        mapStorage.func_75744_a();
        NBTTagCompound data = new NBTTagCompound();
        data.func_74772_a("RandomSeed", seed);
        data.func_74768_a("Difficulty", difficulty.func_151525_a());
        for (WorldServer world : worlds()) times.func_74772_a(Integer.toString(world.field_73011_w.getDimension()), world.func_82737_E());
        data.func_74782_a("Times", times);
        NBTTagCompound level = new NBTTagCompound();
        level.func_74782_a("Data", data);
        writeNbt(new File(dir, "level.dat"), level);
        if (current == this) current = null;
    }

    // ---- players

    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private File playerFile(UUID uuid) { return new File(dir, "playerdata/" + uuid + ".dat"); }

    public void savePlayer(EntityPlayerMP player) {
        NBTTagCompound tag = new NBTTagCompound();
        player.func_189511_e(tag);
        tag.func_74768_a("Dimension", player.field_71093_bK);
        writeNbt(playerFile(player.func_110124_au()), tag);
    }

    /** Joins a player: reads its saved data (or places it at the spawn), spawns it, posts PlayerLoggedInEvent. */
    public EntityPlayerMP login(String name, int permissionLevel) {
        EntityPlayerMP online = playerList.func_152612_a(name);
        if (online != null) logout(online);
        UUID uuid = uuidOf(name);
        NBTTagCompound saved = readNbt(playerFile(uuid));
        int dim = saved != null ? saved.func_74762_e("Dimension") : 0;
        if (!DimensionManager.isDimensionRegistered(dim)) dim = 0;
        if (func_71218_a(dim) == null) DimensionManager.initDimension(dim);
        WorldServer world = func_71218_a(dim);
        EntityPlayerMP player = new EntityPlayerMP(this, world, name);
        player.func_184221_a(uuid);
        player.permissionLevel = permissionLevel;
        if (saved != null) player.func_70020_e(saved);
        player.func_184221_a(uuid);
        player.field_70170_p = world;
        player.field_71093_bK = dim;
        if (saved == null) placeAtSpawn(player, world);
        world.func_72838_d(player);
        playerList.add(player);
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && (client.field_71439_g == null || !playerList.func_181057_v().contains(client.field_71439_g))) client.field_71439_g = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static void placeAtSpawn(EntityPlayerMP player, WorldServer world) {
        BlockPos spawn = world.func_175694_M();
        world.func_175726_f(spawn);
        player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
        while (!world.func_184144_a(player, player.func_174813_aQ()).isEmpty() && player.field_70163_u < 255.0D)
            player.func_70107_b(player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v);
    }

    /** Posts PlayerLoggedOutEvent, saves the player and takes it out of its world and the list. */
    public void logout(EntityPlayerMP player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        savePlayer(player);
        player.field_70170_p.func_72900_e(player);
        playerList.remove(player);
    }

    /** A new player for a dead one, at the spawn of its dimension (the overworld where respawn is not allowed); posts PlayerEvent.Clone. */
    public EntityPlayerMP respawn(EntityPlayerMP dead) {
        int dim = dead.field_71093_bK;
        WorldServer world = func_71218_a(dim);
        if (world == null || !world.field_73011_w.func_76567_e()) { dim = 0; world = func_71218_a(0); }
        dead.field_70170_p.func_72973_f(dead);
        EntityPlayerMP fresh = new EntityPlayerMP(this, world, dead.func_70005_c_());
        fresh.func_184221_a(dead.func_110124_au());
        fresh.func_145769_d(dead.func_145782_y());
        fresh.permissionLevel = dead.permissionLevel;
        fresh.field_70170_p = world;
        fresh.field_71093_bK = dim;
        fresh.field_71135_a = dead.field_71135_a;
        if (fresh.field_71135_a != null) fresh.field_71135_a.field_147369_b = fresh;
        NBTTagCompound persisted = dead.getEntityData();
        if (persisted.func_74764_b(EntityPlayer.PERSISTED_NBT_TAG))
            fresh.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persisted.func_74775_l(EntityPlayer.PERSISTED_NBT_TAG));
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(fresh, dead, true));
        placeAtSpawn(fresh, world);
        world.func_72838_d(fresh);
        playerList.replace(dead, fresh);
        Minecraft client = Minecraft.func_71410_x();
        if (client != null && client.field_71439_g == dead) client.field_71439_g = fresh;
        return fresh;
    }

    public List<EntityPlayerMP> players() { return playerList.func_181057_v(); }

    public PlayerList func_184103_al() { return playerList; }

    // ---- worlds and tasks

    public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

    public WorldServer[] worlds() { return worlds.values().toArray(new WorldServer[0]); }

    public MapStorage mapStorage() { return mapStorage; }

    /**
     * Tasks are only queued in this stub and run at the next runTasks or tick, whatever thread
     * adds them. Minecraft runs the task at once when it is called from the server thread, and
     * returns a ListenableFuture.
     */
    public void func_152344_a(Runnable task) { tasks.add(task); }

    // ---- the console as a command sender (permission 4)

    public String func_70005_c_() { return "Server"; }

    /**
     * Console messages are only collected in messages in this stub, whereas Minecraft writes them
     * to its log.
     */
    public void func_145747_a(ITextComponent component) { messages.add(component.func_150260_c()); }

    public boolean func_70003_b(int permissionLevel, String commandName) { return true; }

    public MinecraftServer func_184102_h() { return this; }

    // ---- NBT files

    static NBTTagCompound readNbt(File file) {
        try {
            return CompressedStreamTools.readFile(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void writeNbt(File file, NBTTagCompound tag) {
        try {
            CompressedStreamTools.writeFile(tag, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
