// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.MathHelper: floor, clamp, trig and angle helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static int func_76141_d(float v) { return (int) Math.floor(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int func_76130_a(int v) { return v >= 0 ? v : -v; }
    public static int func_76125_a(int v, int min, int max) { return v < min ? min : v > max ? max : v; }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
    public static double func_151237_a(double v, double min, double max) { return v < min ? min : v > max ? max : v; }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static float func_76142_g(float deg) {
        deg = deg % 360.0F;
        if (deg >= 180.0F) deg -= 360.0F;
        if (deg < -180.0F) deg += 360.0F;
        return deg;
    }
    public static double func_76138_g(double deg) {
        deg = deg % 360.0D;
        if (deg >= 180.0D) deg -= 360.0D;
        if (deg < -180.0D) deg += 360.0D;
        return deg;
    }
    public static int func_76136_a(java.util.Random rand, int min, int max) { return min >= max ? min : rand.nextInt(max - min + 1) + min; }
    public static double func_82716_a(java.util.Random rand, double min, double max) { return min >= max ? min : rand.nextDouble() * (max - min) + min; }
}
