// Stand-in for Minecraft 1.12.2 net.minecraft.inventory.Container: the slots a screen shows; detectAndSendChanges notes which slots changed since the last call.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    // the live stacks this container shows, and the copies as last sent
    private final List<ItemStack> shown;
    public final List<ItemStack> field_75153_a = new ArrayList<ItemStack>();
    // host: how many slot changes detectAndSendChanges has seen
    public int changesSent;

    public Container(List<ItemStack> shown) { this.shown = shown; }

    public void func_75142_b() {
        for (int i = 0; i < shown.size(); i++) {
            ItemStack now = shown.get(i);
            if (i >= field_75153_a.size()) field_75153_a.add(ItemStack.field_190927_a);
            if (!ItemStack.func_77989_b(field_75153_a.get(i), now)) {
                field_75153_a.set(i, now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l());
                changesSent++;
            }
        }
    }
}
