// Stand-in for Forge 1.12.2 net.minecraftforge.registries.ForgeRegistry: keeps values by registry name and hands each to the game's own table.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

/**
 * Registers values by name, rejecting null names and repeated names or objects, then forwards each
 * value to its sink; this stub assigns no integer IDs, unlike Forge.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Function<V, ResourceLocation> namer;
    private final Consumer<V> sink;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type, Function<V, ResourceLocation> namer, Consumer<V> sink) {
        this.type = type; this.namer = namer; this.sink = sink;
    }

    public Class<V> getRegistrySuperType() { return type; }

    public void register(V value) {
        ResourceLocation name = namer.apply(value);
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = values.get(name);
        if (old != null) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + value + ".");
        if (values.containsValue(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice, using the name " + name + ".");
        values.put(name, value);
        sink.accept(value);
    }

    @SafeVarargs public final void registerAll(V... list) { for (V v : list) register(v); }

    public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }
    public V getValue(ResourceLocation key) { return values.get(key); }
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : values.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(values.keySet()); }
}
