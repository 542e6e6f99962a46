// Stand-in for Minecraft 1.12.2 net.minecraft.client.gui.FontRenderer: widths of the default font per character; drawing keeps the text.
package net.minecraft.client.gui;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontRenderer {
    private final List<String> drawn;

    public FontRenderer(List<String> drawn) { this.drawn = drawn; }

    // getCharWidth: glyph width plus one pixel of spacing, as the default ASCII font; accented letters as their base letter.
    public int func_78263_a(char c) {
        if (c == '\u00a7') return -1;
        if (c == ' ') return 4;
        if (c > 127) {
            String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            if (base.length() > 0 && base.charAt(0) < 128 && base.charAt(0) != c) return func_78263_a(base.charAt(0));
            return 6;
        }
        switch (c) {
            case '!': case ',': case '.': case ':': case ';': case '|': case 'i': case '\'': return 2;
            case '`': case 'l': return 3;
            case '"': case '(': case ')': case '*': case '[': case ']': case 'I': case 't': case '{': case '}': return 4;
            case '<': case '>': case 'f': case 'k': return 5;
            case '@': case '~': return 7;
            default: return 6;
        }
    }

    // getStringWidth: formatting codes (section sign and the next char) take no room; bold adds one per char.
    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || isColor(code)) bold = false;
                continue;
            }
            int w = func_78263_a(c);
            if (w > 0) width += w + (bold ? 1 : 0);
        }
        return width;
    }

    // trimStringToWidth
    public String func_78269_a(String text, int width) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String next = out.toString() + text.charAt(i);
            if (func_78256_a(next) > width) break;
            out.append(text.charAt(i));
        }
        return out.toString();
    }

    // listFormattedStringToWidth: wraps at spaces (or inside a too long word), carrying the formatting codes to the next line.
    public List<String> func_78271_c(String text, int width) {
        return new ArrayList<>(Arrays.asList(wrap(text, width).split("\n")));
    }

    private String wrap(String text, int width) {
        int cut = breakIndex(text, width);
        if (text.length() <= cut) return text;
        String head = text.substring(0, cut);
        char c = text.charAt(cut);
        String rest = formatOf(head) + text.substring(cut + (c == ' ' || c == '\n' ? 1 : 0));
        return head + "\n" + wrap(rest, width);
    }

    private int breakIndex(String text, int width) {
        int length = text.length(), w = 0, space = -1, i = 0;
        boolean bold = false;
        for (; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\n') { space = i; break; }
            if (c == '\u00a7' && i + 1 < length) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || isColor(code)) bold = false;
                continue;
            }
            if (c == ' ') space = i;
            w += func_78263_a(c) + (bold ? 1 : 0);
            if (w > width) break;
        }
        int cut = i != length && space != -1 && space < i ? space : i;
        return Math.max(cut, 1);
    }

    // The colour and style codes in effect at the end of the text.
    private static String formatOf(String text) {
        StringBuilder format = new StringBuilder();
        for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 2)) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if (isColor(code)) format.setLength(0);
            if (isColor(code) || (code >= 'k' && code <= 'o')) format.append('\u00a7').append(code);
            else if (code == 'r') format.setLength(0);
        }
        return format.toString();
    }

    private static boolean isColor(char c) { return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'); }

    // drawString: keeps the text; returns the x after it.
    public int func_78276_b(String text, int x, int y, int color) { return func_175065_a(text, x, y, color, false); }
    // drawStringWithShadow
    public int func_175063_a(String text, float x, float y, int color) { return func_175065_a(text, x, y, color, true); }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
        if (text == null) return 0;
        drawn.add(text);
        return (int) x + func_78256_a(text) + (shadow ? 1 : 0);
    }
}
