// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelQuadruped: head, body and four legs with vanilla boxes and walk.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Unlike the game's class, there is no render override, so a baby's smaller, offset head is not
 * drawn; boxes, pivots and walk angles match.
 */
public class ModelQuadruped extends ModelBase {
    public ModelRenderer field_78150_a; // head
    public ModelRenderer field_78148_b; // body
    public ModelRenderer field_78149_c, field_78146_d, field_78147_e, field_78144_f; // legs 1..4

    public ModelQuadruped(int height, float scale) {
        field_78150_a = part(0, 0, -4, -4, -8, 8, 8, 8, scale, 0, 18 - height, -6);
        field_78148_b = part(28, 8, -5, -10, -7, 10, 16, 8, scale, 0, 17 - height, 2);
        field_78149_c = part(0, 16, -2, 0, -2, 4, height, 4, scale, -3, 24 - height, 7);
        field_78146_d = part(0, 16, -2, 0, -2, 4, height, 4, scale, 3, 24 - height, 7);
        field_78147_e = part(0, 16, -2, 0, -2, 4, height, 4, scale, -3, 24 - height, -5);
        field_78144_f = part(0, 16, -2, 0, -2, 4, height, 4, scale, 3, 24 - height, -5);
    }

    // Head follows yaw and pitch, the body lies level, diagonal legs swing together.
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        field_78150_a.field_78795_f = headPitch * 0.017453292F;
        field_78150_a.field_78796_g = netHeadYaw * 0.017453292F;
        field_78148_b.field_78795_f = (float) Math.PI / 2F;
        float a = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        float b = (float) Math.cos(limbSwing * 0.6662F + Math.PI) * 1.4F * limbSwingAmount;
        field_78149_c.field_78795_f = a; field_78146_d.field_78795_f = b; field_78147_e.field_78795_f = b; field_78144_f.field_78795_f = a;
    }
}
