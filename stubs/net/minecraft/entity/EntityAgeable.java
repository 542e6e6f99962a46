// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityAgeable: a creature with an age (negative while a child).
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    protected int field_175504_a;

    public EntityAgeable(World world) { super(world); }

    public abstract EntityAgeable func_90011_a(EntityAgeable partner);

    @Override public boolean func_70631_g_() { return field_175504_a < 0; }

    @Override public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            // Only the counter moves here; the game also updates the child flag and size, and
            // calls onGrowingAdult when the age reaches zero.
            if (field_175504_a < 0) ++field_175504_a; else if (field_175504_a > 0) --field_175504_a;
        }
    }

    @Override public void func_70014_b(NBTTagCompound nbt) { super.func_70014_b(nbt); nbt.func_74768_a("Age", field_175504_a); }
    @Override public void func_70037_a(NBTTagCompound nbt) { super.func_70037_a(nbt); field_175504_a = nbt.func_74762_e("Age"); }
}
