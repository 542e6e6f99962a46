// Stand-in for Minecraft 1.12.2 net.minecraft.client.gui.Gui: rectangle and text drawing helpers (rectangles and text are kept, no pixels).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {

    // drawRect: keeps {left, top, right, bottom, color} in the client's frame record.
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.rects.add(new int[] {Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom), color});
    }

    // drawGradientRect: kept as a rectangle of the start colour.
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        func_73734_a(left, top, right, bottom, startColor);
    }

    // drawCenteredString
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
