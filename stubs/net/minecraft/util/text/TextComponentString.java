// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextComponentString: a literal text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    public String func_150261_e() { return text; }
}
