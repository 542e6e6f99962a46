// Stand-in for Minecraft 1.12.2 net.minecraft.init.Items: the vanilla items the mod names, plus the item form of each vanilla block.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;

public class Items {
    public static final Item field_190931_a = reg("air", new Item());
    public static final Item field_151008_G = reg("feather", new Item());
    public static final Item field_151042_j = reg("iron_ingot", new Item());
    public static final Item field_151044_h = reg("coal", new Item().func_77627_a(true));
    public static final Item field_151045_i = reg("diamond", new Item());
    public static final Item field_151066_bu = reg("cauldron", new Item());
    public static final Item field_151069_bo = reg("glass_bottle", new Item());
    public static final Item field_151079_bi = reg("ender_pearl", new Item().func_77625_d(16));
    public static final Item field_151100_aR = reg("dye", new Item().func_77627_a(true));
    public static final Item field_151102_aT = reg("sugar", new Item());
    public static final Item field_151111_aL = reg("compass", new Item());
    public static final Item field_151121_aF = reg("paper", new Item());
    public static final Item field_151122_aG = reg("book", new Item());
    public static final Item field_151128_bU = reg("quartz", new Item());
    public static final Item field_151137_ax = reg("redstone", new Item());
    public static final Item field_151166_bC = reg("emerald", new Item());
    /**
     * Vanilla's carrot and potato are ItemSeedFood and plant their crop on farmland; as plain
     * ItemFood here, they cannot.
     */
    public static final Item field_151172_bF = reg("carrot", new ItemFood(3, 0.6F, false));
    public static final Item field_151174_bG = reg("potato", new ItemFood(1, 0.3F, false));

    static {
        // Item forms of the vanilla blocks, except those that have none (air, liquids, crops).
        for (Block block : Block.field_149771_c) {
            if (!"minecraft".equals(block.getRegistryName().func_110624_b())) continue;
            if (block == Blocks.field_150350_a || block == Blocks.field_150355_j || block == Blocks.field_150353_l
                    || block == Blocks.field_150464_aj || block == Blocks.field_150459_bM || block == Blocks.field_150469_bN) continue;
            // Vanilla gives some blocks special items instead, such as ItemDoor for wooden_door
            // and ItemBlockSpecial for reeds; here each gets a plain ItemBlock.
            reg(block.getRegistryName().func_110623_a(), new ItemBlock(block));
        }
    }

    private static Item reg(String name, Item item) {
        item.setRegistryName("minecraft", name).func_77655_b(name);
        Item.register(item);
        return item;
    }
}
