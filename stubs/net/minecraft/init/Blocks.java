// Stand-in for Minecraft 1.12.2 net.minecraft.init.Blocks: the vanilla blocks the mod names, each registered with its name, material and properties.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockOldLeaf;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.material.Material;

/**
 * Vanilla reads each field from the block registry by name. This stub builds and registers a
 * subset of vanilla's blocks itself, with vanilla's hardness and resistance, but many are plain
 * Block where vanilla gives them their own class.
 */
public class Blocks {
    public static final Block field_150350_a = reg("air", new Block(Material.field_151579_a).drops(""));
    public static final Block field_150348_b = reg("stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10F).drops("cobblestone"));
    public static final Block field_150349_c = reg("grass", new Block(Material.field_151577_b).func_149711_c(0.6F).drops("dirt"));
    public static final Block field_150346_d = reg("dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
    public static final Block field_150347_e = reg("cobblestone", new Block(Material.field_151576_e).func_149711_c(2F).func_149752_b(10F));
    public static final Block field_150344_f = reg("planks", new BlockPlanks().func_149711_c(2F).func_149752_b(5F));
    public static final Block field_150357_h = reg("bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000F));
    public static final Block field_150355_j = reg("water", new Block(Material.field_151586_h).func_149711_c(100F).func_149713_g(3).drops(""));
    public static final Block field_150353_l = reg("lava", new Block(Material.field_151587_i).func_149711_c(100F).func_149715_a(1F).drops(""));
    /**
     * Sand and gravel are plain Block here, not vanilla's falling BlockSand and BlockGravel.
     */
    public static final Block field_150354_m = reg("sand", new Block(Material.field_151595_p).func_149711_c(0.5F));
    public static final Block field_150351_n = reg("gravel", new Block(Material.field_151595_p).func_149711_c(0.6F));
    public static final Block field_150352_o = reg("gold_ore", ore());
    public static final Block field_150366_p = reg("iron_ore", ore());
    public static final Block field_150365_q = reg("coal_ore", ore().drops("coal"));
    public static final Block field_150364_r = reg("log", new BlockOldLog());
    public static final Block field_150362_t = reg("leaves", new BlockOldLeaf().drops(""));
    /**
     * Vanilla's leaves2 is a BlockNewLeaf; here it is a BlockLeaves, which vanilla declares
     * abstract.
     */
    public static final Block field_150361_u = reg("leaves2", new BlockLeaves().drops(""));
    public static final Block field_150359_w = reg("glass", new Block(Material.field_151592_s).func_149711_c(0.3F).drops(""));
    public static final Block field_150369_x = reg("lapis_ore", ore().drops("dye"));
    public static final Block field_150322_A = reg("sandstone", new Block(Material.field_151576_e).func_149711_c(0.8F));
    public static final Block field_150325_L = reg("wool", new BlockColored(Material.field_151580_n).func_149711_c(0.8F));
    public static final Block field_150327_N = reg("yellow_flower", new Block(Material.field_151585_k));
    public static final Block field_150329_H = reg("tallgrass", new BlockTallGrass().drops(""));
    public static final Block field_150337_Q = reg("red_mushroom", new Block(Material.field_151585_k));
    public static final Block field_150339_S = reg("iron_block", new Block(Material.field_151573_f).func_149711_c(5F).func_149752_b(10F));
    public static final Block field_150342_X = reg("bookshelf", new Block(Material.field_151575_d).func_149711_c(1.5F).drops("book"));
    public static final Block field_150343_Z = reg("obsidian", new Block(Material.field_151576_e).func_149711_c(50F).func_149752_b(2000F));
    public static final Block field_150476_ad = reg("oak_stairs", new BlockStairs(field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.OAK)));
    /**
     * Chest, crafting table, furnace, enchanting table and anvil are plain Block here, not
     * vanilla's BlockChest, BlockWorkbench, BlockFurnace, BlockEnchantmentTable and BlockAnvil.
     */
    public static final Block field_150486_ae = reg("chest", new Block(Material.field_151575_d).func_149711_c(2.5F));
    public static final Block field_150482_ag = reg("diamond_ore", ore().drops("diamond"));
    public static final Block field_150462_ai = reg("crafting_table", new Block(Material.field_151575_d).func_149711_c(2.5F));
    public static final Block field_150464_aj = reg("wheat", new BlockCrops().drops(""));
    public static final Block field_150458_ak = reg("farmland", new BlockFarmland().func_149711_c(0.6F).drops("dirt"));
    public static final Block field_150460_al = reg("furnace", new Block(Material.field_151576_e).func_149711_c(3.5F));
    public static final Block field_180413_ao = reg("wooden_door", new BlockDoor(Material.field_151575_d).func_149711_c(3F));
    public static final Block field_150468_ap = reg("ladder", new BlockLadder().func_149711_c(0.4F));
    public static final Block field_150450_ax = reg("redstone_ore", ore().drops("redstone"));
    public static final Block field_150431_aC = reg("snow_layer", new Block(Material.field_151597_y).func_149711_c(0.1F).drops(""));
    public static final Block field_150433_aE = reg("snow", new Block(Material.field_151596_z).func_149711_c(0.2F));
    public static final Block field_150435_aG = reg("clay", new Block(Material.field_151571_B).func_149711_c(0.6F));
    public static final Block field_150436_aH = reg("reeds", new Block(Material.field_151585_k));
    public static final Block field_180407_aO = reg("fence", new Block(Material.field_151575_d).func_149711_c(2F).func_149752_b(5F));
    public static final Block field_150424_aL = reg("netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F));
    public static final Block field_150426_aN = reg("glowstone", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149715_a(1F));
    public static final Block field_150417_aV = reg("stonebrick", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10F));
    public static final Block field_150420_aW = reg("brown_mushroom_block", new Block(Material.field_151575_d).func_149711_c(0.2F));
    public static final Block field_150410_aZ = reg("glass_pane", new Block(Material.field_151592_s).func_149711_c(0.3F).drops(""));
    public static final Block field_150390_bg = reg("stone_brick_stairs", new BlockStairs(field_150417_aV.func_176223_P()));
    public static final Block field_150391_bh = reg("mycelium", new Block(Material.field_151577_b).func_149711_c(0.6F).drops("dirt"));
    public static final Block field_150385_bj = reg("nether_brick", new Block(Material.field_151576_e).func_149711_c(2F).func_149752_b(10F));
    public static final Block field_150387_bl = reg("nether_brick_stairs", new BlockStairs(field_150385_bj.func_176223_P()));
    public static final Block field_150381_bn = reg("enchanting_table", new Block(Material.field_151576_e).func_149711_c(5F).func_149752_b(2000F));
    public static final Block field_150377_bs = reg("end_stone", new Block(Material.field_151576_e).func_149711_c(3F).func_149752_b(15F));
    public static final Block field_150372_bz = reg("sandstone_stairs", new BlockStairs(field_150322_A.func_176223_P()));
    public static final Block field_150412_bA = reg("emerald_ore", ore().drops("emerald"));
    public static final Block field_150485_bF = reg("spruce_stairs", new BlockStairs(field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.SPRUCE)));
    /**
     * Vanilla's carrots and potatoes are BlockCarrot and BlockPotato, which are subclasses of
     * BlockCrops.
     */
    public static final Block field_150459_bM = reg("carrots", new BlockCrops().drops("carrot"));
    public static final Block field_150469_bN = reg("potatoes", new BlockCrops().drops("potato"));
    public static final Block field_150467_bQ = reg("anvil", new Block(Material.field_151574_g).func_149711_c(5F).func_149752_b(2000F));
    public static final Block field_150371_ca = reg("quartz_block", new Block(Material.field_151576_e).func_149711_c(0.8F));
    public static final Block field_150370_cb = reg("quartz_stairs", new BlockStairs(field_150371_ca.func_176223_P()));
    public static final Block field_150400_ck = reg("acacia_stairs", new BlockStairs(field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.ACACIA)));
    public static final Block field_150401_cl = reg("dark_oak_stairs", new BlockStairs(field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.DARK_OAK)));
    public static final Block field_150405_ch = reg("hardened_clay", new Block(Material.field_151576_e).func_149711_c(1.25F).func_149752_b(7F));
    public static final Block field_150403_cj = reg("packed_ice", new Block(Material.field_151598_x).func_149711_c(0.5F).drops(""));
    public static final Block field_180397_cI = reg("prismarine", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10F));
    public static final Block field_180398_cJ = reg("sea_lantern", new Block(Material.field_151592_s).func_149711_c(0.3F).func_149715_a(1F).drops(""));
    public static final Block field_185767_cT = reg("purpur_block", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10F));
    public static final Block field_185769_cV = reg("purpur_stairs", new BlockStairs(field_185767_cT.func_176223_P()));

    private static Block ore() { return new Block(Material.field_151576_e).func_149711_c(3F).func_149752_b(5F); }

    private static Block reg(String name, Block block) {
        // The translation key is set to the registry path. Vanilla uses other keys for many
        // blocks, such as stonebrick for cobblestone and hellrock for netherrack.
        block.setRegistryName("minecraft", name).func_149663_c(name);
        Block.register(block);
        return block;
    }
}
