// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityFlying: a mob that flies (no gravity, no fall damage).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving {
    public EntityFlying(World world) { super(world); }

    @Override public void func_180430_e(float distance, float damageMultiplier) { }

    /**
     * Input moves nothing here; the game adds strafe and forward to motion before moving.
     */
    @Override public void func_191986_a(float strafe, float vertical, float forward) {
        float friction = field_70122_E ? 0.546F : 0.91F;
        if (func_70090_H()) friction = 0.8F;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= friction; field_70181_x *= friction; field_70179_y *= friction;
    }

    @Override protected boolean hasNoGravity() { return true; }
}
