// Stand-in for Forge 1.12.2 net.minecraftforge.common.DimensionManager: registered dimension ids and their worlds on the running server.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    /**
     * Only the overworld starts registered; Forge's own also registers -1 and 1.
     */
    private static final Map<Integer, DimensionType> dimensions = new TreeMap<Integer, DimensionType>();

    static { registerDimension(0, DimensionType.OVERWORLD); }

    public static void registerDimension(int id, DimensionType type) {
        if (dimensions.containsKey(id))
            throw new IllegalArgumentException(String.format("Failed to register dimension for id %d, One is already registered", id));
        dimensions.put(id, type);
    }

    public static boolean isDimensionRegistered(int dim) { return dimensions.containsKey(dim); }

    public static DimensionType getProviderType(int dim) {
        if (!dimensions.containsKey(dim))
            throw new IllegalArgumentException(String.format("Could not get provider type for dimension %d, does not exist", dim));
        return dimensions.get(dim);
    }

    public static WorldProvider createProviderFor(int dim) {
        WorldProvider provider = getProviderType(dim).func_186070_d();
        provider.setDimension(dim);
        return provider;
    }

    /** Creates the world of a registered dimension on the running server (nothing when unregistered or already there). */
    public static void initDimension(int dim) {
        MinecraftServer server = MinecraftServer.current();
        if (server == null) throw new IllegalStateException("Cannot Hotload Dim: no server is running");
        if (!isDimensionRegistered(dim)) {
            System.err.println("Cannot Hotload Dim: " + dim + " is not registered");
            return;
        }
        if (server.func_71218_a(dim) != null) return;
        if (dim != 0 && server.func_71218_a(0) == null) throw new RuntimeException("Cannot Hotload Dim: Overworld is not Loaded!");
        // Forge builds a WorldServerMulti on the overworld's save and posts WorldEvent.Load; this
        // adds a plain WorldServer and fires no event.
        server.addWorld(new WorldServer(server, dim, createProviderFor(dim)));
    }

    public static WorldServer getWorld(int dim) {
        MinecraftServer server = MinecraftServer.current();
        return server == null ? null : server.func_71218_a(dim);
    }

    /** Host: forget every registration except the overworld (a new mod load in the same process). */
    public static void reset() {
        dimensions.clear();
        registerDimension(0, DimensionType.OVERWORLD);
    }
}
