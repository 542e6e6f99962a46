// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.Style: colour and bold of a text component.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold;

    public Style func_150238_a(TextFormatting color) { this.color = color; return this; } // setColor
    public boolean func_150223_b() { return bold != null && bold; } // getBold
    public boolean func_150229_g() { return color == null && bold == null; } // isEmpty
    public String func_150218_j() { // getFormattingCode
        if (func_150229_g()) return "";
        return (color == null ? "" : color.toString()) + (func_150223_b() ? TextFormatting.BOLD.toString() : "");
    }
}
