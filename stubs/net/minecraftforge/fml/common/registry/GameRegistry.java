// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.GameRegistry: world generators, tile entities and recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private static final List<IWorldGenerator> GENERATORS = new ArrayList<>();
    private static final List<Integer> WEIGHTS = new ArrayList<>();

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        if (GENERATORS.contains(generator)) return;
        int i = 0;
        while (i < WEIGHTS.size() && WEIGHTS.get(i) <= weight) i++; // lighter first, same weight in registration order
        GENERATORS.add(i, generator);
        WEIGHTS.add(i, weight);
    }

    // host: the registered generators in the order they run on a new chunk
    public static List<IWorldGenerator> worldGenerators() { return Collections.unmodifiableList(GENERATORS); }

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
        TileEntity.func_190560_a(key.toString(), type);
    }

    public static void addShapedRecipe(ResourceLocation name, ResourceLocation group, ItemStack output, Object... params) {
        ForgeRegistries.RECIPES.register(new ShapedRecipes(name, group == null ? "" : group.toString(), output, params));
    }
}
