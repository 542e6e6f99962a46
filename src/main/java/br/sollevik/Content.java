/*
 * Declares the mod's item and block singletons, registers them through Forge registry events and
 * defines six shaped crafting recipes. Plain items come from the item helper, and a few subclasses
 * add behaviour: the journal opens a screen, and the two tonics apply timed effects when eaten.
 * Every block is a Station, and its int kind decides hardness, shape, solid faces, collision boxes
 * and what a right-click does. A right-click can open a screen through Network.open, open a
 * workshop through ExoServices, or hand out a core once per reliquary tile.
 */
package br.sollevik;

import br.exoapi.ExoServices;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** Items, blocks and recipes of the mod. */
public final class Content {

    /**
     * The same name becomes the registry path under "sollevik" and the suffix of the
     * "sollevik." key, so both stay in step when a name changes.
     */
    private static Item item(String name) {
        // Each call builds a new Item, so each name must be used only once to keep the registry
        // paths distinct.
        return new Item().setRegistryName("sollevik", name).func_77655_b("sollevik." + name).func_77637_a(CreativeTabs.field_78026_f);
    }

    /**
     * Each recipe name must be unique in the "sollevik" namespace, because it becomes the
     * recipe's id.
     */
    private static void recipe(String name, ItemStack result, Object... pattern) {
        // The null after the id is the recipe group argument, so these recipes belong to no group.
        GameRegistry.addShapedRecipe(new ResourceLocation("sollevik", name), null, result, pattern);
    }

    // --- Items ---
    public static final Item JOURNAL = new Journal();
    /**
     * Plain items with no behaviour of their own; for example CORE becomes sollevik:wind_core, the
     * item the reliquary hands out.
     */
    public static final Item CORE = item("wind_core");
    public static final Item KEY = item("wind_key");
    public static final Item DUST = item("wind_dust");
    public static final Item INGOT = item("wind_alloy");
    public static final Item ESSENCE = item("wind_essence");
    public static final Item RUNE = item("wind_rune");
    public static final Item TEMPER = item("tempered_iron");
    public static final Item TONIC = new Tonic();
    public static final Item SIGIL = item("basic_sigil");
    public static final Item SEAL = item("wind_seal");

    /**
     * Earth counterparts of the wind items; EARTH_TONIC is the only one of them built from a
     * subclass.
     */
    public static final Item EARTH_KEY = item("earth_key");
    public static final Item EARTH_DUST = item("earth_dust");
    public static final Item EARTH_ALLOY = item("earth_alloy");
    public static final Item EARTH_ESSENCE = item("earth_essence");
    public static final Item EARTH_RUNE = item("earth_rune");
    public static final Item EARTH_SEAL = item("earth_seal");
    public static final Item EARTH_TONIC = new EarthTonic();

    /**
     * Item whose use opens screen 0 through Network.open at the player's own position, with -1 as
     * the last argument, as the stations also pass.
     */
    private static final class Journal extends Item {
        Journal() {
            setRegistryName("sollevik", "pantheon_journal");
            func_77655_b("sollevik.pantheon_journal");
            func_77625_d(1);
            func_77637_a(CreativeTabs.field_78026_f);
        }
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            // Runs only when world.field_72995_K is false and the player is an EntityPlayerMP, the
            // type Network.open takes.
            if (!world.field_72995_K && player instanceof EntityPlayerMP) {
                Network.open((EntityPlayerMP) player, 0, player.func_180425_c(), -1);
            }
            // Returns SUCCESS with the held stack as it was, whether or not a screen was opened.
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
    }

