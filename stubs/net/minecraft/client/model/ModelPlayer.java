// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelPlayer: the biped with sleeve, trouser and jacket layers (64x64 skin).
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Unlike Minecraft's ModelPlayer, there are no ear or cape parts, and posing sets no cape
 * position; the layers and limbs otherwise use the vanilla boxes and rotation points.
 */
public class ModelPlayer extends ModelBiped {
    public ModelRenderer field_178734_a; // bipedLeftArmwear
    public ModelRenderer field_178732_b; // bipedRightArmwear
    public ModelRenderer field_178733_c; // bipedLeftLegwear
    public ModelRenderer field_178731_d; // bipedRightLegwear
    public ModelRenderer field_178730_v; // bipedBodyWear

    public ModelPlayer(float modelSize, boolean smallArms) {
        super(modelSize, 0F, 64, 64);
        int arm = smallArms ? 3 : 4;
        float armY = smallArms ? 2.5F : 2F;
        field_178724_i = part(32, 48, -1, -2, -2, arm, 12, 4, modelSize, 5, armY, 0);
        field_178723_h = part(40, 16, smallArms ? -2 : -3, -2, -2, arm, 12, 4, modelSize, -5, armY, 0);
        field_178734_a = part(48, 48, -1, -2, -2, arm, 12, 4, modelSize + 0.25F, 5, armY, 0);
        field_178732_b = part(40, 32, smallArms ? -2 : -3, -2, -2, arm, 12, 4, modelSize + 0.25F, -5, armY, 10);
        field_178722_k = part(16, 48, -2, 0, -2, 4, 12, 4, modelSize, 1.9F, 12, 0);
        field_178733_c = part(0, 48, -2, 0, -2, 4, 12, 4, modelSize + 0.25F, 1.9F, 12, 0);
        field_178731_d = part(0, 32, -2, 0, -2, 4, 12, 4, modelSize + 0.25F, -1.9F, 12, 0);
        field_178730_v = part(16, 32, -4, 0, -2, 8, 12, 4, modelSize + 0.25F, 0, 0, 0);
    }

    // The overlay layers follow the limbs and body.
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        func_178685_a(field_178722_k, field_178733_c);
        func_178685_a(field_178721_j, field_178731_d);
        func_178685_a(field_178724_i, field_178734_a);
        func_178685_a(field_178723_h, field_178732_b);
        func_178685_a(field_78115_e, field_178730_v);
    }
}
