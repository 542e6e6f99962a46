// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.EntityPlayer: a player with inventory, capabilities, held items and persisted data.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz = new Container(field_71071_by.field_70462_a);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        func_70105_a(0.6F, 1.8F);
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
    }

    @Override public String func_70005_c_() { return name; }
    @Override public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    public abstract boolean func_175149_v();
    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    // players are moved by their client (the host here), never by the server's physics
    @Override protected boolean movesByPhysics() { return false; }

    // a dead player's body stays until it respawns
    @Override protected void func_70609_aI() { ++field_70725_aQ; }

    @Override public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }
    @Override public ItemStack func_184592_cb() { return field_71071_by.field_184439_c.get(0); }
    @Override public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    @Override public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        if (func_110143_aJ() <= 0.0F) return false;
        if (source.func_76350_n() && field_70170_p != null) {
            EnumDifficulty difficulty = field_70170_p.func_175659_aa();
            if (difficulty == EnumDifficulty.PEACEFUL) amount = 0.0F;
            else if (difficulty == EnumDifficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
            else if (difficulty == EnumDifficulty.HARD) amount = amount * 3.0F / 2.0F;
        }
        return amount != 0.0F && super.func_70097_a(source, amount);
    }

    // on death the inventory falls out (the body's held items are the inventory's)
    @Override public void func_70645_a(DamageSource cause) {
        boolean wasDead = field_70729_aU;
        super.func_70645_a(cause);
        // The inventory always drops here; Minecraft skips this under the keepInventory game rule
        // and first destroys items with the curse of vanishing.
        if (!wasDead && field_70729_aU && !func_175149_v() && field_70170_p != null && !field_70170_p.field_72995_K) field_71071_by.func_70436_m();
    }

    @Override protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) { }

    // dropItem: the stack is thrown from the player's eyes as an item entity
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b() || field_70170_p == null) return null;
        // The item keeps the constructor's random scatter instead of Minecraft's throw along the
        // player's look direction, and traceItem is ignored, so no thrower is recorded.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.func_174867_a(40);
        field_70170_p.func_72838_d(item);
        return item;
    }

    @Override public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Only inventory, selected slot and abilities are saved; Minecraft also stores experience,
        // score, food, ender chest contents and more.
        nbt.func_74782_a("Inventory", field_71071_by.func_70442_a(new NBTTagList()));
        nbt.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        field_71075_bZ.func_75091_a(nbt);
    }

    @Override public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = Math.max(0, Math.min(8, nbt.func_74762_e("SelectedItemSlot")));
        field_71075_bZ.func_75095_b(nbt);
    }
}
