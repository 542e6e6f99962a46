// Stand-in for Forge 1.12.2 net.minecraftforge.common.config.Configuration: Forge's .cfg text file of categories and typed entries.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private static final class Property {
        char type; String value; String comment;
        Property(char type, String value) { this.type = type; this.value = value; }
    }

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    /**
     * Unlike Forge's, this constructor does not read the file: without load() first every getter
     * creates its defaults and marks the file changed.
     */
    public Configuration(File file) { this.file = file; }

    // Reads the file if it exists: "name {", "X:key=value", "}" and "#" comment lines.
    public void load() {
        categories.clear();
        changed = false;
        if (!file.exists()) return;
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
        List<String> path = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.endsWith("{")) { path.add(unquote(line.substring(0, line.length() - 1).trim())); continue; }
            if (line.equals("}")) { if (!path.isEmpty()) path.remove(path.size() - 1); continue; }
            int eq = line.indexOf('=');
            if (eq < 0 || line.length() < 2 || line.charAt(1) != ':' || path.isEmpty()) continue; // lists and stray lines are not used here
            String key = unquote(line.substring(2, eq).trim());
            category(String.join(".", path)).put(key, new Property(line.charAt(0), line.substring(eq + 1)));
        }
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property p = get(category, name, 'I', Integer.toString(defaultValue));
        p.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
        int value;
        try {
            value = Integer.parseInt(p.value.trim());
        } catch (NumberFormatException e) {
            // A bad value, e.g. "abc" with default 5, is rewritten to "5" and marks the file
            // changed; Forge's getInt and getBoolean return the default but keep the text.
            p.value = Integer.toString(defaultValue);
            changed = true;
            value = defaultValue;
        }
        return value < minValue ? minValue : value > maxValue ? maxValue : value;
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property p = get(category, name, 'B', Boolean.toString(defaultValue));
        p.comment = comment + " [default: " + defaultValue + "]";
        String v = p.value.trim();
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) return Boolean.parseBoolean(v);
        p.value = Boolean.toString(defaultValue);
        changed = true;
        return defaultValue;
    }

    public boolean hasChanged() { return changed; }

    // Writes every category (sorted by name) with its entries (sorted by key), each after its comment.
    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        // Subcategories come out as flat blocks with dotted names, where Forge nests them; load
        // maps "a.b {" and a nested "a {" "b {" to the same key.
        for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet()) {
            out.append(quote(cat.getKey())).append(" {\n");
            boolean first = true;
            for (Map.Entry<String, Property> e : cat.getValue().entrySet()) {
                Property p = e.getValue();
                if (p.comment != null) {
                    if (!first) out.append('\n');
                    for (String c : p.comment.split("\n")) out.append("    # ").append(c).append('\n');
                }
                out.append("    ").append(p.type).append(':').append(quote(e.getKey())).append('=').append(p.value).append('\n');
                first = false;
            }
            out.append("}\n\n\n");
        }
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }

    private Map<String, Property> category(String name) { return categories.computeIfAbsent(name, k -> new TreeMap<>()); }

    // The entry, created with the default (and marking the file changed) when missing.
    private Property get(String category, String name, char type, String defaultValue) {
        Map<String, Property> cat = category(category.toLowerCase());
        Property p = cat.get(name);
        if (p == null) {
            p = new Property(type, defaultValue);
            cat.put(name, p);
            changed = true;
        }
        return p;
    }

    private static String quote(String s) { return s.matches("[A-Za-z0-9_.\\-]+") ? s : "\"" + s + "\""; }
    private static String unquote(String s) { return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
}
