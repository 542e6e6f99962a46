// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.entity.RenderManager: the renderer of each entity class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>(); // entityRenderMap

    // getEntityRenderObject: the renderer of the entity's class or nearest superclass, made from its registered factory
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        for (Class<?> c = entity.getClass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Class<? extends Entity> type = (Class<? extends Entity>) c;
            Render<? extends Entity> render = field_78729_o.get(type);
            if (render == null) {
                IRenderFactory<? extends Entity> factory = RenderingRegistry.factory(type);
                if (factory == null) continue;
                render = factory.createRenderFor(this);
                field_78729_o.put(type, render);
            }
            return (Render<T>) render;
        }
        return null;
    }
}
