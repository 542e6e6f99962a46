// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextComponentBase: siblings, style and text joining.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    protected List<ITextComponent> field_150264_a = new ArrayList<>();
    private Style style;

    public Style func_150256_b() { if (style == null) style = new Style(); return style; }
    public ITextComponent func_150255_a(Style style) { this.style = style; return this; }
    public ITextComponent func_150257_a(ITextComponent sibling) { field_150264_a.add(sibling); return this; }
    public ITextComponent func_150258_a(String text) { return func_150257_a(new TextComponentString(text)); }
    public List<ITextComponent> func_150253_a() { return field_150264_a; }

    public String func_150260_c() {
        StringBuilder b = new StringBuilder(func_150261_e());
        for (ITextComponent s : field_150264_a) b.append(s.func_150260_c());
        return b.toString();
    }

    public String func_150254_d() {
        StringBuilder b = new StringBuilder();
        String own = func_150261_e();
        if (!own.isEmpty()) b.append(func_150256_b().func_150218_j()).append(own).append(TextFormatting.RESET);
        for (ITextComponent s : field_150264_a) b.append(s.func_150254_d());
        return b.toString();
    }

    @Override public String toString() { return func_150260_c(); }
}
