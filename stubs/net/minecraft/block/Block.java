// Stand-in for Minecraft 1.12.2 net.minecraft.block.Block (with Forge's registry name and tile entity hooks): a block kind and its behaviour hooks.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    /** Blocks by registry name; the vanilla blocks are loaded before the first lookup. */
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<ResourceLocation, Block>(new Runnable() {
        public void run() { vanilla(); }
    });
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    @Nullable public static final AxisAlignedBB field_185506_k = null;
    private static final Random RANDOM = new Random();

    protected final Material field_149764_J;
    protected final BlockStateContainer field_176227_L;
    private IBlockState field_176228_M;
    protected boolean field_149787_q;
    protected int field_149786_r;
    protected int field_149784_t;
    protected float field_149782_v;
    protected float field_149781_w;
    private CreativeTabs field_149772_a;
    private String field_149770_b = "null";
    private ResourceLocation registryName;
    /** Host: registry name of the item dropped instead of this block's own item ("" = nothing); null = own item. */
    private String dropName;

    public Block(Material material) {
        this.field_149764_J = material;
        this.field_176227_L = func_180661_e();
        func_180632_j(field_176227_L.func_177621_b());
        this.field_149787_q = func_176223_P().func_185914_p();
        this.field_149786_r = field_149787_q ? 255 : 0;
    }

    private static void vanilla() {
        Object air = Blocks.field_150350_a; // loads net.minecraft.init.Blocks, which registers the vanilla blocks
    }

    // --- registry (Forge's IForgeRegistryEntry) ---
    public final Block setRegistryName(String name) {
        // A name without a colon becomes a minecraft: location here through ResourceLocation,
        // while Forge prefixes the id of the mod being loaded.
        if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = new ResourceLocation(name);
        return this;
    }
    public final Block setRegistryName(String domain, String path) { return setRegistryName(domain + ":" + path); }
    public final Block setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }
    @Nullable public final ResourceLocation getRegistryName() { return registryName; }

    /** Host: adds the block to {@link #field_149771_c} under its registry name (what Forge's block registry does). */
    public static void register(Block block) {
        if (block.registryName == null) throw new IllegalStateException("Can't use a null-name for the registry, object " + block);
        vanilla();
        field_149771_c.register(block.registryName, block);
    }

    public static int func_149682_b(Block block) { return field_149771_c.func_148757_b(block); }

    /** Block id in the low 12 bits, metadata above. */
    public static int func_176210_f(@Nullable IBlockState state) {
        if (state == null) return 0;
        Block block = state.func_177230_c();
        return func_149682_b(block) + (block.func_176201_c(state) << 12);
    }

    // --- states ---
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[0]); }
    public final IBlockState func_176223_P() { return field_176228_M; }
    protected final void func_180632_j(IBlockState state) { field_176228_M = state; }
    public IBlockState func_176203_a(int meta) { return func_176223_P(); }
    /**
     * Always 0 in this stub; vanilla throws IllegalArgumentException when the block's state
     * container has properties and this is not overridden.
     */
    public int func_176201_c(IBlockState state) { return 0; }
    public IBlockState func_185499_a(IBlockState state, Rotation rotation) { return state; }
    public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state; }

    // --- settings ---
    public Block func_149663_c(String name) { field_149770_b = name; return this; }
    public String func_149739_a() { return "tile." + field_149770_b; }
    public Block func_149647_a(CreativeTabs tab) { field_149772_a = tab; return this; }
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
        return this;
    }
    public Block func_149722_s() { return func_149711_c(-1.0F); }
    public Block func_149752_b(float resistance) { field_149781_w = resistance * 3.0F; return this; }
    public Block func_149713_g(int opacity) { field_149786_r = opacity; return this; }
    public Block func_149715_a(float light) { field_149784_t = (int) (15.0F * light); return this; }
    public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }

    /** Host: the block drops the item with this registry name instead of itself ("" drops nothing). */
    public Block drops(String itemName) { dropName = itemName; return this; }

    // --- shape and material ---
    public Material func_149688_o(IBlockState state) { return field_149764_J; }
    /**
     * Vanilla returns true here and in func_149686_d below; this stub derives both from the
     * material.
     */
    public boolean func_149662_c(IBlockState state) { return field_149764_J.func_76218_k(); }
    public boolean func_149686_d(IBlockState state) { return field_149764_J.func_76230_c(); }
    public boolean func_149730_j(IBlockState state) { return field_149787_q; }
    public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing facing) {
        // Vanilla always gives SOLID; this stub gives UNDEFINED for materials that do not block
        // movement.
        return field_149764_J.func_76230_c() ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; }
    /** Blocks whose material does not block movement (air, liquids, plants, ladders) have no collision box. */
    @Nullable public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Vanilla returns the state's bounding box for every block and leaves air and similar
        // blocks to override it; here the material decides.
        return state.func_185904_a().func_76230_c() ? state.func_185900_c(world, pos) : field_185506_k;
    }
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes,
                              @Nullable Entity entity, boolean actual) {
        func_185492_a(pos, entityBox, boxes, state.func_185890_d(world, pos));
    }
    protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable AxisAlignedBB blockBox) {
        if (blockBox == field_185506_k) return;
        AxisAlignedBB box = blockBox.func_186670_a(pos);
        if (entityBox.func_72326_a(box)) boxes.add(box);
    }
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return field_149764_J.func_76222_j(); }

    // --- tile entities (Forge) ---
    public boolean hasTileEntity(IBlockState state) { return false; }
    @Nullable public TileEntity createTileEntity(World world, IBlockState state) { return null; }

    // --- interaction ---
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) { return false; }
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

    // --- drops ---
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        if (dropName == null) return Item.func_150898_a(this);
        Item item = dropName.isEmpty() ? null : Item.field_150901_e.func_82594_a(new ResourceLocation(dropName));
        return item == null ? Items.field_190931_a : item;
    }
    public int func_149745_a(Random rand) { return 1; }
    public int func_180651_a(IBlockState state) { return 0; }

    /** Forge: the stacks this block drops when broken. */
    public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
        int count = func_149745_a(rand);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, rand, fortune);
            if (item != Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
        }
        return drops;
    }
    public void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
        if (world.field_72995_K) return;
        // Unlike vanilla, no Forge harvest-drops event can change the list before the stacks are
        // spawned.
        for (ItemStack stack : getDrops(world, pos, state, fortune)) func_180635_a(world, pos, stack);
    }
    /** Spawns the stack as an item entity at the centre of the block. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        // Vanilla also checks the doTileDrops game rule, offsets the item randomly within the
        // middle half of the block and sets the default pickup delay.
        EntityItem entity = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
        world.func_72838_d(entity);
    }

    @Override public String toString() { return "Block{" + registryName + "}"; }
}
