// Stand-in for Minecraft 1.12.2 net.minecraft.util.EnumParticleTypes: the particle kinds the mod names.
package net.minecraft.util;

public enum EnumParticleTypes {
    CLOUD, ENCHANTMENT_TABLE, BLOCK_DUST
}
