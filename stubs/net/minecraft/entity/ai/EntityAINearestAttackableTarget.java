// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAINearestAttackableTarget: now and then targets the nearest suitable entity of a class that passes the mob's own predicate.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
    protected final Class<T> field_75307_b;
    private final int targetChance;
    protected final Predicate<? super T> field_82643_g;
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) { this(creature, classTarget, checkSight, false); }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight, boolean onlyNearby) { this(creature, classTarget, 10, checkSight, onlyNearby, null); }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> targetSelector) {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = classTarget; this.targetChance = chance; this.field_82643_g = targetSelector;
        func_75248_a(1);
    }

    private boolean accepts(T candidate) {
        return candidate != null && (field_82643_g == null || field_82643_g.test(candidate)) && func_75296_a(candidate, false);
    }

    @Override public boolean func_75250_a() {
        if (targetChance > 0 && field_75299_d.func_70681_au().nextInt(targetChance) != 0) return false;
        double range = func_111175_f();
        List<T> candidates = new ArrayList<T>();
        // For players, Minecraft shrinks the range for sneaking, invisibility or a worn matching
        // mob head and limits vertical distance; this stub takes every player in the world's list
        // and compares plain squared distance.
        if (EntityPlayer.class.isAssignableFrom(field_75307_b)) {
            for (EntityPlayer p : field_75299_d.field_70170_p.field_73010_i) if (field_75307_b.isInstance(p)) candidates.add(field_75307_b.cast(p));
        } else {
            for (Entity e : field_75299_d.field_70170_p.func_72872_a(field_75307_b, field_75299_d.func_174813_aQ().func_72314_b(range, 4.0D, range)))
                if (field_75307_b.isInstance(e)) candidates.add(field_75307_b.cast(e));
        }
        T best = null;
        double bestDistance = range * range;
        for (T candidate : candidates) {
            if (candidate == field_75299_d) continue;
            double d = field_75299_d.func_70068_e(candidate);
            if (d <= bestDistance && accepts(candidate)) { bestDistance = d; best = candidate; }
        }
        field_75309_a = best;
        return best != null;
    }

    @Override public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
