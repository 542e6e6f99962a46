// Stand-in for Minecraft 1.12.2 net.minecraft.init.MobEffects: the vanilla status effects by name.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    /**
     * Vanilla throws IllegalStateException when a name has no registered effect; this stub makes
     * no such check.
     */
    public static final Potion field_76424_c = Potion.func_180142_b("speed");
    public static final Potion field_76432_h = Potion.func_180142_b("instant_health");
    public static final Potion field_76433_i = Potion.func_180142_b("instant_damage");
    public static final Potion field_76430_j = Potion.func_180142_b("jump_boost");
    public static final Potion field_76428_l = Potion.func_180142_b("regeneration");
    public static final Potion field_76429_m = Potion.func_180142_b("resistance");
    public static final Potion field_76426_n = Potion.func_180142_b("fire_resistance");
    public static final Potion field_76436_u = Potion.func_180142_b("poison");
    public static final Potion field_82731_v = Potion.func_180142_b("wither");
    public static final Potion field_188424_y = Potion.func_180142_b("levitation");
}
