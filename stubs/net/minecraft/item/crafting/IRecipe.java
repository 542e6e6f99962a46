// Stand-in for Minecraft 1.12.2 net.minecraft.item.crafting.IRecipe (a Forge registry entry): a crafting recipe over a 3x3 grid.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IRecipe {
    /** Host: whether the 3x3 grid (row by row, 9 stacks, empty slots as ItemStack.EMPTY) makes this recipe. */
    boolean matches(ItemStack[] grid);
    ItemStack func_77571_b();
    @Nullable ResourceLocation getRegistryName();
    IRecipe setRegistryName(ResourceLocation name);
}
