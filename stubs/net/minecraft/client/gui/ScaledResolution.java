// Stand-in for Minecraft 1.12.2 net.minecraft.client.gui.ScaledResolution: the GUI size after the GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width, height, scale;

    // As vanilla: the largest scale (up to the setting) that keeps at least 320x240.
    public ScaledResolution(Minecraft mc) {
        int w = mc.field_71443_c, h = mc.field_71440_d, limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int s = 1;
        while (s < limit && w / (s + 1) >= 320 && h / (s + 1) >= 240) s++;
        scale = s;
        width = (int) Math.ceil((double) w / s);
        height = (int) Math.ceil((double) h / s);
    }

    public int func_78326_a() { return width; } // getScaledWidth
    public int func_78328_b() { return height; } // getScaledHeight
}
