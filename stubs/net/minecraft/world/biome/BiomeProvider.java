// Stand-in for Minecraft 1.12.2 net.minecraft.world.biome.BiomeProvider: a world provider's biome source (the chunks keep the biomes).
package net.minecraft.world.biome;

public class BiomeProvider {
}
