// Stand-in for Minecraft 1.12.2 net.minecraft.item.Item (with Forge's registry name): an item kind, its settings and use hooks.
package net.minecraft.item;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    /** Items by registry name; the vanilla items are loaded before the first lookup. */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>(new Runnable() {
        public void run() { vanilla(); }
    });
    /** The item form of each block, filled when an ItemBlock is registered. */
    private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<Block, Item>();

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;
    private ResourceLocation registryName;

    private static void vanilla() {
        Object air = Items.field_190931_a; // loads net.minecraft.init.Items, which registers the vanilla items
    }

    // --- registry (Forge's IForgeRegistryEntry) ---
    public final Item setRegistryName(String name) {
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = new ResourceLocation(name);
        return this;
    }
    public final Item setRegistryName(String domain, String path) { return setRegistryName(domain + ":" + path); }
    public final Item setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }
    @Nullable public final ResourceLocation getRegistryName() { return registryName; }

    /** Host: adds the item to {@link #field_150901_e} under its registry name (what Forge's item registry does); an ItemBlock becomes its block's item. */
    public static void register(Item item) {
        if (item.registryName == null) throw new IllegalStateException("Can't use a null-name for the registry, object " + item);
        vanilla();
        field_150901_e.register(item.registryName, item);
        if (item instanceof ItemBlock) BLOCK_TO_ITEM.put(((ItemBlock) item).func_179223_d(), item);
    }

    @Nullable public static Item func_111206_d(String name) { return field_150901_e.func_82594_a(new ResourceLocation(name)); }
    public static Item func_150898_a(Block block) {
        vanilla();
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    // --- settings ---
    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }
    public String func_77658_a() { return "item." + field_77774_bZ; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    public Item func_77637_a(CreativeTabs tab) { field_77701_a = tab; return this; }
    public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    public int func_77639_j() { return field_77777_bU; }
    public int getItemStackLimit(ItemStack stack) { return func_77639_j(); }
    public boolean func_77645_m() { return field_77699_b > 0 && !field_77787_bX; }
    public Item func_77627_a(boolean subtypes) { field_77787_bX = subtypes; return this; }

    /** Shown name of a stack; without language files this is the translation key. */
    public String func_77653_i(ItemStack stack) { return (func_77667_c(stack) + ".name").trim(); }

    // --- use hooks ---
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing,
                                          float hitX, float hitY, float hitZ) { return EnumActionResult.PASS; }
    /** Called when the use of an item held down (eating) finishes. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) { return stack; }
    public int func_77626_a(ItemStack stack) { return 0; }

    @Override public String toString() { return String.valueOf(registryName); }
}
