/*
 * Client side of the proxy: init registers renderers for the mod's entities and puts this object
 * on the Forge event bus, so the HUD trail and item-model handlers run. display receives a state
 * compound from the server, stores a copy in tracked and opens or refreshes PantheonMenu. guide
 * reads tracked every frame and draws the name and bearing of the tracked target. tracked is the
 * only shared state: it is written in the task that display schedules on the client thread and
 * read by guide.
 */
package br.sollevik.client;

import br.sollevik.CommonProxy;
import br.sollevik.Content;
import br.sollevik.EntityElementalBeast;
import br.sollevik.EntityEnvoy;
import br.sollevik.EntityGaleBeast;
import br.sollevik.EntitySentinel;
import br.sollevik.EntityStoneBeast;
import br.sollevik.EntityVillageGuard;
import br.sollevik.EntityWindSpirit;
import br.sollevik.RealmContent;
import br.sollevik.RealmTrials;
import br.sollevik.Realms;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.model.ModelBlaze;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class ClientProxy extends CommonProxy {
    /**
     * Starts empty, so guide draws nothing until a state with "trackRealm" arrives through
     * display.
     */
    private NBTTagCompound tracked = new NBTTagCompound();

    @Override public void init() {
        // guide and models are reached only through this registration, so it has to happen before
        // the events they handle are fired.
        MinecraftForge.EVENT_BUS.register(this);
        // Envoys and village guards share one texture scheme, picked by faction index and
        // appearance number.
        RenderingRegistry.registerEntityRenderingHandler(EntityEnvoy.class, manager ->
                new RenderBiped<EntityEnvoy>(manager, new ModelPlayer(0F, false), 0.45F) {
            @Override protected ResourceLocation func_110775_a(EntityEnvoy entity) {
                return new ResourceLocation("sollevik", "textures/entity/resident_" + entity.factionIndex() + "_" + entity.appearance() + ".png");
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityVillageGuard.class, manager ->
                new RenderBiped<EntityVillageGuard>(manager, new ModelPlayer(0F, false), 0.45F) {
            @Override protected ResourceLocation func_110775_a(EntityVillageGuard entity) {
                return new ResourceLocation("sollevik", "textures/entity/resident_" + entity.factionIndex() + "_" + entity.appearance() + ".png");
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityElementalBeast.class, manager ->
                new RenderLiving<EntityElementalBeast>(manager, new GaleBeastModel(), 0.5F) {
            @Override protected ResourceLocation func_110775_a(EntityElementalBeast entity) {
                return new ResourceLocation("sollevik", "textures/entity/gale_beast.png");
            }

            // Tints the model by its realm's colour before drawing: 0xFF8000 splits into red 1.0,
            // green 128/255 (about 0.50) and blue 0.0.
            @Override protected void func_77041_b(EntityElementalBeast entity, float partialTicks) {
                int color = Realms.COLORS[entity.realm()];
                GlStateManager.func_179124_c(((color >> 16) & 255) / 255F,
                        ((color >> 8) & 255) / 255F, (color & 255) / 255F);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityStoneBeast.class, manager ->
                new RenderLiving<EntityStoneBeast>(manager, new GaleBeastModel(), 0.5F) {
            @Override protected ResourceLocation func_110775_a(EntityStoneBeast entity) {
                return new ResourceLocation("sollevik", "textures/entity/stone_beast.png");
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityWindSpirit.class, manager ->
                new RenderLiving<EntityWindSpirit>(manager, new ModelBlaze(), 0.25F) {
            @Override protected ResourceLocation func_110775_a(EntityWindSpirit entity) {
                return new ResourceLocation("sollevik", "textures/entity/wind_spirit.png");
            }

            @Override protected void func_77041_b(EntityWindSpirit entity, float partialTicks) {
                // Draws wind spirits at 60% of the blaze model's size.
                GlStateManager.func_179152_a(0.6F, 0.6F, 0.6F);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntityGaleBeast.class, manager ->
                new RenderLiving<EntityGaleBeast>(manager, new GaleBeastModel(), 0.5F) {
            @Override protected ResourceLocation func_110775_a(EntityGaleBeast entity) {
                return new ResourceLocation("sollevik", "textures/entity/gale_beast.png");
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntitySentinel.class, manager ->
                new RenderBiped<EntitySentinel>(manager, new TrialModel(), 0.5F) {
            @Override protected ResourceLocation func_110775_a(EntitySentinel entity) {
                return TrialAppearance.texture(entity);
            }

            @Override protected void func_77041_b(EntitySentinel entity, float partialTicks) {
                // Sentinels of role 2 are drawn 25% larger; every other role keeps normal size.
                float scale = entity.role() == 2 ? 1.25F : 1F;
                GlStateManager.func_179152_a(scale, scale, scale);
            }
        });
    }

    @SubscribeEvent public void guide(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Draws only during the final overlay pass, with a player present, the HUD not hidden, a
        // tracked realm equal to the player's current dimension and no screen open.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL || mc.field_71439_g == null
                || mc.field_71474_y.field_74319_N || !tracked.func_74764_b("trackRealm")
                || mc.field_71439_g.field_71093_bK != tracked.func_74762_e("trackRealm")
                || mc.field_71462_r != null) return;
        BlockPos target = new BlockPos(tracked.func_74762_e("trackX"), tracked.func_74762_e("trackY"), tracked.func_74762_e("trackZ"));
        int w = event.getResolution().func_78326_a(), h = event.getResolution().func_78328_b();
        String line = "Trilha: " + RealmTrials.bearing(mc.field_71439_g, target);
        // Semi-transparent panel 230 px wide, centred, from 71 to 44 px above the bottom edge.
        Gui.func_73734_a(w / 2 - 115, h - 71, w / 2 + 115, h - 44, 0xA0101927);
        // The target name is trimmed to 218 px, exactly the text span from w/2-109 to w/2+109
        // inside the panel.
        mc.field_71466_p.func_175063_a(mc.field_71466_p.func_78269_a(tracked.func_74779_i("trackName"), 218),
                w / 2 - 109, h - 67, 0xFFE8D899);
        mc.field_71466_p.func_175063_a(line, w / 2 - 109, h - 55, 0xFF86D6FF);
    }

    @SubscribeEvent public void models(ModelRegistryEvent event) {
        // Every item gets its metadata-0 inventory model, keyed by its registry name.
        for (Item item : RealmContent.ITEMS)
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        for (Item item : Content.ITEMS)
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        // Station blocks are registered through their item form, so they have an inventory model.
        for (Content.Station station : Content.BLOCKS)
            ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(station), 0,
                    new ModelResourceLocation(station.getRegistryName(), "inventory"));
    }

    @Override public void display(NBTTagCompound state) {
        Minecraft mc = Minecraft.func_71410_x();
        // Defers the work to the client thread, so the menu and tracked are only touched there.
        mc.func_152344_a(() -> {
            // Keeps its own copy, so later changes to the received compound do not reach the HUD.
            this.tracked = state.func_74737_b();
            // An open PantheonMenu is updated in place, which keeps its page, scroll and selected
            // realm; otherwise a new menu is opened.
            if (mc.field_71462_r instanceof PantheonMenu) ((PantheonMenu) mc.field_71462_r).update(state);
            else mc.func_147108_a(new PantheonMenu(state));
        });
    }
}
