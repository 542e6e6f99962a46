/*
 * Renders mod entities through the client render manager and checks the texture path, model and GL
 * scale and colour each draw leaves behind; it also checks item models and the HUD trail. render()
 * draws once and returns the renderer, so texture() and the model checks read what that draw set.
 * GlStateManager keeps only the last scale and colour, so each scale or tint assertion must follow
 * the render it belongs to. The sentinel test holds one TrialModel across two entities, so its
 * pose checks read whatever the latest render posed.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exomod.api.VisualIdentity;
import br.sollevik.client.GaleBeastModel;
import br.sollevik.client.PantheonMenu;
import br.sollevik.client.TrialModel;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;

import org.junit.Test;

/** Job 15: renderers, models and the HUD trail on the stand-in client. */
public class ClientLookTest extends HostFixture {
    /** Renders the entity as a frame would; the renderer, posed model and GL scale/colour stay for the checks. */
    private RenderLivingBase<EntityLivingBase> render(EntityLivingBase entity) {
        // Looks up the renderer registered for the entity's class.
        Render<EntityLivingBase> render = mc.func_175598_ae().func_78713_a(entity);
        // Draws at the origin with zero yaw and partial tick. This poses the model and sets the GL
        // scale and colour.
        render.func_76986_a(entity, 0, 0, 0, 0F, 0F);
        // The cast assumes every entity checked here has a living-entity renderer.
        return (RenderLivingBase<EntityLivingBase>) render;
    }

    /**
     * Renders again before reading the texture, so the GL state also belongs to this entity.
     */
    private String texture(EntityLivingBase entity) { return render(entity).texture(entity).toString(); }

    @Test public void renderersGiveTexturesTintsAndScales() {
        World world = player.field_70170_p;
        EntityEnvoy envoy = new EntityEnvoy(world);
        // Residents pick a texture by their faction index and appearance, e.g. resident_0_2.png
        // for faction 0, appearance 2.
        assertEquals("sollevik:textures/entity/resident_" + envoy.factionIndex() + "_" + envoy.appearance() + ".png", texture(envoy));
        EntityVillageGuard guard = new EntityVillageGuard(world);
        assertEquals("sollevik:textures/entity/resident_" + guard.factionIndex() + "_" + guard.appearance() + ".png", texture(guard));
        assertEquals("sollevik:textures/entity/stone_beast.png", texture(new EntityStoneBeast(world)));
        assertEquals("sollevik:textures/entity/gale_beast.png", texture(new EntityGaleBeast(world)));
        assertEquals("sollevik:textures/entity/wind_spirit.png", texture(new EntityWindSpirit(world)));
        // 0.6 is the scale left by the last draw, the wind spirit.
        assertEquals(0.6F, GlStateManager.scaleX, 1e-6);
        // Elemental beasts share the gale model, tinted with their realm's colour (fire: 0xEF6A37).
        command("/panteao fogo");
        EntityElementalBeast beast = new EntityElementalBeast(player.field_70170_p);
        assertEquals("sollevik:textures/entity/gale_beast.png", texture(beast));
        // Red is 0xEF/255, about 0.937, and blue is 0x37/255, about 0.216, taken from the fire
        // realm colour. Green is not checked.
        assertEquals(0xEF / 255F, GlStateManager.red, 1e-6);
        assertEquals(0x37 / 255F, GlStateManager.blue, 1e-6);
        assertTrue(render(beast).func_177087_b() instanceof GaleBeastModel);
        // The gale model's head: the quadruped head plus two ears and the snout.
        assertEquals(4, ((GaleBeastModel) render(beast).func_177087_b()).field_78150_a.field_78804_l.size());
    }

