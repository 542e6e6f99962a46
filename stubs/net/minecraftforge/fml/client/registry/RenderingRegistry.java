// Stand-in for Forge 1.12.2 net.minecraftforge.fml.client.registry.RenderingRegistry: keeps the render factory of each entity class.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    // host: the factory registered for exactly this class, or null
    public static IRenderFactory<? extends Entity> factory(Class<? extends Entity> entityClass) { return FACTORIES.get(entityClass); }
}
