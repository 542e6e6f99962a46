/*
 * Builds a gale beast with higher base attributes set after the parent constructor. It reuses the
 * parent's wind-up attack and targeting.
 */
package br.sollevik;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** Fera volumosa das montanhas; mais vida, dano, armadura e resistência a recuo. */
public final class EntityStoneBeast extends EntityGaleBeast {
      public EntityStoneBeast(World world) { super(world);
            func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(54.0D);
            func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
            func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(5.0D);
            func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(.5D);
            // Health is reset to the raised maximum so the beast starts full, and the parent's
            // name is replaced.
            func_70606_j(func_110138_aP()); func_96094_a("Fera de Granito"); }
}
