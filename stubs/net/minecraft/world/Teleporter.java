// Stand-in for Minecraft 1.12.2 net.minecraft.world.Teleporter: places an entity arriving in a world (no portals are searched or built).
package net.minecraft.world;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.ITeleporter;

public class Teleporter implements ITeleporter {
    protected final WorldServer field_85192_a;
    protected final Random field_77187_a;

    public Teleporter(WorldServer world) {
        this.field_85192_a = world;
        this.field_77187_a = new Random(world.func_72905_C());
    }

    /** placeInPortal: without portals, the arrival is the world's spawn point. */
    public void func_180266_a(Entity entity, float yaw) {
        BlockPos spawn = field_85192_a.func_175694_M();
        entity.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, yaw, 0.0F);
        entity.field_70159_w = 0.0D; entity.field_70181_x = 0.0D; entity.field_70179_y = 0.0D;
    }

    public boolean func_180620_b(Entity entity, float yaw) { return false; }

    public boolean func_85188_a(Entity entity) { return false; }

    public void func_85189_a(long worldTime) {}

    public void placeEntity(World world, Entity entity, float yaw) { func_180266_a(entity, yaw); }
}
