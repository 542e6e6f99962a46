// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    /** Appends a tag; tags of another type than the list's are refused, as Minecraft does. */
    public void func_74742_a(NBTBase tag) {
        // Throws here, where Minecraft only logs a warning and leaves the list unchanged.
        if (tag.func_74732_a() == 0) throw new IllegalArgumentException("Invalid TagEnd added to ListTag");
        // A tag of a mismatched type is dropped silently here; Minecraft also logs a warning for
        // it.
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    public int func_74745_c() { return tagList.size(); }
    public int func_150303_d() { return tagType; }
    @Override public boolean func_82582_d() { return tagList.isEmpty(); }

    public NBTTagCompound func_150305_b(int i) {
        NBTBase tag = i >= 0 && i < tagList.size() ? tagList.get(i) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }
    public double func_150309_d(int i) {
        NBTBase tag = i >= 0 && i < tagList.size() ? tagList.get(i) : null;
        return tag instanceof NBTTagDouble ? ((NBTTagDouble) tag).func_150286_g() : 0.0D;
    }
    public float func_150308_e(int i) {
        NBTBase tag = i >= 0 && i < tagList.size() ? tagList.get(i) : null;
        return tag instanceof NBTTagFloat ? ((NBTTagFloat) tag).func_150288_h() : 0.0F;
    }

    @Override public Iterator<NBTBase> iterator() { return tagList.iterator(); }

    @Override public byte func_74732_a() { return 9; }
    @Override public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override void writePayload(DataOutput out) throws IOException {
        tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.writePayload(out);
    }
    @Override void readPayload(DataInput in, int depth) throws IOException {
        // Both checks in this method throw IOException here, where Minecraft throws
        // RuntimeException with these messages.
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        tagType = in.readByte();
        int count = in.readInt();
        if (tagType == 0 && count > 0) throw new IOException("Missing type on ListTag");
        tagList = new ArrayList<NBTBase>(Math.max(0, Math.min(count, 1024)));
        for (int i = 0; i < count; i++) {
            NBTBase tag = NBTBase.create(tagType);
            tag.readPayload(in, depth + 1);
            tagList.add(tag);
        }
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagList && tagList.equals(((NBTTagList) o).tagList); }
    @Override public int hashCode() { return tagList.hashCode(); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) sb.append(i == 0 ? "" : ",").append(tagList.get(i));
        return sb.append(']').toString();
    }
}
