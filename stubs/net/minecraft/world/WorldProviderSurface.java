// Stand-in for Minecraft 1.12.2 net.minecraft.world.WorldProviderSurface: the overworld (dimension 0), here a plain flat world.
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    @Override public DimensionType func_186058_p() { return DimensionType.OVERWORLD; }
}
