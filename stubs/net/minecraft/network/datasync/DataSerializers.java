// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataSerializers: the value types entities sync.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final DataSerializer<Byte> field_187191_a = v -> v;
    public static final DataSerializer<Integer> field_187192_b = v -> v;
    public static final DataSerializer<Float> field_187193_c = v -> v;
    public static final DataSerializer<String> field_187194_d = v -> v;
    public static final DataSerializer<Boolean> field_187198_h = v -> v;
}
