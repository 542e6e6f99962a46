// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagFloat: a float tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike Minecraft's tag, equals and hashCode here are Object's, not value-based.
 */
public class NBTTagFloat extends NBTPrimitive {
    private float data;

    public NBTTagFloat(float data) { this.data = data; }

    @Override public byte func_74732_a() { return 5; }
    @Override public NBTBase func_74737_b() { return new NBTTagFloat(data); }
    @Override void writePayload(DataOutput out) throws IOException { out.writeFloat(data); }
    @Override void readPayload(DataInput in, int depth) throws IOException { data = in.readFloat(); }

    @Override public long func_150291_c() { return (long) data; }
    @Override public double func_150286_g() { return data; }
    @Override public String toString() { return data + "f"; }
}
