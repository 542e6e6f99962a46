// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelBlaze: a head circled by twelve rods in three rings.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/**
 * Poses the head and the twelve rods as vanilla does, but has no render method, so nothing draws
 * the parts.
 */
public class ModelBlaze extends ModelBase {
    private final ModelRenderer[] field_78106_a = new ModelRenderer[12]; // blazeSticks
    private final ModelRenderer field_78105_b; // blazeHead

    public ModelBlaze() {
        for (int i = 0; i < 12; i++) { field_78106_a[i] = new ModelRenderer(this, 0, 16); field_78106_a[i].func_78789_a(0, 0, 0, 2, 8, 2); }
        field_78105_b = new ModelRenderer(this, 0, 0);
        field_78105_b.func_78789_a(-4, -4, -4, 8, 8, 8);
    }

    // The rings turn with age: the top one backwards, at radius 9, 7 and 5.
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        float[] start = {ageInTicks * (float) Math.PI * -0.1F, 0.7853982F + ageInTicks * (float) Math.PI * 0.03F, 0.47123894F + ageInTicks * (float) Math.PI * -0.05F};
        float[] radius = {9F, 7F, 5F};
        for (int i = 0; i < 12; i++) {
            int ring = i / 4;
            float angle = start[ring] + i % 4;
            ModelRenderer stick = field_78106_a[i];
            // Uses Math.cos and Math.sin, unlike vanilla's table-based MathHelper, so positions
            // can differ slightly in the last digits.
            stick.field_78797_d = ring == 0 ? -2F + (float) Math.cos((i * 2 + ageInTicks) * 0.25F)
                    : ring == 1 ? 2F + (float) Math.cos((i * 2 + ageInTicks) * 0.25F) : 11F + (float) Math.cos((i * 1.5F + ageInTicks) * 0.5F);
            stick.field_78800_c = (float) Math.cos(angle) * radius[ring];
            stick.field_78798_e = (float) Math.sin(angle) * radius[ring];
        }
        field_78105_b.field_78796_g = netHeadYaw * 0.017453292F;
        field_78105_b.field_78795_f = headPitch * 0.017453292F;
    }
}
