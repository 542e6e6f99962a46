// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.InventoryPlayer: 36 main slots, armor and off hand, with Minecraft's stacking rules.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

/**
 * Keeps vanilla's slot layout (0 to 35 main, 36 to 39 armor, 40 off hand), its stacking order and
 * its NBT slot bytes, but this class implements no IInventory, unlike vanilla's InventoryPlayer.
 */
public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    // host: bumped by markDirty
    public int timesChanged;

    public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }
    public int func_70302_i_() { return 41; }
    public int func_70297_j_() { return 64; }
    public void func_70296_d() { ++timesChanged; }

    public ItemStack func_70301_a(int index) {
        if (index < 36) return field_70462_a.get(index);
        if (index < 40) return field_70460_b.get(index - 36);
        return index == 40 ? field_184439_c.get(0) : ItemStack.field_190927_a;
    }

    public void func_70299_a(int index, ItemStack stack) {
        if (index < 36) field_70462_a.set(index, stack);
        else if (index < 40) field_70460_b.set(index - 36, stack);
        else if (index == 40) field_184439_c.set(0, stack);
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    private boolean canMergeStacks(ItemStack a, ItemStack b) {
        return !a.func_190926_b() && ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b) && a.func_77985_e()
                && a.func_190916_E() < a.func_77976_d() && a.func_190916_E() < func_70297_j_();
    }

    // storeItemStack: the held slot, then the off hand, then the first main slot with room for more of the same item
    public int func_70432_d(ItemStack stack) {
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); i++) if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        return -1;
    }

    // addItemStackToInventory: true when the whole stack went in (partial stacks are filled first, then empty slots); the stack shrinks by what was stored
    public boolean func_70441_a(ItemStack stack) { return func_191971_c(-1, stack); }

    public boolean func_191971_c(int slot, ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77952_i() > 0 && stack.func_77984_f()) {
            if (slot == -1) slot = func_70447_i();
            // Vanilla also calls setAnimationsToGo(5) on the stored copy here and after each merge
            // in addResource; this stub sets no pickup animation.
            if (slot >= 0) { field_70462_a.set(slot, stack.func_77946_l()); stack.func_190920_e(0); return true; }
            if (field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) { stack.func_190920_e(0); return true; }
            return false;
        }
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(slot == -1 ? storePartialItemStack(stack) : addResource(slot, stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) { stack.func_190920_e(0); return true; }
        return stack.func_190916_E() < before;
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = func_70432_d(stack);
        if (slot == -1) slot = func_70447_i();
        return slot == -1 ? stack.func_190916_E() : addResource(slot, stack);
    }

    // moves as much of the stack as fits into the slot; answers what is left
    private int addResource(int slot, ItemStack stack) {
        int count = stack.func_190916_E();
        ItemStack there = func_70301_a(slot);
        if (there.func_190926_b()) {
            there = stack.func_77946_l();
            there.func_190920_e(0);
            func_70299_a(slot, there);
        }
        int moved = Math.min(count, Math.min(there.func_77976_d(), func_70297_j_()) - there.func_190916_E());
        if (moved <= 0) return count;
        there.func_190917_f(moved);
        return count - moved;
    }

    // dropAllItems: every stack falls as an item entity
    public void func_70436_m() {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = func_70301_a(i);
            if (!stack.func_190926_b()) { field_70458_d.func_71019_a(stack, true); func_70299_a(i, ItemStack.field_190927_a); }
        }
    }

    public void func_174888_l() { for (int i = 0; i < func_70302_i_(); i++) func_70299_a(i, ItemStack.field_190927_a); }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = func_70301_a(i);
            if (stack.func_190926_b()) continue;
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74774_a("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
            stack.func_77955_b(entry);
            list.func_74742_a(entry);
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        func_174888_l();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            int slot = entry.func_74771_c("Slot") & 255;
            ItemStack stack = new ItemStack(entry);
            if (stack.func_190926_b()) continue;
            if (slot < 36) func_70299_a(slot, stack);
            else if (slot >= 100 && slot < 104) func_70299_a(36 + slot - 100, stack);
            else if (slot == 150) func_70299_a(40, stack);
        }
    }
}
