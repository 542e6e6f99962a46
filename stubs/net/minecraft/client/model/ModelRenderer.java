// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelRenderer: a model part with boxes, rotation point, angles and children.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78801_a = 64, field_78799_b = 32; // textureWidth, textureHeight
    public float field_78800_c, field_78797_d, field_78798_e; // rotationPointX, Y, Z
    public float field_78795_f, field_78796_g, field_78808_h; // rotateAngleX, Y, Z
    public boolean field_78809_i; // mirror
    public boolean field_78806_j = true; // showModel
    public List<ModelBox> field_78804_l = new ArrayList<>(); // cubeList
    public List<ModelRenderer> field_78805_m = new ArrayList<>(); // childModels
    private int textureOffsetX, textureOffsetY;

    public ModelRenderer(ModelBase model) {
        model.field_78092_r.add(this);
        func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) { this(model); func_78784_a(texOffX, texOffY); }

    public ModelRenderer func_78784_a(int x, int y) { textureOffsetX = x; textureOffsetY = y; return this; } // setTextureOffset

    public ModelRenderer func_78787_b(int width, int height) { field_78801_a = width; field_78799_b = height; return this; } // setTextureSize

    // addBox
    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        field_78804_l.add(new ModelBox(textureOffsetX, textureOffsetY, x, y, z, width, height, depth, 0F));
        return this;
    }

    // addBox with a scale factor that grows the box on every side
    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scaleFactor) {
        field_78804_l.add(new ModelBox(textureOffsetX, textureOffsetY, x, y, z, width, height, depth, scaleFactor));
    }

    public void func_78793_a(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; } // setRotationPoint

    public void func_78792_a(ModelRenderer child) { field_78805_m.add(child); } // addChild
}
