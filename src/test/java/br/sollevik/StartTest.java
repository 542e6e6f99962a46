/*
 * Tests what mod start-up registers: dimensions and providers, entities with renderers, the ruin
 * generator, the config file, the command, the workshop view and the progress source. It also
 * checks the content registry counts and the six recipes, and the two ways a menu session is
 * cleared. A session is identified by the nonce in the current view; after a logout or a server
 * restart, performing an action with a stored nonce must return false.
 */
package br.sollevik;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import br.exoapi.ExoServices;
import br.exomod.api.ExoApi;
import br.exonpcs.entity.EntityCitizen;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.init.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Test;

/** Jobs 1 and 2: what PantheonMod's phases register, and the content registry events. */
public class StartTest extends HostFixture {
    @Test public void modStartRegistersDimensionsEntitiesHandlersAndCommand() throws Exception {
        // the twelve dimensions, each with its provider
        assertEquals(WindProvider.class, DimensionManager.createProviderFor(Settings.dimension).getClass());
        assertEquals(EarthProvider.class, DimensionManager.createProviderFor(Settings.earthDimension).getClass());
        // The ten realm dimensions take catalog elements from index 2 onward. Each has a provider
        // type named with the exo_ prefix and uses RealmProvider.
        for (int i = 0; i < 10; i++) {
            assertEquals("exo_" + DomainCatalog.ELEMENTS[i + 2], DimensionManager.getProviderType(Settings.realmDimensions[i]).func_186065_b());
            assertEquals(RealmProvider.class, DimensionManager.createProviderFor(Settings.realmDimensions[i]).getClass());
        }
        // the seven entities, their renderers (proxy.init) and the ruins generator
        for (String name : new String[] {"envoy", "sentinel", "wind_spirit", "gale_beast", "village_guard", "stone_beast", "elemental_beast"})
            assertNotNull(name, RenderingRegistry.factory(EntityRegistry.entities().get(new ResourceLocation("sollevik", name))));
        assertTrue(GameRegistry.worldGenerators().stream().anyMatch(g -> g instanceof Ruins));
        // the config written with defaults, the command on the server, init's workshop and progress source
        String cfg = new String(Files.readAllBytes(new File(mc.field_71412_D, "config/sollevik.cfg").toPath()), StandardCharsets.UTF_8);
        assertTrue(cfg.contains("I:windDimensionId=" + Settings.dimension));
        assertTrue(server.commands.func_71555_a().get("panteao") instanceof CommandPantheon);
        assertTrue(ExoApi.progress(player).func_74764_b("sollevik"));
        assertTrue(ExoServices.openLegacy(player, player.func_180425_c()));
        settle();
        assertEquals("OFICINA E PROFISSÕES", view().func_74779_i("title"));
        // handlers: GuideSpawns places the overworld guide; Events forgets the menu session on logout
        tick(200);
        assertTrue(server.func_71218_a(0).field_72996_f.stream().anyMatch(e -> e instanceof EntityCitizen));
        command("/panteao diario");
        // The diary nonce is kept before logout; after logging in again and ticking, performing it
        // must fail.
        int nonce = view().func_74762_e("nonce");
        server.logout(player);
        player = server.login("Jogador", 4);
        tick(10);
        assertFalse(Network.perform(player, nonce, 0));
    }

    @Test public void serverStopClearsMenuSessions() {
        command("/panteao diario");
        int nonce = view().func_74762_e("nonce");
        Loader.stopServer(server);
        // Restarts on the same folder, so only data saved to disk can carry over, and the session
        // must not.
        server = Loader.startServer(server.dir);
        player = server.login("Jogador", 4);
        tick(10);
        assertFalse(Network.perform(player, nonce, 0));
    }

    @Test public void contentRegistersStationsItemsRealmItemsAndRecipes() {
        long blocks = ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.func_110624_b().equals("sollevik")).count();
        long items = ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.func_110624_b().equals("sollevik")).count();
        assertEquals(8, blocks);
        // 86 items under the mod namespace: the 8 station block items plus 18 and 60 more.
        assertEquals(8 + 18 + 60, items);
        for (Block station : Content.BLOCKS) assertTrue(Item.func_150898_a(station) instanceof ItemBlock);
        for (Item item : RealmContent.ITEMS) assertSame(item, ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
        assertEquals("Pó de Água", RealmContent.DUSTS[2].func_77653_i(new ItemStack(RealmContent.DUSTS[2])));
        // a placed station keeps its tile under "sollevik:station"
        BlockPos pos = player.func_180425_c().func_177982_a(2, 0, 0);
        player.field_70170_p.func_175656_a(pos, Content.RESEARCH.func_176223_P());
        TileEntity tile = player.field_70170_p.func_175625_s(pos);
        assertEquals(new ResourceLocation("sollevik", "station"), TileEntity.func_190559_a(tile.getClass()));
        // six shaped recipes; the journal one crafts from its grid
        for (String name : new String[] {"journal", "research", "portal", "alchemy_table", "inscription_table", "forge"})
            assertNotNull(name, CraftingManager.func_193373_a(new ResourceLocation("sollevik", name)));
        // Exactly six recipes carry the mod namespace.
        assertEquals(6, CraftingManager.recipes().stream().filter(r -> r.getRegistryName().func_110624_b().equals("sollevik")).count());
        ItemStack[] grid = new ItemStack[9];
        // The three ingredients fill the middle column from top to bottom: slots 1, 4 and 7.
        grid[1] = new ItemStack(Items.field_151121_aF); grid[4] = new ItemStack(Items.field_151122_aG); grid[7] = new ItemStack(Items.field_151111_aL);
        IRecipe recipe = CraftingManager.find(grid);
        assertSame(Content.JOURNAL, recipe.func_77571_b().func_77973_b());
    }
}
