// Stand-in for Minecraft 1.12.2 net.minecraft.item.crafting.CraftingManager: the recipe registry and grid lookup.
package net.minecraft.item.crafting;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CraftingManager {
    private static final Map<ResourceLocation, IRecipe> RECIPES = new LinkedHashMap<ResourceLocation, IRecipe>();

    /** Host: registers a recipe under its registry name; a second recipe with the same name is refused. */
    public static void register(IRecipe recipe) {
        ResourceLocation name = recipe.getRegistryName();
        if (name == null) throw new IllegalStateException("Can't use a null-name for the registry, object " + recipe);
        IRecipe old = RECIPES.get(name);
        if (old != null && old != recipe) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + old + " and " + recipe + ".");
        RECIPES.put(name, recipe);
    }

    @Nullable public static IRecipe func_193373_a(ResourceLocation name) { return RECIPES.get(name); }
    public static Collection<IRecipe> recipes() { return Collections.unmodifiableCollection(RECIPES.values()); }

    /** Host: the first recipe the 3x3 grid makes, or null. */
    @Nullable public static IRecipe find(ItemStack[] grid) {
        for (IRecipe recipe : RECIPES.values()) if (recipe.matches(grid)) return recipe;
        return null;
    }
}
