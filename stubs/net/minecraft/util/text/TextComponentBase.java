// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextComponentBase: style and text.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
    private Style style;

    public Style func_150256_b() { if (style == null) style = new Style(); return style; }
    public ITextComponent func_150255_a(Style style) { this.style = style; return this; }

    public String func_150260_c() { return func_150261_e(); }

    public String func_150254_d() {
        String own = func_150261_e();
        return own.isEmpty() ? "" : func_150256_b().func_150218_j() + own + TextFormatting.RESET;
    }

    /**
     * Plain text, unlike Minecraft, whose toString lists style and siblings.
     */
    @Override public String toString() { return func_150260_c(); }
}
