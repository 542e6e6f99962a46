// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.MathHelper: floor.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
}
