// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.entity.Render: draws one kind of entity (here: texture and pose only).
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c; // renderManager
    protected float field_76989_e; // shadowSize

    protected Render(RenderManager renderManager) { this.field_76990_c = renderManager; }

    @Nullable protected abstract ResourceLocation func_110775_a(T entity); // getEntityTexture

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {} // doRender

    // host: the texture this renderer uses for the entity
    public ResourceLocation texture(T entity) { return func_110775_a(entity); }
    // host: the shadow size given at construction
    public float shadowSize() { return field_76989_e; }
}
