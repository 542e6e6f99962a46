// Stand-in for Minecraft 1.12.2 net.minecraft.block.material.Material: what a block is made of (air, liquid, plant, solid...).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material("air", false, false, true);
    public static final Material field_151577_b = new Material("grass", true, false, false);
    public static final Material field_151578_c = new Material("ground", true, false, false);
    public static final Material field_151575_d = new Material("wood", true, false, false);
    public static final Material field_151576_e = new Material("rock", true, false, false);
    public static final Material field_151573_f = new Material("iron", true, false, false);
    public static final Material field_151574_g = new Material("anvil", true, false, false);
    public static final Material field_151586_h = new Material("water", false, true, true);
    public static final Material field_151587_i = new Material("lava", false, true, true);
    public static final Material field_151584_j = new Material("leaves", true, false, false);
    public static final Material field_151585_k = new Material("plants", false, false, false);
    public static final Material field_151582_l = new Material("vine", false, false, true);
    public static final Material field_151580_n = new Material("cloth", true, false, false);
    public static final Material field_151595_p = new Material("sand", true, false, false);
    public static final Material field_151594_q = new Material("circuits", false, false, false);
    public static final Material field_151592_s = new Material("glass", true, false, false);
    public static final Material field_151588_w = new Material("ice", true, false, false);
    public static final Material field_151598_x = new Material("packed_ice", true, false, false);
    public static final Material field_151597_y = new Material("snow", false, false, true);
    public static final Material field_151596_z = new Material("crafted_snow", true, false, false);
    public static final Material field_151571_B = new Material("clay", true, false, false);

    private final String name;
    private final boolean solid, liquid, replaceable;

    /**
     * Takes the three flags directly, while the real Material takes a map colour and gets
     * not-solid, liquid and replaceable behaviour from its own subclasses and setters.
     */
    public Material(String name, boolean solid, boolean liquid, boolean replaceable) {
        this.name = name; this.solid = solid; this.liquid = liquid; this.replaceable = replaceable;
    }

    public boolean func_76220_a() { return solid; }
    public boolean func_76224_d() { return liquid; }
    public boolean func_76230_c() { return solid; }
    public boolean func_76222_j() { return replaceable; }
    /**
     * Hard-codes glass, leaves and ice as not opaque, while the real Material reads a translucent
     * flag set on those materials.
     */
    public boolean func_76218_k() { return solid && this != field_151592_s && this != field_151584_j && this != field_151588_w; }

    /**
     * Returns the name passed in, while the real Material has no name and keeps Object's toString.
     */
    @Override public String toString() { return name; }
}
