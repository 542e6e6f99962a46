// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.AxisAlignedBB: an axis-aligned box with offsets, growth and collision offsets.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2); field_72338_b = Math.min(y1, y2); field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2); field_72337_e = Math.max(y1, y2); field_72334_f = Math.max(z1, z2);
    }
    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }
    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    public AxisAlignedBB func_186670_a(BlockPos pos) { return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

    /** Grows on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    public AxisAlignedBB func_186662_g(double v) { return func_72314_b(v, v, v); }

    /** Stretches toward the sign of each amount (a moving box's swept volume). */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
        if (x < 0) x1 += x; else x2 += x;
        if (y < 0) y1 += y; else y2 += y;
        if (z < 0) z1 += z; else z2 += z;
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return field_72340_a < x2 && field_72336_d > x1 && field_72338_b < y2 && field_72337_e > y1 && field_72339_c < z2 && field_72334_f > z1;
    }
    public boolean func_72326_a(AxisAlignedBB o) {
        return func_186668_a(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
    }

    /** How far the box {@code other} may move by {@code offset} on X before touching this box. */
    public double func_72316_a(AxisAlignedBB other, double offset) {
        if (other.field_72337_e <= field_72338_b || other.field_72338_b >= field_72337_e
                || other.field_72334_f <= field_72339_c || other.field_72339_c >= field_72334_f) return offset;
        if (offset > 0 && other.field_72336_d <= field_72340_a) return Math.min(offset, field_72340_a - other.field_72336_d);
        if (offset < 0 && other.field_72340_a >= field_72336_d) return Math.max(offset, field_72336_d - other.field_72340_a);
        return offset;
    }
    public double func_72323_b(AxisAlignedBB other, double offset) {
        if (other.field_72336_d <= field_72340_a || other.field_72340_a >= field_72336_d
                || other.field_72334_f <= field_72339_c || other.field_72339_c >= field_72334_f) return offset;
        if (offset > 0 && other.field_72337_e <= field_72338_b) return Math.min(offset, field_72338_b - other.field_72337_e);
        if (offset < 0 && other.field_72338_b >= field_72337_e) return Math.max(offset, field_72337_e - other.field_72338_b);
        return offset;
    }
    public double func_72322_c(AxisAlignedBB other, double offset) {
        if (other.field_72336_d <= field_72340_a || other.field_72340_a >= field_72336_d
                || other.field_72337_e <= field_72338_b || other.field_72338_b >= field_72337_e) return offset;
        if (offset > 0 && other.field_72334_f <= field_72339_c) return Math.min(offset, field_72339_c - other.field_72334_f);
        if (offset < 0 && other.field_72339_c >= field_72334_f) return Math.max(offset, field_72334_f - other.field_72339_c);
        return offset;
    }

    /**
     * Coordinates are compared with == in this stub, so 0.0 and -0.0 count as equal and a NaN
     * coordinate never matches. Minecraft compares each coordinate with Double.compare, which
     * treats both cases the other way.
     */
    @Override public boolean equals(Object o) {
        if (!(o instanceof AxisAlignedBB)) return false;
        AxisAlignedBB b = (AxisAlignedBB) o;
        return b.field_72340_a == field_72340_a && b.field_72338_b == field_72338_b && b.field_72339_c == field_72339_c
                && b.field_72336_d == field_72336_d && b.field_72337_e == field_72337_e && b.field_72334_f == field_72334_f;
    }
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new double[]{field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f});
    }
    @Override public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
