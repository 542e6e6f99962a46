// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagByteArray: a byte array tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase {
    private byte[] data;

    public NBTTagByteArray(byte[] data) { this.data = data; }

    @Override public byte func_74732_a() { return 7; }
    @Override public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }
    @Override public boolean func_82582_d() { return data.length == 0; }
    @Override void writePayload(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
    @Override void readPayload(DataInput in, int depth) throws IOException { data = new byte[in.readInt()]; in.readFully(data); }

    @Override public boolean equals(Object o) { return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) o).data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    /**
     * Prints only the length here, where Minecraft lists each byte.
     */
    @Override public String toString() { return "[B;" + data.length + " bytes]"; }
}
