// Stand-in for Minecraft 1.12.2 net.minecraft.util.registry.RegistryNamespaced: objects by name and by numeric id.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byName = new LinkedHashMap<K, V>();
    private final Map<V, K> names = new IdentityHashMap<V, K>();
    private final Map<V, Integer> ids = new IdentityHashMap<V, Integer>();
    private final Map<Integer, V> byId = new HashMap<Integer, V>();
    private final List<V> values = new ArrayList<V>();
    private final Runnable bootstrap;
    private boolean booted;

    public RegistryNamespaced() { this(null); }

    /** Host: {@code bootstrap} runs once before the first lookup (it loads the vanilla entries). */
    public RegistryNamespaced(Runnable bootstrap) { this.bootstrap = bootstrap; }

    /**
     * Lookups and iteration run the bootstrap once first; Minecraft's registry has no such hook.
     */
    private void boot() {
        if (!booted && bootstrap != null) { booted = true; bootstrap.run(); }
    }

    public void func_177775_a(int id, K key, V value) {
        V old = byName.get(key);
        if (old != null && old != value) throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value + ".");
        byName.put(key, value);
        names.put(value, key);
        ids.put(value, id);
        byId.put(id, value);
        values.add(value);
    }

    /** Host: registers with the next free id. */
    public int register(K key, V value) {
        int id = 0;
        while (byId.containsKey(id)) id++;
        func_177775_a(id, key, value);
        return id;
    }

    public V func_82594_a(K key) { boot(); return byName.get(key); }
    public int func_148757_b(V value) { boot(); Integer id = ids.get(value); return id == null ? -1 : id; }
    /**
     * Iterates in registration order, not in id order as Minecraft's registry does.
     */
    @Override public Iterator<V> iterator() { boot(); return Collections.unmodifiableList(values).iterator(); }
}
