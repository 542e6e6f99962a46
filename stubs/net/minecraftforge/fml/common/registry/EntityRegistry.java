// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.EntityRegistry: registers mod entities by name.
package net.minecraftforge.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    private static final Map<ResourceLocation, Class<? extends Entity>> ENTITIES = new LinkedHashMap<>();
    private static final Map<Class<? extends Entity>, String> NAMES = new LinkedHashMap<>();

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
                                         int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (ENTITIES.containsKey(registryName)) throw new IllegalArgumentException("Entity " + registryName + " is already registered");
        ENTITIES.put(registryName, entityClass);
        NAMES.put(entityClass, entityName);
        EntityList.register(registryName, entityClass);
    }

    // host: every registered mod entity by registry name, in registration order
    public static Map<ResourceLocation, Class<? extends Entity>> entities() { return Collections.unmodifiableMap(ENTITIES); }
    // host: the short name given at registration (e.g. "pantheon_envoy")
    public static String name(Class<? extends Entity> type) { return NAMES.get(type); }
}
