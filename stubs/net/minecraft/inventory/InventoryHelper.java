// Stand-in for Minecraft 1.12.2 net.minecraft.inventory.InventoryHelper: spawning item stacks into the world.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    /** Spawns the stack as one item entity at the given point (the whole stack, at rest). */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        if (stack.func_190926_b()) return;
        world.func_72838_d(new EntityItem(world, x, y, z, stack.func_77946_l()));
        stack.func_190920_e(0);
    }
}
