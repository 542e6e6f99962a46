// Stand-in for the companion mod exonpcs's br.exonpcs.ElementalCombat: elemental strikes, their after-effects and particles.
package br.exonpcs;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;

public final class ElementalCombat {
    /** Damages the target as a mob attack by the attacker; a hit that lands also gets the element's effect. */
    public static boolean strike(EntityLivingBase attacker, EntityLivingBase target, String element, int rank, float damage) {
        if (target == null || !target.func_70089_S() || target == attacker) return false;
        if (!target.func_70097_a(DamageSource.func_76358_a(attacker), damage)) return false;
        effect(attacker, target, element, rank, damage);
        visual(attacker, target, element, rank);
        return true;
    }

    /**
     * After-effect of a landed hit: air, water and lightning push the target away; nature, vigour, light and
     * darkness give the attacker back a share of the damage; the other elements push less.
     */
    public static void effect(EntityLivingBase attacker, EntityLivingBase target, String element, int rank, float amount) {
        boolean push = "vento".equals(element) || "agua".equals(element) || "raio".equals(element);
        target.func_70653_a(attacker, (push ? 0.45F : 0.2F) + 0.05F * rank,
                attacker.field_70165_t - target.field_70165_t, attacker.field_70161_v - target.field_70161_v);
        if ("natureza".equals(element) || "vigor".equals(element) || "luz".equals(element) || "trevas".equals(element))
            attacker.func_70691_i(amount * 0.1F * Math.max(1, rank));
    }

    public static EnumParticleTypes particle(String element) {
        if ("terra".equals(element) || "natureza".equals(element) || "vigor".equals(element) || "fogo".equals(element)) return EnumParticleTypes.BLOCK_DUST;
        if ("vento".equals(element) || "agua".equals(element) || "gelo".equals(element)) return EnumParticleTypes.CLOUD;
        return EnumParticleTypes.ENCHANTMENT_TABLE;
    }

    /** Particles of the element from the attacker to the target, more with the rank. */
    public static void visual(EntityLivingBase attacker, EntityLivingBase target, String element, int rank) {
        if (!(attacker.field_70170_p instanceof WorldServer)) return;
        WorldServer world = (WorldServer) attacker.field_70170_p;
        for (int step = 0; step <= 4; step++) {
            double t = step / 4.0;
            world.func_175739_a(particle(element), attacker.field_70165_t + (target.field_70165_t - attacker.field_70165_t) * t,
                    attacker.field_70163_u + 1.0 + (target.field_70163_u - attacker.field_70163_u) * t,
                    attacker.field_70161_v + (target.field_70161_v - attacker.field_70161_v) * t, 1 + rank, 0.2, 0.2, 0.2, 0.01);
        }
    }
}
