// Stand-in for Minecraft 1.12.2 net.minecraft.util.DamageSource: kind and origin of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

    public final String field_76373_n;
    private boolean isUnblockable, isDamageAllowedInCreativeMode, damageIsAbsolute, fireDamage, projectile, magicDamage, explosion, difficultyScaled;

    public DamageSource(String damageType) { this.field_76373_n = damageType; }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }

    public Entity func_76346_g() { return null; }

    public boolean func_76363_c() { return isUnblockable; }
    public boolean func_76357_e() { return isDamageAllowedInCreativeMode; }
    public boolean func_151517_h() { return damageIsAbsolute; }
    public boolean func_76347_k() { return fireDamage; }
    public boolean func_76350_n() { return difficultyScaled; }

    public DamageSource func_76348_h() { isUnblockable = true; return this; }
    /**
     * This stub's func_76359_i marks the source absolute, so out-of-world damage reports
     * func_151517_h true and func_76357_e false. In Minecraft this setter lets the damage hit
     * creative players instead.
     */
    public DamageSource func_76359_i() { damageIsAbsolute = true; return this; }
    public DamageSource func_76361_j() { fireDamage = true; return this; }
    public DamageSource func_82726_p() { magicDamage = true; return this; }
    public DamageSource func_76351_m() { difficultyScaled = true; return this; }

    @Override public String toString() { return "DamageSource(" + field_76373_n + ")"; }
}
