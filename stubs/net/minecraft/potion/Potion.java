// Stand-in for Minecraft 1.12.2 net.minecraft.potion.Potion: a status effect kind with its ticking work and attribute modifiers.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

public class Potion {
    private static final Map<ResourceLocation, Potion> BY_NAME = new LinkedHashMap<ResourceLocation, Potion>();
    private static final Map<Integer, Potion> BY_ID = new LinkedHashMap<Integer, Potion>();

    private final Map<IAttribute, AttributeModifier> attributeModifiers = new LinkedHashMap<IAttribute, AttributeModifier>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";
    private boolean beneficial;
    private int id;
    private ResourceLocation registryName;

    protected Potion(boolean isBadEffect, int liquidColor) { this.isBadEffect = isBadEffect; this.liquidColor = liquidColor; }

    public static Potion func_188412_a(int id) { return BY_ID.get(id); }
    public static int func_188409_a(Potion potion) { return potion == null ? 0 : potion.id; }
    public static Potion func_180142_b(String name) { return BY_NAME.get(new ResourceLocation(name)); }

    // host: adds a potion to the registry under a numeric id and a name
    public static Potion register(int id, String name, Potion potion) {
        potion.id = id; potion.registryName = new ResourceLocation(name);
        BY_ID.put(id, potion); BY_NAME.put(potion.registryName, potion);
        return potion;
    }

    public ResourceLocation getRegistryName() { return registryName; }
    public Potion func_76390_b(String name) { this.name = name; return this; }
    public String func_76393_a() { return name; }
    public Potion func_188413_j() { beneficial = true; return this; }

    public boolean func_76403_b() { return this == MobEffects.field_76432_h || this == MobEffects.field_76433_i; }

    public boolean func_76397_a(int duration, int amplifier) {
        int interval;
        // Outside the three timed effects, Minecraft counts only hunger as ready; here hunger
        // never is, and instant health and damage are ready while duration is at least 1.
        if (this == MobEffects.field_76428_l) interval = 50 >> amplifier;
        else if (this == MobEffects.field_76436_u) interval = 25 >> amplifier;
        else if (this == MobEffects.field_82731_v) interval = 40 >> amplifier;
        else return func_76403_b() && duration >= 1;
        return interval <= 0 || duration % interval == 0;
    }

    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        // Undead mobs are treated like any other here, while Minecraft swaps instant health and
        // damage for them; Minecraft also applies hunger and saturation, which this stub skips.
        if (this == MobEffects.field_76428_l) { if (entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F); }
        else if (this == MobEffects.field_76436_u) { if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F); }
        else if (this == MobEffects.field_82731_v) entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
        else if (this == MobEffects.field_76432_h) entity.func_70691_i((float) Math.max(4 << amplifier, 0));
        else if (this == MobEffects.field_76433_i) entity.func_70097_a(DamageSource.field_76376_m, (float) (6 << amplifier));
    }

    public Potion func_111184_a(IAttribute attribute, String uuid, double amount, int operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), func_76393_a(), amount, operation));
        return this;
    }

    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = map.func_111151_a(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.func_111124_b(m);
            instance.func_111121_a(new AttributeModifier(m.func_111167_a(), func_76393_a() + " " + amplifier, m.func_111164_d() * (amplifier + 1), m.func_111169_c()));
        }
    }

    static {
        register(1, "speed", new Potion(false, 8171462).func_76390_b("effect.moveSpeed").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111263_d, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2D, 2));
        register(2, "slowness", new Potion(true, 5926017).func_76390_b("effect.moveSlowdown").func_111184_a(SharedMonsterAttributes.field_111263_d, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, 2));
        register(3, "haste", new Potion(false, 14270531).func_76390_b("effect.digSpeed").func_188413_j().func_111184_a(SharedMonsterAttributes.field_188790_f, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1D, 2));
        register(4, "mining_fatigue", new Potion(true, 4866583).func_76390_b("effect.digSlowDown").func_111184_a(SharedMonsterAttributes.field_188790_f, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1D, 2));
        register(5, "strength", new Potion(false, 9643043).func_76390_b("effect.damageBoost").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111264_e, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0D, 0));
        register(6, "instant_health", new Potion(false, 16262179).func_76390_b("effect.heal").func_188413_j());
        register(7, "instant_damage", new Potion(true, 4393481).func_76390_b("effect.harm"));
        register(8, "jump_boost", new Potion(false, 2293580).func_76390_b("effect.jump").func_188413_j());
        register(9, "nausea", new Potion(true, 5578058).func_76390_b("effect.confusion"));
        register(10, "regeneration", new Potion(false, 13458603).func_76390_b("effect.regeneration").func_188413_j());
        register(11, "resistance", new Potion(false, 10044730).func_76390_b("effect.resistance").func_188413_j());
        register(12, "fire_resistance", new Potion(false, 14981690).func_76390_b("effect.fireResistance").func_188413_j());
        register(13, "water_breathing", new Potion(false, 3035801).func_76390_b("effect.waterBreathing").func_188413_j());
        register(14, "invisibility", new Potion(false, 8356754).func_76390_b("effect.invisibility").func_188413_j());
        register(15, "blindness", new Potion(true, 2039587).func_76390_b("effect.blindness"));
        register(16, "night_vision", new Potion(false, 2039713).func_76390_b("effect.nightVision").func_188413_j());
        register(17, "hunger", new Potion(true, 5797459).func_76390_b("effect.hunger"));
        register(18, "weakness", new Potion(true, 4738376).func_76390_b("effect.weakness").func_111184_a(SharedMonsterAttributes.field_111264_e, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, 0));
        register(19, "poison", new Potion(true, 5149489).func_76390_b("effect.poison"));
        register(20, "wither", new Potion(true, 3484199).func_76390_b("effect.wither"));
        // A plain Potion here; in Minecraft, removing health boost also lowers current health to
        // the new maximum.
        register(21, "health_boost", new Potion(false, 16284963).func_76390_b("effect.healthBoost").func_188413_j().func_111184_a(SharedMonsterAttributes.field_111267_a, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CC", 4.0D, 0));
        // A plain Potion here, so it adds no absorption; Minecraft's adds 4 per level when applied
        // and takes it back on removal.
        register(22, "absorption", new Potion(false, 2445989).func_76390_b("effect.absorption").func_188413_j());
        register(23, "saturation", new Potion(false, 16262179).func_76390_b("effect.saturation").func_188413_j());
        register(24, "glowing", new Potion(false, 9740385).func_76390_b("effect.glowing"));
        register(25, "levitation", new Potion(true, 13565951).func_76390_b("effect.levitation"));
        register(26, "luck", new Potion(false, 3381504).func_76390_b("effect.luck").func_188413_j().func_111184_a(SharedMonsterAttributes.field_188792_h, "03C3C89D-7037-4B42-869F-B146BCB64D2E", 1.0D, 0));
        register(27, "unluck", new Potion(true, 12624973).func_76390_b("effect.unluck").func_111184_a(SharedMonsterAttributes.field_188792_h, "CC5AF142-2BD2-4215-B636-2605AED11727", -1.0D, 0));
    }
}
