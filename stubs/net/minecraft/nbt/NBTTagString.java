// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagString: a string tag (modified UTF-8 on the wire).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private String data;

    public NBTTagString() { this(""); }
    public NBTTagString(String data) {
        if (data == null) throw new NullPointerException("Null string not allowed");
        this.data = data;
    }

    public String func_150285_a_() { return data; }
    @Override public byte func_74732_a() { return 8; }
    @Override public NBTBase func_74737_b() { return new NBTTagString(data); }
    @Override public boolean func_82582_d() { return data.isEmpty(); }
    @Override void writePayload(DataOutput out) throws IOException { out.writeUTF(data); }
    /**
     * Unlike Minecraft's, this read charges nothing to an NBT size tracker, so no size limit
     * applies.
     */
    @Override void readPayload(DataInput in, int depth) throws IOException { data = in.readUTF(); }

    @Override public boolean equals(Object o) { return o instanceof NBTTagString && data.equals(((NBTTagString) o).data); }
    @Override public int hashCode() { return data.hashCode(); }
    @Override public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
