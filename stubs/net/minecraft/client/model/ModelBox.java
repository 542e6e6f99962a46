// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelBox: one cuboid of a model part.
package net.minecraft.client.model;

public class ModelBox {
    public final float field_78252_a, field_78250_b, field_78251_c; // posX1, posY1, posZ1
    public final float field_78248_d, field_78249_e, field_78246_f; // posX2, posY2, posZ2
    // host: texture offset and the size grown by the scale factor
    public final int textureU, textureV;
    public final float delta;

    public ModelBox(int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
        field_78252_a = x; field_78250_b = y; field_78251_c = z;
        field_78248_d = x + dx; field_78249_e = y + dy; field_78246_f = z + dz;
        textureU = texU; textureV = texV; this.delta = delta;
    }
}
