// Stand-in for Minecraft 1.12.2 net.minecraft.world.biome.BiomeProviderSingle: one biome everywhere.
package net.minecraft.world.biome;

public class BiomeProviderSingle extends BiomeProvider {
    private final Biome biome;

    public BiomeProviderSingle(Biome biome) { this.biome = biome; }
}
