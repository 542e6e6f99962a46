// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIHurtByTarget: targets whoever last hurt the mob (and may call nearby kin to help).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean entityCallsForHelp;
    private int revengeTimerOld;
    private final Class<?>[] excludedReinforcementTypes;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excluded) {
        super(creature, true);
        this.entityCallsForHelp = entityCallsForHelp;
        this.excludedReinforcementTypes = excluded;
        func_75248_a(1);
    }

    @Override public boolean func_75250_a() {
        int timer = field_75299_d.func_142015_aE();
        EntityLivingBase attacker = field_75299_d.func_70643_av();
        return timer != revengeTimerOld && attacker != null && func_75296_a(attacker, false);
    }

    @Override public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        field_188509_g = field_75299_d.func_70638_az();
        revengeTimerOld = field_75299_d.func_142015_aE();
        field_188510_h = 300;
        if (entityCallsForHelp) alertOthers();
        super.func_75249_e();
    }

    protected void alertOthers() {
        double range = func_111175_f();
        for (EntityCreature other : field_75299_d.field_70170_p.func_72872_a(field_75299_d.getClass(),
                new net.minecraft.util.math.AxisAlignedBB(field_75299_d.field_70165_t, field_75299_d.field_70163_u, field_75299_d.field_70161_v,
                        field_75299_d.field_70165_t + 1.0D, field_75299_d.field_70163_u + 1.0D, field_75299_d.field_70161_v + 1.0D).func_72314_b(range, 10.0D, range))) {
            // Minecraft also skips kin on the same team as the attacker and, for tameable mobs,
            // kin with a different owner; this stub makes neither check.
            if (other == field_75299_d || other.func_70638_az() != null) continue;
            boolean excluded = false;
            for (Class<?> type : excludedReinforcementTypes) if (type == other.getClass()) excluded = true;
            if (!excluded) other.func_70624_b(field_75299_d.func_70643_av());
        }
    }
}
