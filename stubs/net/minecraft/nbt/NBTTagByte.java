// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagByte: a byte tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive {
    private byte data;

    public NBTTagByte(byte data) { this.data = data; }

    @Override public byte func_74732_a() { return 1; }
    @Override public NBTBase func_74737_b() { return new NBTTagByte(data); }
    @Override void writePayload(DataOutput out) throws IOException { out.writeByte(data); }
    /**
     * No NBTSizeTracker is charged here, unlike Minecraft's read.
     */
    @Override void readPayload(DataInput in, int depth) throws IOException { data = in.readByte(); }

    @Override public long func_150291_c() { return (long) data; }
    @Override public double func_150286_g() { return data; }
    @Override public String toString() { return data + "b"; }
}
