// Stand-in for Minecraft 1.12.2 net.minecraft.block.properties.PropertyHelper: name, value class and equality of a property.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    protected final List<T> allowed;

    protected PropertyHelper(String name, Class<T> valueClass, Collection<T> allowed) {
        this.name = name;
        this.valueClass = valueClass;
        this.allowed = Collections.unmodifiableList(new ArrayList<T>(allowed));
        if (this.allowed.isEmpty()) throw new IllegalArgumentException("Property " + name + " has no values");
    }

    @Override public String func_177701_a() { return name; }
    @Override public Class<T> func_177699_b() { return valueClass; }
    @Override public Collection<T> func_177700_c() { return allowed; }
    @Override public String func_177702_a(T value) { return String.valueOf(value); }

    /**
     * Compares allowed values as ordered lists, while the real properties keep them in sets, so
     * the order of values does not affect equality there.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PropertyHelper)) return false;
        PropertyHelper<?> p = (PropertyHelper<?>) o;
        return valueClass.equals(p.valueClass) && name.equals(p.name) && allowed.equals(p.allowed);
    }
    @Override public int hashCode() { return 31 * (31 * valueClass.hashCode() + name.hashCode()) + allowed.hashCode(); }
    @Override public String toString() { return name + allowed; }
}
