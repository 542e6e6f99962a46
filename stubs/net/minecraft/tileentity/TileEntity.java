// Stand-in for Minecraft 1.12.2 net.minecraft.tileentity.TileEntity: per-block data with its world, position and NBT read/write, plus the id registry.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> KEYS = new HashMap<Class<? extends TileEntity>, ResourceLocation>();

    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    /** Host: set by markDirty, so the holder knows the data changed since it was last saved. */
    public boolean dirty;

    /** Registers a tile entity class under an id (Forge's GameRegistry.registerTileEntity calls this). */
    public static void func_190560_a(String id, Class<? extends TileEntity> clazz) {
        ResourceLocation key = new ResourceLocation(id);
        Class<? extends TileEntity> old = REGISTRY.get(key);
        if (old != null && old != clazz) throw new IllegalArgumentException("Duplicate tile entity id " + key + " for " + clazz + " and " + old);
        REGISTRY.put(key, clazz);
        KEYS.put(clazz, key);
    }

    @Nullable public static ResourceLocation func_190559_a(Class<? extends TileEntity> clazz) { return KEYS.get(clazz); }

    /** Creates a tile entity from saved data by its "id", or null when the id is unknown. */
    @Nullable public static TileEntity func_190200_a(World world, NBTTagCompound nbt) {
        Class<? extends TileEntity> clazz = REGISTRY.get(new ResourceLocation(nbt.func_74779_i("id")));
        if (clazz == null) return null;
        try {
            TileEntity te = clazz.getDeclaredConstructor().newInstance();
            te.func_145834_a(world);
            te.func_145839_a(nbt);
            return te;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create tile entity " + clazz, e);
        }
    }

    public void func_145834_a(World world) { field_145850_b = world; }
    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }

    public void func_145839_a(NBTTagCompound nbt) {
        field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        ResourceLocation key = KEYS.get(getClass());
        if (key == null) throw new IllegalStateException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", key.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void func_70296_d() { dirty = true; }
}
