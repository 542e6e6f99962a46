// Stand-in for Minecraft 1.12.2 net.minecraft.init.Biomes: the vanilla biomes the mod names, with their ids.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

/**
 * Only ten biomes exist here, built from an id and a name; vanilla looks each one up in the biome
 * registry.
 */
public class Biomes {
    public static final Biome field_76771_b = new Biome(0, "Ocean");
    public static final Biome field_76772_c = new Biome(1, "Plains");
    public static final Biome field_76770_e = new Biome(3, "Extreme Hills");
    public static final Biome field_76767_f = new Biome(4, "Forest");
    public static final Biome field_76774_n = new Biome(12, "Ice Plains");
    public static final Biome field_150583_P = new Biome(27, "Birch Forest");
    public static final Biome field_150585_R = new Biome(29, "Roofed Forest");
    public static final Biome field_150580_W = new Biome(34, "Extreme Hills+");
    public static final Biome field_150588_X = new Biome(35, "Savanna");
    public static final Biome field_150589_Z = new Biome(37, "Mesa");
}
