// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextComponentTranslation: a translated key with %s arguments.
package net.minecraft.util.text;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Knows only the five lines below; Minecraft loads the whole en_us language file, so vanilla keys
 * it would translate stay as raw keys here.
 */
public class TextComponentTranslation extends TextComponentBase {
    // The en_us lines of the keys the host itself uses; any other key is shown as it is, as in vanilla.
    private static final Map<String, String> LANG = new HashMap<>();
    static {
        LANG.put("commands.generic.notFound", "Unknown command. Try /help for a list of commands");
        LANG.put("commands.generic.permission", "You do not have permission to use this command");
        LANG.put("commands.generic.usage", "Usage: %s");
        LANG.put("commands.generic.exception", "An unknown error occurred while attempting to perform this command");
        LANG.put("commands.generic.player.unspecified", "You must specify which player you wish to perform this action on.");
    }
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) { this.key = key; this.args = args; }

    public String func_150261_e() {
        String pattern = LANG.getOrDefault(key, key);
        Matcher m = ARG.matcher(pattern);
        StringBuffer out = new StringBuffer();
        int next = 0;
        while (m.find()) {
            String rep;
            if (m.group(2).equals("%")) rep = "%";
            else if (!m.group(2).equals("s")) rep = m.group();
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object a = i >= 0 && i < args.length ? args[i] : null;
                rep = a instanceof ITextComponent ? ((ITextComponent) a).func_150260_c() : String.valueOf(a);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(rep));
        }
        m.appendTail(out);
        return out.toString();
    }
}
