// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIAttackMelee: chases the attack target and calls attackEntityAsMob when in reach.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

public class EntityAIAttackMelee extends EntityAIBase {
    protected EntityCreature field_75441_b;
    protected int field_75439_d;
    double field_75440_e;
    boolean field_75437_f;
    private int delayCounter;
    private double targetX, targetY, targetZ;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature; this.field_75440_e = speed; this.field_75437_f = useLongMemory;
        func_75248_a(3);
    }

    /**
     * Minecraft computes a path to the target here and starts if one is found or the target is
     * already in reach; this stub finds no path and starts when the target is within the path
     * search range plus 8 blocks, or in reach.
     */
    @Override public boolean func_75250_a() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        double range = field_75441_b.func_70661_as().func_111269_d() + 8.0D;
        return field_75441_b.func_70068_e(target) <= range * range || func_179512_a(target) >= distanceTo(target);
    }

    @Override public boolean func_75253_b() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        if (!field_75437_f) { if (field_75441_b.func_70661_as().func_75500_f()) return false; }
        else if (!field_75441_b.func_180485_d(new BlockPos((int) Math.floor(target.field_70165_t), (int) Math.floor(target.field_70163_u), (int) Math.floor(target.field_70161_v)))) return false;
        return !(target instanceof EntityPlayer) || !((EntityPlayer) target).func_175149_v() && !((EntityPlayer) target).field_71075_bZ.field_75098_d;
    }

    @Override public void func_75249_e() {
        field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), field_75440_e);
        delayCounter = 0;
    }

    @Override public void func_75251_c() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target instanceof EntityPlayer && (((EntityPlayer) target).func_175149_v() || ((EntityPlayer) target).field_71075_bZ.field_75098_d)) field_75441_b.func_70624_b(null);
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override public void func_75246_d() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null) return;
        field_75441_b.lookAt(target);
        double d = distanceTo(target);
        --delayCounter;
        if ((field_75437_f || field_75441_b.func_70685_l(target)) && delayCounter <= 0
                && (targetX == 0.0D && targetY == 0.0D && targetZ == 0.0D
                    || target.func_70092_e(targetX, targetY, targetZ) >= 1.0D || field_75441_b.func_70681_au().nextFloat() < 0.05F)) {
            targetX = target.field_70165_t; targetY = target.func_174813_aQ().field_72338_b; targetZ = target.field_70161_v;
            delayCounter = 4 + field_75441_b.func_70681_au().nextInt(7);
            if (d > 1024.0D) delayCounter += 10; else if (d > 256.0D) delayCounter += 5;
            if (!field_75441_b.func_70661_as().func_75497_a(target, field_75440_e)) delayCounter += 15;
        }
        field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(target, d);
    }

    private double distanceTo(EntityLivingBase target) {
        return field_75441_b.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
    }

    // checkAndPerformAttack: in reach and off cooldown, strike
    protected void func_190102_a(EntityLivingBase target, double distanceSq) {
        if (distanceSq <= func_179512_a(target) && field_75439_d <= 0) {
            field_75439_d = 20;
            // Minecraft also swings the main-hand arm before this attack call; the stub does not.
            field_75441_b.func_70652_k(target);
        }
    }

    // getAttackReachSqr
    protected double func_179512_a(EntityLivingBase target) {
        return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
    }
}
