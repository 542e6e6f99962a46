// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityItem: a dropped stack that falls, ages out after 5 minutes and is picked up by players.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay;
    private int health = 5;

    public EntityItem(World world) { super(world); func_70105_a(0.25F, 0.25F); }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = (float) (Math.random() * 360.0D);
        field_70159_w = Math.random() * 0.2D - 0.1D;
        field_70181_x = 0.2D;
        field_70179_y = Math.random() * 0.2D - 0.1D;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) { this(world, x, y, z); func_92058_a(stack); }

    @Override protected void func_70088_a() { }

    public ItemStack func_92059_d() { return stack; }
    public void func_92058_a(ItemStack value) { stack = value == null ? ItemStack.field_190927_a : value; }
    public void func_174869_p() { pickupDelay = 10; }
    public void func_174867_a(int ticks) { pickupDelay = ticks; }

    @Override public void func_70071_h_() {
        if (stack.func_190926_b()) { func_70106_y(); return; }
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        // In water the stub's items rise toward 0.06 per tick, while Minecraft 1.12.2 keeps
        // pulling them down by 0.04 there too.
        if (!func_70090_H()) field_70181_x -= 0.04D; else field_70181_x = Math.min(field_70181_x + 0.01D, 0.06D);
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        // A fixed 0.588 (0.6 × 0.98) on any ground, where Minecraft uses the slipperiness of the
        // block under the item, so ice slides further there.
        float friction = field_70122_E ? 0.588F : 0.98F;
        field_70159_w *= friction; field_70181_x *= 0.98D; field_70179_y *= friction;
        if (field_70122_E) field_70181_x *= -0.5D;
        if (field_70170_p.field_72995_K) return;
        // Age always counts up here; Minecraft skips the count when age is -32768, which keeps
        // such items forever.
        if (++age >= 6000) { func_70106_y(); return; }
        if (pickupDelay == 0) {
            for (EntityPlayer player : field_70170_p.field_73010_i) {
                if (player.field_70128_L || player.func_175149_v() || player.func_110143_aJ() <= 0.0F) continue;
                if (!player.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D).func_72326_a(func_174813_aQ())) continue;
                func_70100_b_(player);
                if (field_70128_L) return;
            }
        }
    }

    // onCollideWithPlayer: as much of the stack as fits goes into the player's inventory
    public void func_70100_b_(EntityPlayer player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || stack.func_190926_b()) return;
        player.field_71071_by.func_70441_a(stack);
        if (stack.func_190926_b()) func_70106_y();
    }

    @Override public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        if (source.func_76347_k() && func_70045_F()) return false;
        health = (int) (health - amount);
        if (health <= 0) func_70106_y();
        return false;
    }

    @Override public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74777_a("Health", (short) health);
        nbt.func_74777_a("Age", (short) age);
        nbt.func_74777_a("PickupDelay", (short) pickupDelay);
        if (!stack.func_190926_b()) nbt.func_74782_a("Item", stack.func_77955_b(new NBTTagCompound()));
    }

    @Override public void func_70037_a(NBTTagCompound nbt) {
        health = nbt.func_74765_d("Health");
        age = nbt.func_74765_d("Age");
        if (nbt.func_74764_b("PickupDelay")) pickupDelay = nbt.func_74765_d("PickupDelay");
        func_92058_a(new ItemStack(nbt.func_74775_l("Item")));
        if (stack.func_190926_b()) func_70106_y();
    }
}
