// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.GlStateManager: keeps the last colour and scale set.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static float red = 1, green = 1, blue = 1, alpha = 1;
    public static float scaleX = 1, scaleY = 1, scaleZ = 1;

    public static void func_179124_c(float r, float g, float b) { func_179131_c(r, g, b, 1F); } // color
    public static void func_179131_c(float r, float g, float b, float a) { red = r; green = g; blue = b; alpha = a; } // color
    public static void func_179152_a(float x, float y, float z) { scaleX = x; scaleY = y; scaleZ = z; } // scale

    // host: white, unscaled
    public static void reset() { func_179131_c(1, 1, 1, 1); func_179152_a(1, 1, 1); }
}
