// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.ITextComponent: chat text with style.
package net.minecraft.util.text;

public interface ITextComponent {
    Style func_150256_b(); // getStyle
    ITextComponent func_150255_a(Style style); // setStyle
    String func_150261_e(); // getUnformattedComponentText
    String func_150260_c(); // getUnformattedText
    String func_150254_d(); // getFormattedText
}
