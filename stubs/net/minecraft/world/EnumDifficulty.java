// Stand-in for Minecraft 1.12.2 net.minecraft.world.EnumDifficulty: the game difficulty levels.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int func_151525_a() { return ordinal(); }

    public static EnumDifficulty func_151523_a(int id) { return values()[Math.floorMod(id, 4)]; }
}
