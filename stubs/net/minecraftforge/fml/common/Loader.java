// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.Loader: loads the one mod in Forge's order and starts/stops the server.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Loader {
    // The companion mods are present (their stand-ins are in stubs/); the optional ones are not.
    private static final Set<String> MODS = new LinkedHashSet<>(Arrays.asList("minecraft", "forge", "exoapi", "exomod", "exonpcs"));
    private static Object mod;

    public static boolean isModLoaded(String modid) { return MODS.contains(modid); }

    // host: the loaded mod instance
    public static Object mod() { return mod; }

    // host: creates the mod and the client, then runs pre-init, the registry events, init and the model registration.
    public static void load(Class<?> modClass, File gameDir) {
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass + " has no @Mod");
        if (Minecraft.func_71410_x() == null) Minecraft.start(gameDir);
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
            for (Field f : modClass.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Mod.Instance instance = f.getAnnotation(Mod.Instance.class);
                if (instance != null && (instance.value().isEmpty() || instance.value().equals(info.modid()))) f.set(null, mod);
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) f.set(null, Class.forName(proxy.clientSide()).getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot construct " + modClass.getName(), e);
        }
        MODS.add(info.modid());
        fire(new FMLPreInitializationEvent(gameDir));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(new ResourceLocation("minecraft", "blocks"), ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(new ResourceLocation("minecraft", "items"), ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<IRecipe>(new ResourceLocation("minecraft", "recipes"), ForgeRegistries.RECIPES));
        fire(new FMLInitializationEvent());
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
    }

    // host: creates and starts the integrated server in worldDir, then the mod's server-starting handlers run.
    public static MinecraftServer startServer(File worldDir) { return startServer(worldDir, new java.util.Random().nextLong()); }

    // host: the same with the seed a new folder gets (tests use a fixed one).
    public static MinecraftServer startServer(File worldDir, long seed) {
        MinecraftServer server = new MinecraftServer(worldDir, seed);
        server.start();
        fire(new FMLServerStartingEvent(server));
        return server;
    }

    // host: stops the server, then the mod's server-stopped handlers run.
    public static void stopServer(MinecraftServer server) {
        server.stop();
        fire(new FMLServerStoppedEvent());
    }

    // Calls the mod's @Mod.EventHandler methods taking this event; the mod's own exceptions pass through unwrapped.
    private static void fire(Object event) {
        if (mod == null) return;
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
            EventBus.call(m, mod, event);
        }
    }
}
