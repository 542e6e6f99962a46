// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataSerializer: value type of a synced entity value.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {
    // copyValue: the stored copy of a value (values here are immutable, so the same object)
    T func_192717_a(T value);
}
