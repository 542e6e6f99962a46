// Stand-in for Minecraft 1.12.2 net.minecraft.util.EnumFacing: the six directions, with horizontal indices and offsets.
package net.minecraft.util;

import java.util.Locale;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, 0, -1, 0), UP(1, 0, -1, 0, 1, 0), NORTH(2, 3, 2, 0, 0, -1),
    SOUTH(3, 2, 0, 0, 0, 1), WEST(4, 5, 1, -1, 0, 0), EAST(5, 4, 3, 1, 0, 0);

    public static final EnumFacing[] field_82609_l = values();
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index, opposite, horizontalIndex, dx, dy, dz;

    EnumFacing(int index, int opposite, int horizontalIndex, int dx, int dy, int dz) {
        this.index = index; this.opposite = opposite; this.horizontalIndex = horizontalIndex;
        this.dx = dx; this.dy = dy; this.dz = dz;
    }

    public int func_176745_a() { return index; }
    public int func_176736_b() { return horizontalIndex; }
    public EnumFacing func_176734_d() { return field_82609_l[opposite]; }
    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }
    public boolean isHorizontal() { return horizontalIndex >= 0; }

    /** Clockwise seen from above; vertical facings stay as they are. */
    public EnumFacing func_176746_e() { return isHorizontal() ? field_176754_o[(horizontalIndex + 1) & 3] : this; }
    /**
     * Like func_176746_e, this gives back DOWN and UP unchanged in this stub. Minecraft throws
     * IllegalStateException for vertical facings in both turns.
     */
    public EnumFacing func_176735_f() { return isHorizontal() ? field_176754_o[(horizontalIndex + 3) & 3] : this; }

    public static EnumFacing func_82600_a(int index) { return field_82609_l[Math.abs(index % field_82609_l.length)]; }
    public static EnumFacing func_176731_b(int horizontal) { return field_176754_o[Math.abs(horizontal % field_176754_o.length)]; }

    @Override public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }
    @Override public String toString() { return func_176610_l(); }
}
