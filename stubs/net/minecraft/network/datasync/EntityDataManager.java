// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.EntityDataManager: an entity's keyed synced values.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    // next key id per entity class, continuing the parent class's count as Minecraft does
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<Class<?>, Integer>();

    private final Entity entity;
    private final Map<DataParameter<?>, Object> values = new LinkedHashMap<DataParameter<?>, Object>();
    private boolean dirty;

    public EntityDataManager(Entity entity) { this.entity = entity; }

    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, DataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass())
            if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c); break; }
        // No upper bound is checked here; Minecraft throws IllegalArgumentException once an id
        // passes 254.
        NEXT_ID.put(owner, id + 1);
        return new DataParameter<T>(id, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " on " + entity.getClass().getName());
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unregistered data key " + key.func_187155_a() + " on " + entity.getClass().getName());
        return (T) values.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        Object old = func_187225_a(key);
        if (old == null ? value != null : !old.equals(value)) {
            // Only the dirty flag is set here; Minecraft also calls the entity's data-change
            // callback for the key.
            values.put(key, key.func_187156_b().func_192717_a(value));
            dirty = true;
        }
    }
}
