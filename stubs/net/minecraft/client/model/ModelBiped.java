// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelBiped: head, body, arms and legs with vanilla boxes and walking pose.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Builds the seven biped parts with vanilla boxes, texture offsets and rotation points, and poses
 * them only from the walk, age and head arguments.
 */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c; // bipedHead
    public ModelRenderer field_178720_f; // bipedHeadwear
    public ModelRenderer field_78115_e; // bipedBody
    public ModelRenderer field_178723_h; // bipedRightArm
    public ModelRenderer field_178724_i; // bipedLeftArm
    public ModelRenderer field_178721_j; // bipedRightLeg
    public ModelRenderer field_178722_k; // bipedLeftLeg

    public ModelBiped() { this(0F); }
    public ModelBiped(float modelSize) { this(modelSize, 0F, 64, 32); }

    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, modelSize, 0, yOffset, 0);
        field_178720_f = part(32, 0, -4, -8, -4, 8, 8, 8, modelSize + 0.5F, 0, yOffset, 0);
        field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, modelSize, 0, yOffset, 0);
        field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4, modelSize, -5, 2 + yOffset, 0);
        field_178724_i = new ModelRenderer(this, 40, 16);
        field_178724_i.field_78809_i = true;
        field_178724_i.func_78790_a(-1, -2, -2, 4, 12, 4, modelSize);
        field_178724_i.func_78793_a(5, 2 + yOffset, 0);
        field_178721_j = part(0, 16, -2, 0, -2, 4, 12, 4, modelSize, -1.9F, 12 + yOffset, 0);
        field_178722_k = new ModelRenderer(this, 0, 16);
        field_178722_k.field_78809_i = true;
        field_178722_k.func_78790_a(-2, 0, -2, 4, 12, 4, modelSize);
        field_178722_k.func_78793_a(1.9F, 12 + yOffset, 0);
    }

    // Head follows yaw and pitch; arms and legs swing with the walk; arms sway slightly with age.
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        // Unlike vanilla ModelBiped, this pose has no sneaking, riding, arm swing, held-item arm
        // pose or elytra flight, so the entity argument is never read.
        field_78116_c.field_78796_g = netHeadYaw * 0.017453292F;
        field_78116_c.field_78795_f = headPitch * 0.017453292F;
        field_78115_e.field_78796_g = 0F;
        float walk = limbSwing * 0.6662F;
        field_178723_h.field_78795_f = (float) Math.cos(walk + Math.PI) * 2F * limbSwingAmount * 0.5F;
        field_178724_i.field_78795_f = (float) Math.cos(walk) * 2F * limbSwingAmount * 0.5F;
        field_178723_h.field_78796_g = 0F; field_178724_i.field_78796_g = 0F;
        field_178723_h.field_78808_h = 0F; field_178724_i.field_78808_h = 0F;
        field_178721_j.field_78795_f = (float) Math.cos(walk) * 1.4F * limbSwingAmount;
        field_178722_k.field_78795_f = (float) Math.cos(walk + Math.PI) * 1.4F * limbSwingAmount;
        field_178721_j.field_78796_g = 0F; field_178722_k.field_78796_g = 0F;
        field_178723_h.field_78808_h += (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        field_178724_i.field_78808_h -= (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        field_178723_h.field_78795_f += (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        field_178724_i.field_78795_f -= (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        func_178685_a(field_78116_c, field_178720_f);
    }
}
