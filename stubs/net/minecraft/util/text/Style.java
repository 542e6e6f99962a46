// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.Style: colour and bold of a text component.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold;

    public TextFormatting func_150215_a() { return color; } // getColor
    public Style func_150238_a(TextFormatting color) { this.color = color; return this; } // setColor
    public boolean func_150223_b() { return bold != null && bold; } // getBold
    public Style func_150227_a(Boolean bold) { this.bold = bold; return this; } // setBold
    public boolean func_150229_g() { return color == null && bold == null; } // isEmpty
    public String func_150218_j() { // getFormattingCode
        if (func_150229_g()) return "";
        return (color == null ? "" : color.toString()) + (func_150223_b() ? TextFormatting.BOLD.toString() : "");
    }
    public Style func_150232_l() { Style s = new Style(); s.color = color; s.bold = bold; return s; } // createShallowCopy
}
