// Stand-in for Minecraft 1.12.2 net.minecraft.pathfinding.PathNavigate: moves a mob straight toward a point or an entity (no real pathfinding).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.world.World;

/**
 * Walks in a straight line with no path search, so, unlike Minecraft, tryMoveToXYZ is refused only
 * when the point is too far and never because no route exists, and walls are met only with a jump.
 */
public abstract class PathNavigate {
    protected final EntityLiving field_75515_a;
    protected final World field_75513_b;
    protected double field_75511_d;
    private boolean active;
    private double targetX, targetY, targetZ;
    private Entity targetEntity;
    private int ticks, lastCheckTick;
    private double lastCheckX, lastCheckZ;

    public PathNavigate(EntityLiving entity, World world) { this.field_75515_a = entity; this.field_75513_b = world; }

    // the farthest a walk may be asked for: the mob's follow range
    public float func_111269_d() {
        IAttributeInstance range = field_75515_a.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0F : (float) range.func_111126_e();
    }

    public void func_75489_a(double speed) { field_75511_d = speed; }

    // tryMoveToXYZ
    public boolean func_75492_a(double x, double y, double z, double speed) {
        double dx = x - field_75515_a.field_70165_t, dz = z - field_75515_a.field_70161_v;
        double range = func_111269_d() + 8.0D;
        if (dx * dx + dz * dz > range * range) return false;
        start(speed);
        targetEntity = null; targetX = x; targetY = y; targetZ = z;
        return true;
    }

    // tryMoveToEntityLiving: follows the entity as it moves
    public boolean func_75497_a(Entity entity, double speed) {
        if (entity == null || !entity.func_70089_S() || entity.field_70170_p != field_75515_a.field_70170_p) return false;
        double range = func_111269_d() + 8.0D;
        if (field_75515_a.func_70068_e(entity) > range * range) return false;
        if (!active || targetEntity != entity) start(speed);
        field_75511_d = speed;
        targetEntity = entity;
        return true;
    }

    private void start(double speed) {
        active = true; field_75511_d = speed; ticks = 0; lastCheckTick = 0;
        lastCheckX = field_75515_a.field_70165_t; lastCheckZ = field_75515_a.field_70161_v;
    }

    public boolean func_75500_f() { return !active; }
    public void func_75499_g() { active = false; targetEntity = null; }

    // host: where the walk leads (null when idle)
    public double[] target() {
        if (!active) return null;
        return targetEntity != null ? new double[]{targetEntity.field_70165_t, targetEntity.field_70163_u, targetEntity.field_70161_v} : new double[]{targetX, targetY, targetZ};
    }

    protected boolean canSwim() { return true; }

    // onUpdateNavigation: sets the horizontal motion toward the target at the mob's walking speed
    public void func_75501_e() {
        if (!active) return;
        ++ticks;
        EntityLiving mob = field_75515_a;
        double tx = targetX, tz = targetZ, reach = 0.5D;
        if (targetEntity != null) {
            if (!targetEntity.func_70089_S() || targetEntity.field_70170_p != mob.field_70170_p) { func_75499_g(); return; }
            tx = targetEntity.field_70165_t; tz = targetEntity.field_70161_v;
            reach = (mob.field_70130_N + targetEntity.field_70130_N) / 2.0D + 0.25D;
        }
        double dx = tx - mob.field_70165_t, dz = tz - mob.field_70161_v, dist = Math.sqrt(dx * dx + dz * dz);
        if (dist <= reach) {
            if (targetEntity == null) { func_75499_g(); return; }
            mob.field_70159_w = 0.0D; mob.field_70179_y = 0.0D;
            lastCheckTick = ticks; lastCheckX = mob.field_70165_t; lastCheckZ = mob.field_70161_v;
            return;
        }
        IAttributeInstance speedAttribute = mob.func_110148_a(SharedMonsterAttributes.field_111263_d);
        double s = field_75511_d * (speedAttribute == null ? 0.25D : speedAttribute.func_111126_e());
        // Minecraft's walking settles at (speed^2)/(1-0.546) blocks per tick on the ground
        double v = Math.min(s * s / 0.454D, dist - reach + 0.05D);
        // Motion is written straight onto the mob here, where Minecraft hands the next path point
        // to the mob's move helper.
        mob.field_70159_w = dx / dist * v;
        mob.field_70179_y = dz / dist * v;
        mob.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        if (mob.field_70123_F && mob.field_70122_E) mob.field_70181_x = 0.42D;
        if (mob.func_70090_H() && canSwim() && mob.func_70681_au().nextFloat() < 0.8F) mob.field_70181_x += 0.04D;
        if (ticks - lastCheckTick >= 100) {
            double mx = mob.field_70165_t - lastCheckX, mz = mob.field_70161_v - lastCheckZ;
            if (mx * mx + mz * mz < 2.25D) { func_75499_g(); return; }
            lastCheckTick = ticks; lastCheckX = mob.field_70165_t; lastCheckZ = mob.field_70161_v;
        }
    }
}
