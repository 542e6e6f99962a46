// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.attributes.RangedAttribute: attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        // No range checks here; Minecraft throws IllegalArgumentException when the minimum exceeds
        // the maximum or the default lies outside them.
        this.parent = parent; this.name = name; this.defaultValue = defaultValue;
        this.minimumValue = minimumValue; this.maximumValue = maximumValue;
    }

    public String func_111108_a() { return name; }
    public double func_111110_b() { return defaultValue; }
    public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
    @Override public String toString() { return name; }
}
