// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataSerializers: the value types entities sync.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final DataSerializer<Integer> field_187192_b = v -> v;
}
