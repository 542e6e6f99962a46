// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelBase: an entity model made of parts, posed each frame.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public List<ModelRenderer> field_78092_r = new ArrayList<>(); // boxList: every part made for this model
    public int field_78090_t = 64, field_78089_u = 32; // textureWidth, textureHeight

    // setRotationAngles
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {}

    // copyModelAngles: angles and rotation point of source onto dest
    public static void func_178685_a(ModelRenderer source, ModelRenderer dest) {
        dest.field_78795_f = source.field_78795_f; dest.field_78796_g = source.field_78796_g; dest.field_78808_h = source.field_78808_h;
        dest.field_78800_c = source.field_78800_c; dest.field_78797_d = source.field_78797_d; dest.field_78798_e = source.field_78798_e;
    }

    // a part with one box at a rotation point
    protected ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float size, float px, float py, float pz) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78790_a(x, y, z, w, h, d, size);
        r.func_78793_a(px, py, pz);
        return r;
    }
}
