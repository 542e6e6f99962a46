// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.entity.RenderLivingBase: a living entity's model, posed and scaled before drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    protected ModelBase field_77045_g; // mainModel

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    public ModelBase func_177087_b() { return field_77045_g; } // getMainModel

    protected void func_77041_b(T entity, float partialTicks) {} // preRenderCallback

    // doRender without pixels: resets the GL colour and scale, runs preRenderCallback and poses the model for this tick.
    @Override public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.reset();
        func_77041_b(entity, partialTicks);
        field_77045_g.func_78087_a(0F, 0F, entity.field_70173_aa + partialTicks, 0F, 0F, 0.0625F, entity);
    }
}
