// Stand-in for Minecraft 1.12.2 net.minecraft.init.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_190021_aL = sound("block.enchantment_table.use");
    public static final SoundEvent field_187730_dW = sound("entity.player.attack.sweep");
    public static final SoundEvent field_187861_gG = sound("entity.wolf.growl");

    /**
     * Each sound is built new here, not looked up in the sound registry as in vanilla.
     */
    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
