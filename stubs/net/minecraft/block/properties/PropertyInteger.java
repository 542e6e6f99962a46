// Stand-in for Minecraft 1.12.2 net.minecraft.block.properties.PropertyInteger: a property over an integer range.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
    protected PropertyInteger(String name, int min, int max) { super(name, Integer.class, range(name, min, max)); }

    private static List<Integer> range(String name, int min, int max) {
        // Minecraft's checks, but one message for both failures where Minecraft has two.
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List<Integer> values = new ArrayList<Integer>();
        for (int i = min; i <= max; i++) values.add(i);
        return values;
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }
}
