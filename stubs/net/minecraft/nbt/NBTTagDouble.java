// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagDouble: a double tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
    private double data;

    public NBTTagDouble(double data) { this.data = data; }

    @Override public byte func_74732_a() { return 6; }
    @Override public NBTBase func_74737_b() { return new NBTTagDouble(data); }
    @Override void writePayload(DataOutput out) throws IOException { out.writeDouble(data); }
    @Override void readPayload(DataInput in, int depth) throws IOException { data = in.readDouble(); }

    /**
     * Truncates toward zero: -1.5 gives -1, where Minecraft floors it to -2.
     */
    @Override public long func_150291_c() { return (long) data; }
    @Override public double func_150286_g() { return data; }
    @Override public String toString() { return data + "d"; }
}
