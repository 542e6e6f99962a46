// Stand-in for Minecraft 1.12.2 net.minecraft.item.crafting.ShapedRecipes: a shaped recipe parsed from Forge's pattern form (rows, then char/ingredient pairs).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ShapedRecipes implements IRecipe {
    private final int width, height;
    /** Per cell, row by row: the item that must be there (null = empty), and the needed metadata (32767 = any). */
    private final Item[] items;
    private final int[] metas;
    private final ItemStack output;
    private final String group;
    private ResourceLocation registryName;

    /** Parses the pattern the way Forge's CraftingHelper.parseShaped does: optional "mirrored" boolean, row strings, then char/ingredient pairs. */
    public ShapedRecipes(ResourceLocation name, String group, ItemStack output, Object... params) {
        this.registryName = name;
        this.group = group == null ? "" : group;
        this.output = output.func_77946_l();
        int i = 0;
        // The mirrored flag is skipped and its value ignored, so matches tries the mirror even for
        // false, unlike Forge's parser, which keeps the flag.
        if (i < params.length && params[i] instanceof Boolean) i++;
        List<String> rows = new ArrayList<String>();
        if (i < params.length && params[i] instanceof String[]) {
            for (String row : (String[]) params[i++]) rows.add(row);
        } else {
            while (i < params.length && params[i] instanceof String) rows.add((String) params[i++]);
        }
        if (rows.isEmpty() || rows.size() > 3) throw new IllegalArgumentException("Invalid shaped recipe " + name + ": " + rows.size() + " rows");
        width = rows.get(0).length();
        height = rows.size();
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; i + 1 < params.length; i += 2) {
            if (!(params[i] instanceof Character)) throw new IllegalArgumentException("Invalid shaped recipe " + name + ": key " + params[i]);
            keys.put((Character) params[i], params[i + 1]);
        }
        items = new Item[width * height];
        metas = new int[width * height];
        for (int y = 0; y < height; y++) {
            String row = rows.get(y);
            if (row.length() != width) throw new IllegalArgumentException("Invalid shaped recipe " + name + ": rows of different widths");
            for (int x = 0; x < width; x++) {
                char c = row.charAt(x);
                if (c == ' ') continue;
                Object in = keys.get(c);
                if (in == null) throw new IllegalArgumentException("Invalid shaped recipe " + name + ": no ingredient for '" + c + "'");
                Item item;
                int meta = 32767;
                // Only Item, Block and ItemStack keys are taken here; Forge also accepts ore
                // dictionary names and Ingredient objects, which this stub rejects.
                if (in instanceof Item) item = (Item) in;
                else if (in instanceof Block) item = Item.func_150898_a((Block) in);
                else if (in instanceof ItemStack) { item = ((ItemStack) in).func_77973_b(); meta = ((ItemStack) in).func_77960_j(); }
                else throw new IllegalArgumentException("Invalid shaped recipe " + name + ": ingredient " + in);
                if (item == null || item == Items.field_190931_a) throw new IllegalArgumentException("Invalid shaped recipe " + name + ": empty ingredient for '" + c + "'");
                items[y * width + x] = item;
                metas[y * width + x] = meta;
            }
        }
    }

    /** Host: the item required in cell (x, y) of the pattern, or null for an empty cell. */
    public Item ingredient(int x, int y) { return items[y * width + x]; }

    @Override public ItemStack func_77571_b() { return output; }

    /** Matches anywhere in the grid, also mirrored left to right, as Minecraft does. */
    @Override public boolean matches(ItemStack[] grid) {
        for (int ox = 0; ox <= 3 - width; ox++)
            for (int oy = 0; oy <= 3 - height; oy++)
                if (matchesAt(grid, ox, oy, false) || matchesAt(grid, ox, oy, true)) return true;
        return false;
    }

    private boolean matchesAt(ItemStack[] grid, int ox, int oy, boolean mirror) {
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 3; y++) {
                int px = x - ox, py = y - oy;
                Item want = null;
                int meta = 32767;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    int idx = mirror ? width - px - 1 + py * width : px + py * width;
                    want = items[idx];
                    meta = metas[idx];
                }
                ItemStack have = grid[x + y * 3] == null ? ItemStack.field_190927_a : grid[x + y * 3];
                if (want == null ? !have.func_190926_b() : have.func_77973_b() != want || meta != 32767 && have.func_77960_j() != meta) return false;
            }
        return true;
    }

    @Override public ResourceLocation getRegistryName() { return registryName; }
    @Override public IRecipe setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return this;
    }
    @Override public String toString() { return "ShapedRecipes{" + registryName + " -> " + output + "}"; }
}
