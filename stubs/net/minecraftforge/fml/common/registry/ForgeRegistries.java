// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.ForgeRegistries: the block, item and recipe registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Built here directly, unlike Forge, which fetches each via GameRegistry.findRegistry.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, Block::getRegistryName, Block::register);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, Item::getRegistryName, Item::register);
    public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<>(IRecipe.class, IRecipe::getRegistryName, CraftingManager::register);
}