    /**
     * ItemFood arguments: 2 hunger, 0.2 saturation modifier, not wolf food; eating adds two timed
     * effects.
     */
    private static final class Tonic extends ItemFood {
        Tonic() {
            super(2, 0.2F, false);
            func_77848_i();
            setRegistryName("sollevik", "wind_tonic");
            func_77655_b("sollevik.wind_tonic");
            func_77637_a(CreativeTabs.field_78039_h);
            func_77625_d(16);
        }
        protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
            // Effects are added only when world.field_72995_K is false; 600 ticks is 30 seconds at
            // 20 ticks per second, and amplifier 0 is the first level.
            if (!world.field_72995_K) {
                player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 600, 0));
                player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 600, 0));
            }
        }
    }

    /**
     * Same setup as Tonic, with its own registry path and a single effect.
     */
    private static final class EarthTonic extends ItemFood {
        EarthTonic() {
            super(2, 0.2F, false);
            func_77848_i();
            setRegistryName("sollevik", "earth_tonic");
            func_77655_b("sollevik.earth_tonic");
            func_77637_a(CreativeTabs.field_78039_h);
            func_77625_d(16);
        }
        protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
            // 400 ticks is 20 seconds at 20 ticks per second, amplifier 0.
            if (!world.field_72995_K) player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 400, 0));
        }
    }

    // --- Blocks ---
    public static final Station RESEARCH = new Station("research_table", 1);
    /**
     * FORGE is the only station with its own subclass; kind 4 is shared by three stations that
     * onBlockActivated tells apart by object identity.
     */
    public static final Station PORTAL = new Station("portal_pedestal", 2);
    public static final Station FORGE = new ForgeStation();
    public static final Station ALCHEMY = new Station("alchemy_table", 4);
    public static final Station INSCRIPTION = new Station("inscription_table", 4);
    public static final Station RELIC = new Station("wind_reliquary", 6);
    public static final Station TRIAL = new Station("trial_altar", 5);
    public static final Station THRONE = new Station("throne_altar", 7);

    /**
     * Must come after every item field: static fields initialise in source order, so moving it
     * above them would put nulls in the array. All 18 item fields are listed, and only listed
     * items get registered.
     */
    public static final Item[] ITEMS = {JOURNAL, CORE, KEY, DUST, INGOT, ESSENCE, RUNE, TEMPER,
            TONIC, SIGIL, SEAL, EARTH_KEY, EARTH_DUST, EARTH_ALLOY, EARTH_ESSENCE, EARTH_RUNE, EARTH_SEAL, EARTH_TONIC};

    /**
     * Same ordering rule as ITEMS; all 8 stations appear, and items() also makes one ItemBlock per
     * entry.
     */
    public static final Station[] BLOCKS = {RESEARCH, PORTAL, FORGE, ALCHEMY, INSCRIPTION, RELIC, TRIAL, THRONE};

    /** kind: 1=pesquisa 2=portal 4=oficina 5=provacao 6=relicario 7=trono. Provacao e trono abrem a tela 3 e sao inquebraveis. */
    public static class Station extends Block {
        /**
         * Set once in the constructor; every branch below reads it. The fields above use kinds 1,
         * 2, 4, 5, 6 and 7.
         */
        public final int kind;

        Station(String name, int kind) {
            super(Material.field_151576_e);
            this.kind = kind;
            setRegistryName("sollevik", name);
            func_149663_c("sollevik." + name);
            func_149647_a(CreativeTabs.field_78026_f);
            // Worked cases: kinds 5 and 7 get -1.0, kind 6 gets 3.0, and the rest get 5.0.
            func_149711_c(kind == 5 || kind == 7 ? -1.0F : kind == 6 ? 3.0F : 5.0F);
            func_149752_b(20.0F);
            // Only portal and workshops make these two calls; the second gets 0.6 for kind 2 and
            // 0.7 for kind 4.
            if (kind == 2 || kind == 4) { func_149713_g(0); func_149715_a(kind == 2 ? 0.6F : 0.7F); }
        }
        /** Portal e oficinas nao sao cubos cheios: nao opacos. */
        public boolean func_149662_c(net.minecraft.block.state.IBlockState state) { return kind != 2 && kind != 4; }
        /**
         * Same test as the method above: false for kinds 2 and 4, true for all others.
         */
        public boolean func_149686_d(net.minecraft.block.state.IBlockState state) { return kind != 2 && kind != 4; }
        /**
         * Kinds 2 and 4 always give false; other kinds give whatever the superclass gives.
         */
        @Override
        public boolean func_149730_j(net.minecraft.block.state.IBlockState state) { return kind != 2 && kind != 4 && super.func_149730_j(state); }

        /** Portal e oficinas so tem face solida embaixo. */
        @Override
        public net.minecraft.block.state.BlockFaceShape func_193383_a(IBlockAccess access, net.minecraft.block.state.IBlockState state,
                                                                      BlockPos pos, EnumFacing facing) {
            // For kinds 2 and 4, DOWN is SOLID and every other facing is UNDEFINED; other kinds
            // defer to the superclass.
            return kind == 2 || kind == 4 ? (facing == EnumFacing.DOWN ? net.minecraft.block.state.BlockFaceShape.SOLID
                    : net.minecraft.block.state.BlockFaceShape.UNDEFINED) : super.func_193383_a(access, state, pos, facing);
        }

        /**
         * Returns the same box for every kind and state; only the collision boxes below differ for
         * the portal.
         */
        public AxisAlignedBB func_185496_a(net.minecraft.block.state.IBlockState state, IBlockAccess access, BlockPos pos) {
            return field_185505_j;
        }

        /** Portal: base ate 11/16 com quatro pinos de 2/16 nos cantos, ate 15/16. */
        @Override
        public void func_185477_a(net.minecraft.block.state.IBlockState state, World world, BlockPos pos, AxisAlignedBB bb,
                                  List<AxisAlignedBB> list, @Nullable Entity entity, boolean isActualState) {
            if (kind == 2) {
                // 0.6875 is 11/16 and 0.9375 is 15/16 in block units.
                func_185492_a(pos, bb, list, new AxisAlignedBB(0, 0, 0, 1, 0.6875, 1));
                // x and z each take 1 and 13, giving four pins: one from 1/16 to 3/16, one from
                // 13/16 to 15/16 on each axis, placed in the corners.
                for (int x : new int[]{1, 13})
                    for (int z : new int[]{1, 13})
                        func_185492_a(pos, bb, list,
                                new AxisAlignedBB(x / 16.0, 0.6875, z / 16.0, (x + 2) / 16.0, 0.9375, (z + 2) / 16.0));
            } else {
                // Every kind except the portal keeps the superclass collision.
                super.func_185477_a(state, world, pos, bb, list, entity, isActualState);
            }
        }

        /** Relicario nao dropa nada ao ser quebrado. */
        @Override
        public Item func_180660_a(net.minecraft.block.state.IBlockState state, Random rand, int fortune) {
            return kind == 6 ? Items.field_190931_a : super.func_180660_a(state, rand, fortune);
        }

        /**
         * Every kind gets a StationTile, though only the reliquary branch reads its state.
         */
        public boolean hasTileEntity(net.minecraft.block.state.IBlockState state) { return true; }
        public TileEntity createTileEntity(World world, net.minecraft.block.state.IBlockState state) { return new StationTile(); }

        public boolean func_180639_a(World world, BlockPos pos, net.minecraft.block.state.IBlockState state,
                                     EntityPlayer player, EnumHand hand, EnumFacing facing, float hx, float hy, float hz) {
            // Off-hand clicks stop here, so one click is handled once.
            if (hand != EnumHand.MAIN_HAND) return true;
            // Client side returns true without acting; the server does the work.
            if (world.field_72995_K) return true;
            // Network.open and the workshop service need an EntityPlayerMP.
            if (!(player instanceof EntityPlayerMP)) return true;
            EntityPlayerMP mp = (EntityPlayerMP) player;
            // Portal: checks the main-hand item against every entry in RealmContent.KEYS.
            if (kind == 2) {
                boolean holdsKey = false;
                for (Item key : RealmContent.KEYS)
                    if (player.func_184586_b(hand).func_77973_b() == key) holdsKey = true;
                // A key only adds particles and a sound; no return follows, so the portal still
                // reaches Network.open with screen 2 at the end.
                if (holdsKey && world instanceof WorldServer) {
                    ((WorldServer) world).func_175739_a(EnumParticleTypes.ENCHANTMENT_TABLE,
                            pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.85, pos.func_177952_p() + 0.5,
                            16, 0.35, 0.15, 0.35, 0.02);
                    world.func_184133_a(null, pos, SoundEvents.field_190021_aL, SoundCategory.BLOCKS, 0.6F, 1.1F);
                }
            }
            // Reliquary: the tile's spent flag lets each block give the core only once.
            if (kind == 6) {
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof StationTile) {
                    StationTile tile = (StationTile) te;
                    // spent is set only if Transactions.give returns true; if giving fails,
                    // nothing changes and no message is sent, so the player can try again.
                    if (!tile.spent && Transactions.give(mp, new ItemStack(CORE))) {
                        tile.spent = true;
                        // Called after changing spent, and before the "survey" flag is set in the
                        // player's Progress data.
                        tile.func_70296_d();
                        Progress.get(mp).func_74757_a("survey", true);
                        mp.func_145747_a(new TextComponentString("[Panteão] Núcleo recuperado. Consulte um pesquisador com seu diário."));
                    } else if (tile.spent)
                        mp.func_146105_b(new TextComponentString("Esta ruína já foi estudada."), true);
                }
            } else if (kind == 4 && ExoServices.workshops() != null) {
                // Calls workshops() again; ALCHEMY maps to "alquimista", INSCRIPTION to
                // "encantador", and any other kind 4 (the forge) to "ferreiro".
                ExoServices.workshops().open(mp, pos, this == ALCHEMY ? "alquimista" : this == INSCRIPTION ? "encantador" : "ferreiro");
            } else Network.open(mp, kind == 5 || kind == 7 ? 3 : kind, pos, -1);
            // Always true, so the click counts as handled even when nothing opened.
            return true;
        }
    }

    /** Forja planar com orientacao horizontal. */
    public static final class ForgeStation extends Station {
        /**
         * The same property object that func_180661_e puts in the state container, so FACING
         * always belongs to this block's states.
         */
        public static final net.minecraft.block.properties.PropertyDirection FACING = net.minecraft.block.BlockHorizontal.field_185512_D;

        ForgeStation() {
            super("planar_forge", 4);
            // Default state faces NORTH.
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        }

        protected net.minecraft.block.state.BlockStateContainer func_180661_e() {
            return new net.minecraft.block.state.BlockStateContainer(this, net.minecraft.block.BlockHorizontal.field_185512_D);
        }

        public net.minecraft.block.state.IBlockState func_176203_a(int meta) {
            // meta & 3 keeps the low two bits, so any meta maps to 0–3; e.g. meta 6 gives 2.
            return func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3));
        }

        /**
         * Inverse of the method above, so a saved facing survives the round trip through meta.
         */
        public int func_176201_c(net.minecraft.block.state.IBlockState state) { return state.func_177229_b(FACING).func_176736_b(); }

        public void func_180633_a(World world, BlockPos pos, net.minecraft.block.state.IBlockState state,
                                  net.minecraft.entity.EntityLivingBase placer, ItemStack stack) {
            // Replaces the placed state with one whose facing comes from the placer's
            // func_174811_aO() passed through func_176734_d, using flag 2.
            world.func_180501_a(pos, state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d()), 2);
        }

        public net.minecraft.block.state.IBlockState func_185499_a(net.minecraft.block.state.IBlockState state, net.minecraft.util.Rotation rot) {
            // Rotation turns only FACING; nothing else is in the state.
            return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        public net.minecraft.block.state.IBlockState func_185471_a(net.minecraft.block.state.IBlockState state, net.minecraft.util.Mirror mirror) {
            // Mirror is reduced to a rotation of the current facing and applied through
            // func_185499_a.
            return func_185499_a(state, mirror.func_185800_a(state.func_177229_b(FACING)));
        }
    }

    @SubscribeEvent
    public void blocks(RegistryEvent.Register<Block> event) {
        // Registers all 8 stations from BLOCKS.
        event.getRegistry().registerAll(BLOCKS);
    }

    @SubscribeEvent
    public void items(RegistryEvent.Register<Item> event) {
        // Item blocks reuse each station's registry name, so a block and its item share one id;
        // the tile entity is registered in the same handler.
        event.getRegistry().registerAll(ITEMS);
        for (Station station : BLOCKS)
            event.getRegistry().register(new ItemBlock(station).setRegistryName(station.getRegistryName()));
        // Saved stations are keyed by this "sollevik:station" id.
        GameRegistry.registerTileEntity(StationTile.class, new ResourceLocation("sollevik", "station"));
    }

    @SubscribeEvent
    public void recipes(RegistryEvent.Register<IRecipe> event) {
        // Each pattern is three rows of three, a space marks an empty slot, and the char/item
        // pairs after it fill the letters.
        recipe("journal", new ItemStack(JOURNAL), " P ", " B ", " C ",
                'P', Items.field_151121_aF, 'B', Items.field_151122_aG, 'C', Items.field_151111_aL);
        recipe("research", new ItemStack(RESEARCH), " B ", "ICI", "SSS",
                'B', Items.field_151122_aG, 'I', Items.field_151042_j, 'C', Items.field_151111_aL, 'S', Blocks.field_150348_b);
        recipe("portal", new ItemStack(PORTAL), " E ", "OCO", "OOO",
                'E', Items.field_151079_bi, 'O', Blocks.field_150343_Z, 'C', Items.field_151111_aL);
        recipe("alchemy_table", new ItemStack(ALCHEMY), " B ", "GCG", "SSS",
                'B', Items.field_151069_bo, 'G', Items.field_151069_bo, 'C', Items.field_151066_bu, 'S', Blocks.field_150417_aV);
        recipe("inscription_table", new ItemStack(INSCRIPTION), " B ", "PQP", "SSS",
                'B', Items.field_151122_aG, 'P', Items.field_151121_aF, 'Q', Items.field_151128_bU, 'S', Blocks.field_150417_aV);
        recipe("forge", new ItemStack(FORGE), " I ", "IFI", "SSS",
                'I', Items.field_151042_j, 'F', Blocks.field_150460_al, 'S', Blocks.field_150417_aV);
    }
}
