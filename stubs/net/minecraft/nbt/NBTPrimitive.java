// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTPrimitive: numeric tags readable as any number type.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    public abstract long func_150291_c();
    public abstract double func_150286_g();
    public int func_150287_d() { return (int) func_150291_c(); }
    public short func_150289_e() { return (short) func_150291_c(); }
    public byte func_150290_f() { return (byte) func_150291_c(); }
    public float func_150288_h() { return (float) func_150286_g(); }

    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Double.compare(((NBTPrimitive) o).func_150286_g(), func_150286_g()) == 0
                && ((NBTPrimitive) o).func_150291_c() == func_150291_c();
    }
    /**
     * Hash values differ from Minecraft's, which combine only the type id and the stored value.
     */
    @Override public int hashCode() { return Long.hashCode(func_150291_c()) ^ Double.hashCode(func_150286_g()) ^ func_74732_a(); }
}
