// Stand-in for Minecraft 1.12.2 net.minecraft.block.properties.PropertyDirection: a property over facings.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
    /** The four horizontal facings in Minecraft's order (north, south, west, east). */
    public static final Collection<EnumFacing> HORIZONTAL = Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);

    protected PropertyDirection(String name, Collection<EnumFacing> values) { super(name, EnumFacing.class, values); }

    public static PropertyDirection func_177712_a(String name, Collection<EnumFacing> values) { return new PropertyDirection(name, values); }
}