    @Test public void sentinelTexturePerRealmAndRoleAndCastingPose() {
        command("/panteao natureza");
        // natureza travels to the dimension of realm 3, which sets the realm in the texture path.
        assertEquals(Realms.dimension(3), player.field_71093_bK);
        EntitySentinel guardian = new EntitySentinel(player.field_70170_p);
        guardian.initialize(2, 2, new BlockPos(384, 82, 384), false, player);
        // With these arguments the guardian draws as trial_3_2_v3 and is scaled 1.25 vertically.
        assertEquals("sollevik:textures/entity/trial_3_2_v3.png", texture(guardian));
        assertEquals(1.25F, GlStateManager.scaleY, 1e-6);
        TrialModel model = (TrialModel) render(guardian).func_177087_b();
        // The head's first child part shows for this guardian and is hidden for the trial sentinel
        // below.
        assertTrue(model.field_78116_c.field_78805_m.get(0).field_78806_j);

        // A trial sentinel (role 0) takes the companion variant and, while it casts, raises its arms.
        EntitySentinel sentinel = new EntitySentinel(player.field_70170_p);
        sentinel.func_70012_b(player.field_70165_t + 3, player.field_70163_u, player.field_70161_v, 0F, 0F);
        sentinel.initializeTrial(0, player.func_180425_c(), false, player);
        // Spawned into the world so that it ticks, targets and casts.
        assertTrue(player.field_70170_p.func_72838_d(sentinel));
        // The variant comes from VisualIdentity.variant over the entity's UUID with 303 and 8. It
        // differs per entity, so the expected path is computed the same way.
        assertEquals("sollevik:textures/entity/trial_3_0_v" + VisualIdentity.variant(sentinel.func_110124_au(), 303, 8) + ".png", texture(sentinel));
        assertEquals(1F, GlStateManager.scaleY, 1e-6);
        assertFalse(model.field_78116_c.field_78805_m.get(0).field_78806_j);
        // The right arm rests at pitch 0 before any cast.
        assertEquals(0F, model.field_178723_h.field_78795_f, 1e-6);
        // It targets its hero and, after the opening grace of 60 ticks, announces its first spell.
        for (int i = 0; i < 80 && sentinel.castKind() < 0; i++) tick(1);
        assertTrue(sentinel.castKind() >= 0);
        render(sentinel);
        // While casting, the left arm pitch is exactly -1.40, the right near -1.75, and the right
        // sleeve layer copies the right arm.
        assertEquals(-1.40F, model.field_178724_i.field_78795_f, 1e-6);
        assertEquals(-1.75F, model.field_178723_h.field_78795_f, 0.04);
        assertEquals(model.field_178723_h.field_78795_f, model.field_178732_b.field_78795_f, 1e-6);
    }

    @Test public void everyItemAndStationHasAnInventoryModel() {
        // Content items need their registry name with the inventory variant; realm items need only
        // some model.
        for (Item item : Content.ITEMS) assertEquals(new ModelResourceLocation(item.getRegistryName(), "inventory"), ModelLoader.model(item, 0));
        for (Item item : RealmContent.ITEMS) assertNotNull(ModelLoader.model(item, 0));
        // Stations are checked through their block item.
        for (Content.Station station : Content.BLOCKS) assertEquals(new ModelResourceLocation(station.getRegistryName(), "inventory"), ModelLoader.model(Item.func_150898_a(station), 0));
    }

    /**
     * Opens the journal in realm 3: the trail stays hidden while the menu is open, appears once it
     * closes, disappears with the HUD hidden, and is absent in another realm.
     */
    @Test public void trailDrawnInTheTrackedRealmOnlyWithoutScreen() throws Exception {
        command("/panteao natureza");
        command("/panteao diario");
        assertTrue(mc.field_71462_r instanceof PantheonMenu);
        assertFalse(mc.drawn.stream().anyMatch(s -> s.startsWith("Trilha:")));
        assertTrue(click(900));
        // Rebuilds the next trial from realm 3, index 0 and the server seed, the same trial the
        // HUD tracks.
        TrialPlan next = new TrialPlan(3, 0, server.seed);
        assertTrue(mc.drawn.contains(next.name()));
        assertTrue(mc.drawn.contains("Trilha: " + RealmTrials.bearing(player, next.altar())));
        mc.field_71474_y.field_74319_N = true;
        // One tick draws a frame with the HUD hidden.
        tick(1);
        assertFalse(mc.drawn.contains(next.name()));
        mc.field_71474_y.field_74319_N = false;
        // In another realm the trail of Natureza is not drawn.
        command("/panteao fogo");
        assertEquals(Realms.dimension(5), player.field_71093_bK);
        // No screen is open, so the missing trail comes from the realm check, not from a menu.
        assertNull(mc.field_71462_r);
        assertFalse(mc.drawn.stream().anyMatch(s -> s.startsWith("Trilha:")));
    }
}
