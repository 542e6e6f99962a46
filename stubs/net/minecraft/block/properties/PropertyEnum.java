// Stand-in for Minecraft 1.12.2 net.minecraft.block.properties.PropertyEnum: a property over enum values named by IStringSerializable.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    /**
     * Does not check that value names are distinct, while the real PropertyEnum throws
     * IllegalArgumentException when two values share a name.
     */
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) { super(name, valueClass, allowed); }

    @Override public String func_177702_a(T value) { return value.func_176610_l(); }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Collection<T> values) {
        return new PropertyEnum<T>(name, clazz, values);
    }
    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values) {
        return func_177708_a(name, clazz, Arrays.asList(values));
    }
}
