// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityCreature: a walking mob with a home position and radius.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike vanilla, has no way to clear the home or read its maximum distance back.
 */
public abstract class EntityCreature extends EntityLiving {
    private BlockPos homePosition = BlockPos.field_177992_a;
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World world) { super(world); }

    public float func_180484_a(BlockPos pos) { return 0.0F; }

    public boolean func_110173_bK() { return func_180485_d(func_180425_c()); }
    public boolean func_180485_d(BlockPos pos) {
        if (maximumHomeDistance == -1.0F) return true;
        double dx = homePosition.func_177958_n() - pos.func_177958_n(), dy = homePosition.func_177956_o() - pos.func_177956_o(), dz = homePosition.func_177952_p() - pos.func_177952_p();
        return dx * dx + dy * dy + dz * dz < maximumHomeDistance * maximumHomeDistance;
    }

    public void func_175449_a(BlockPos pos, int distance) { homePosition = pos; maximumHomeDistance = distance; }
    public BlockPos func_180486_cf() { return homePosition; }
    public boolean func_110175_bO() { return maximumHomeDistance != -1.0F; }
}
