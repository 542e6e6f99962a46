// Stand-in for Minecraft 1.12.2 net.minecraft.util.DamageSource: kind and origin of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_190095_e = new DamageSource("lightningBolt");
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static final DamageSource field_190090_f = new DamageSource("hotFloor").func_76361_j();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_188406_j = new DamageSource("cramming").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_188407_q = new DamageSource("flyIntoWall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
    public static final DamageSource field_82729_p = new DamageSource("anvil");
    public static final DamageSource field_82728_o = new DamageSource("fallingBlock");
    public static final DamageSource field_191291_g = new DamageSource("dragonBreath").func_76348_h();
    public static final DamageSource field_191552_t = new DamageSource("fireworks").func_94540_d();

    public final String field_76373_n;
    private boolean isUnblockable, isDamageAllowedInCreativeMode, damageIsAbsolute, fireDamage, projectile, magicDamage, explosion, difficultyScaled;

    public DamageSource(String damageType) { this.field_76373_n = damageType; }

    public static DamageSource func_76358_a(EntityLivingBase mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_188403_a(Entity source, EntityLivingBase indirect) { return new EntityDamageSourceIndirect("mob", source, indirect); }
    public static DamageSource func_76365_a(EntityPlayer player) { return new EntityDamageSource("player", player); }
    public static DamageSource func_76354_b(Entity source, Entity indirect) { return new EntityDamageSourceIndirect("indirectMagic", source, indirect).func_76348_h().func_82726_p(); }

    public Entity func_76364_f() { return func_76346_g(); }
    public Entity func_76346_g() { return null; }
    public String func_76355_l() { return field_76373_n; }

    public boolean func_76363_c() { return isUnblockable; }
    public boolean func_76357_e() { return isDamageAllowedInCreativeMode; }
    public boolean func_151517_h() { return damageIsAbsolute; }
    public boolean func_76347_k() { return fireDamage; }
    public boolean func_76352_a() { return projectile; }
    public boolean func_82725_o() { return magicDamage; }
    public boolean func_94541_c() { return explosion; }
    public boolean func_76350_n() { return difficultyScaled; }

    public DamageSource func_76348_h() { isUnblockable = true; return this; }
    public DamageSource func_151518_m() { isDamageAllowedInCreativeMode = true; return this; }
    public DamageSource func_76359_i() { damageIsAbsolute = true; return this; }
    public DamageSource func_76361_j() { fireDamage = true; return this; }
    public DamageSource func_76349_b() { projectile = true; return this; }
    public DamageSource func_82726_p() { magicDamage = true; return this; }
    public DamageSource func_94540_d() { explosion = true; return this; }
    public DamageSource func_76351_m() { difficultyScaled = true; return this; }

    @Override public String toString() { return "DamageSource(" + field_76373_n + ")"; }
}
