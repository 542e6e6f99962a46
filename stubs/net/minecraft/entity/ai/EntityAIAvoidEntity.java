// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIAvoidEntity: runs from nearby entities of a class.
package net.minecraft.entity.ai;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
    protected EntityCreature field_75380_a;
    private final double farSpeed, nearSpeed;
    protected T field_75376_d;
    private final float avoidDistance;
    private final Class<T> classToAvoid;
    private final Predicate<? super T> avoidTargetSelector;
    private Vec3d escape;

    public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
        this(entity, classToAvoid, null, avoidDistance, farSpeed, nearSpeed);
    }

    public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, Predicate<? super T> selector, float avoidDistance, double farSpeed, double nearSpeed) {
        this.field_75380_a = entity; this.classToAvoid = classToAvoid; this.avoidTargetSelector = selector;
        this.avoidDistance = avoidDistance; this.farSpeed = farSpeed; this.nearSpeed = nearSpeed;
        func_75248_a(1);
    }

    @Override public boolean func_75250_a() {
        T closest = null;
        double best = Double.MAX_VALUE;
        for (T e : field_75380_a.field_70170_p.func_72872_a(classToAvoid, field_75380_a.func_174813_aQ().func_72314_b(avoidDistance, 3.0D, avoidDistance))) {
            if (e == field_75380_a || !e.func_70089_S() || !classToAvoid.isInstance(e)) continue;
            if (e instanceof EntityPlayer && (((EntityPlayer) e).func_175149_v() || ((EntityPlayer) e).field_71075_bZ.field_75098_d)) continue;
            if (avoidTargetSelector != null && !avoidTargetSelector.test(e)) continue;
            if (!field_75380_a.func_70685_l(e)) continue;
            double d = field_75380_a.func_70068_e(e);
            // Keeps the nearest match, unlike Minecraft, which takes the first entity its world
            // search returns.
            if (d < best) { best = d; closest = e; }
        }
        if (closest == null) return false;
        Vec3d away = RandomPositionGenerator.func_75461_b(field_75380_a, 16, 7, new Vec3d(closest.field_70165_t, closest.field_70163_u, closest.field_70161_v));
        // Minecraft also requires a path to the escape spot to be found before starting; this stub
        // builds none and later moves with a direct move call.
        if (away == null || closest.func_70092_e(away.field_72450_a, away.field_72448_b, away.field_72449_c) < closest.func_70068_e(field_75380_a)) return false;
        field_75376_d = closest;
        escape = away;
        return true;
    }

    @Override public boolean func_75253_b() { return !field_75380_a.func_70661_as().func_75500_f(); }

    @Override public void func_75249_e() { field_75380_a.func_70661_as().func_75492_a(escape.field_72450_a, escape.field_72448_b, escape.field_72449_c, farSpeed); }

    @Override public void func_75251_c() { field_75376_d = null; }

    @Override public void func_75246_d() {
        field_75380_a.func_70661_as().func_75489_a(field_75376_d != null && field_75380_a.func_70068_e(field_75376_d) < 49.0D ? nearSpeed : farSpeed);
    }
}
