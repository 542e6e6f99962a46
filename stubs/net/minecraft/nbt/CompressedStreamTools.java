// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.CompressedStreamTools: gzip-compressed NBT files and plain stream IO.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        try { return NBTTagCompound.read(data); } finally { data.close(); }
    }

    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        try { tag.write(data); } finally { data.close(); }
    }

    /** Host: reads a gzip NBT file; null when the file does not exist. */
    public static NBTTagCompound readFile(File file) throws IOException {
        if (!file.isFile()) return null;
        return func_74796_a(new FileInputStream(file));
    }

    /** Host: writes a gzip NBT file through a temporary file, replacing the old one. */
    public static void writeFile(NBTTagCompound tag, File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        File tmp = new File(file.getAbsolutePath() + "_tmp");
        func_74799_a(tag, new FileOutputStream(tmp));
        if (file.exists() && !file.delete()) throw new IOException("Could not replace " + file);
        if (!tmp.renameTo(file)) throw new IOException("Could not write " + file);
    }
}
