// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.MapStorage: the server's WorldSavedData, read from and written to <dir>/data/<name>.dat.
package net.minecraft.world.storage;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.CompressedStreamTools;

public class MapStorage {
    private final File dir;
    private final Map<String, WorldSavedData> loaded = new LinkedHashMap<String, WorldSavedData>();

    public MapStorage(File dir) { this.dir = dir; }

    private File file(String name) { return new File(dir, name + ".dat"); }

    /** The data of that name: already loaded, or read from its file with the class's (String) constructor; null when neither. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        if (data != null) return data;
        File file = file(name);
        if (!file.isFile()) return null;
        try {
            data = type.getConstructor(String.class).newInstance(name);
            data.func_76184_a(CompressedStreamTools.readFile(file).func_74775_l("data"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        loaded.put(name, data);
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) { loaded.put(name, data); }

    /** Writes every dirty data to its file. */
    public void func_75744_a() {
        for (WorldSavedData data : loaded.values()) {
            if (!data.func_76188_b()) continue;
            NBTTagCompound root = new NBTTagCompound();
            root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
            root.func_74768_a("DataVersion", 1343);
            try {
                CompressedStreamTools.writeFile(root, file(data.field_76190_i));
                data.func_76186_a(false);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }
}
