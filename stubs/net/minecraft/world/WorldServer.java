// Stand-in for Minecraft 1.12.2 net.minecraft.world.WorldServer: a server dimension (entity lookup by UUID, particles, server tasks).
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server, int dimension, WorldProvider provider) {
        super(server, dimension, provider, false);
    }

    public Entity func_175733_a(UUID uuid) { return entityByUuid(uuid); }

    /** spawnParticle: nothing draws particles here. */
    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... arguments) {}

    /** addScheduledTask: queued on the server, run at the start of its next tick. */
    public void func_152344_a(Runnable task) { server.func_152344_a(task); }
}
