package br.sollevik;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import br.sollevik.client.PantheonMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * Test fixture: the host calls of stubs/host/Example. The mod loads once per JVM (surefire forks
 * one per test class); each test gets a new server in a new folder and one logged-in operator.
 */
public abstract class HostFixture {
    @ClassRule public static final TemporaryFolder FOLDER = new TemporaryFolder();
    /** Worlds are generated from a fixed seed, so every run meets the same terrain. */
    protected static final long SEED = 20261217L;
    protected MinecraftServer server;
    protected EntityPlayerMP player;
    protected final Minecraft mc = Minecraft.func_71410_x();

    @BeforeClass public static void load() throws IOException { Loader.load(PantheonMod.class, FOLDER.newFolder()); }

    @Before public void start() throws IOException { mc.func_147108_a(null); server = Loader.startServer(FOLDER.newFolder(), SEED); player = server.login("Jogador", 4); settle(); }

    @After public void stop() { Loader.stopServer(server); }

    /** Pending server tasks, then one client frame, as the example does after each line. */
    protected void settle() { server.runTasks(); mc.frame(); }

    protected void tick(int ticks) { for (int i = 0; i < ticks; i++) { server.tick(); mc.frame(); } }

    protected void command(String line) { server.commands.execute(player, line); settle(); }

    /** Presses a button of the open screen, as `click ID` does. */
    protected boolean click(int id) throws IOException { boolean pressed = mc.field_71462_r.click(id); settle(); return pressed; }

    /** Sends the action the way a menu option button does, with the nonce of the open menu. */
    protected void act(int action) { Network.CHANNEL.sendToServer(new Network.Action(view().func_74762_e("nonce"), action)); settle(); }

    /** The state the open PantheonMenu shows. */
    protected NBTTagCompound view() {
        try {
            Field state = PantheonMenu.class.getDeclaredField("state");
            state.setAccessible(true);
            return (NBTTagCompound) state.get(mc.field_71462_r);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Places the station beside the player, right-clicks it and waits out the action cooldown. */
    protected BlockPos openStation(net.minecraft.block.Block station) {
        BlockPos pos = player.func_180425_c().func_177982_a(2, 0, 0);
        player.field_70170_p.func_175656_a(pos, station.func_176223_P());
        player.rightClickBlock(pos, net.minecraft.util.EnumHand.MAIN_HAND);
        settle();
        tick(10);
        return pos;
    }

    /** Right-clicks an entity with the main hand, as a player does. */
    protected void use(net.minecraft.entity.Entity target) { player.interactWith(target, net.minecraft.util.EnumHand.MAIN_HAND); settle(); }

    /** The first live entity of the type in the player's world, or null. */
    protected <T> T find(Class<T> type) {
        for (net.minecraft.entity.Entity e : player.field_70170_p.field_72996_f) if (type.isInstance(e) && e.func_70089_S()) return type.cast(e);
        return null;
    }

    protected String lastMessage() { return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1); }

    protected void give(Item item, int count) { player.field_71071_by.func_70441_a(new ItemStack(item, count)); }

    protected File folder() { return server.dir; }
}
