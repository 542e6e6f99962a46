/*
 * Tests travel through the portal station and the /panteao commands. The portal's action number
 * encodes realm and mode as 200 + 3 × realm + mode: mode 0 is peace, 1 infiltrate, 2 war. The
 * tests check the entry gates of research, invitation, hostility and riding, the return cooldown
 * and the saved origin, and that each arrival spot has solid ground with two empty blocks above.
 */
package br.sollevik;

import static org.junit.Assert.*;

import java.io.IOException;

import br.exonpcs.Factions;

import net.minecraft.entity.passive.EntityPig;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.junit.Test;

/** Issue 5: travel between the overworld, the domains and the realms. */
public class TravelTest extends HostFixture {
    private static final String REFUSED = "[Panteão] Ação indisponível: confira materiais, reputação, nível e espaço no inventário.";
    private static final String NO_RETURN = "Retorno indisponível; aguarde cinco segundos após a travessia. Verifique um local seguro na origem.";

    /**
     * The block below must be solid by material, and the feet and head blocks must be empty.
     */
    private void assertSafe() {
        World world = player.field_70170_p;
        BlockPos at = player.func_180425_c();
        assertTrue(world.func_180495_p(at.func_177977_b()).func_185904_a().func_76220_a());
        assertTrue(world.func_175623_d(at) && world.func_175623_d(at.func_177984_a()));
    }

    @Test public void infiltrateEachRealmAndReturnWithOption5() throws Exception {
        Progress.get(player).func_74757_a("pesquisa", true);
        // For realm 2 the action is 207, infiltration. The key is kept, the realm is marked
        // visited, and the portal inside offers one option.
        for (int realm = 0; realm < 12; realm++) {
            give(RealmContent.KEYS[realm], 1);
            tick(100);
            BlockPos portal = openStation(Content.PORTAL);
            assertEquals("PASSAGEM PLANAR", view().func_74779_i("title"));
            act(200 + realm * 3 + 1);
            assertEquals(Realms.NAMES[realm], Realms.dimension(realm), player.field_71093_bK);
            assertSafe();
            assertEquals(1, Transactions.count(player, RealmContent.KEYS[realm]));
            assertTrue(RealmJourney.state(player, realm).func_74767_n("visited"));
            openStation(Content.PORTAL);
            assertEquals(1, view().func_150295_c("options", 10).func_74745_c());
            tick(100);
            // Option 5 after 100 ticks returns to dimension 0, on the block above the portal used
            // to leave.
            act(5);
            assertEquals(0, player.field_71093_bK);
            assertEquals(portal.func_177984_a(), player.func_180425_c());
        }
    }

    @Test public void entryGates() throws Exception {
        give(RealmContent.KEYS[2], 1);
        give(RealmContent.KEYS[3], 1);
        openStation(Content.PORTAL);
        // 207 is realm 2 infiltration; it is refused without "pesquisa".
        act(207);             // no research
        assertEquals(REFUSED, lastMessage());
        Progress.get(player).func_74757_a("pesquisa", true);
        tick(10); act(206);   // peace without the invitation
        assertEquals(REFUSED, lastMessage());
        RealmJourney.state(player, 2).func_74757_a("invitation", true);
        Factions.set(player, Factions.id(2, 0), -1);
        tick(10); act(206);   // invitation, but hostile
        assertEquals(REFUSED, lastMessage());
        EntityPig pig = new EntityPig(player.field_70170_p);
        pig.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        player.field_70170_p.func_72838_d(pig);
        player.func_184220_m(pig);
        // 211 is realm 3 war; it is refused while riding, and the player stays in dimension 0.
        tick(10); act(211);   // riding
        assertEquals(REFUSED, lastMessage());
        assertEquals(0, player.field_71093_bK);
        player.func_184210_p();
        tick(10); act(211);   // war
        assertEquals(Realms.dimension(3), player.field_71093_bK);
        // Entering at war leaves reputation -40 with faction (3, 2), and the key stays in the
        // inventory.
        assertEquals(-40, Factions.reputation(player, Factions.id(3, 2)));
        assertEquals(1, Transactions.count(player, RealmContent.KEYS[3]));
        // a realm-to-realm hop keeps the first origin; the return leads there
        command("/panteao agua");
        assertEquals(Realms.dimension(2), player.field_71093_bK);
        command("/panteao voltar");   // within the 100-tick cooldown
        assertEquals(NO_RETURN, lastMessage());
        tick(100);
        command("/panteao voltar");
        assertEquals(0, player.field_71093_bK);
        // The spot the player left for realm 3 is the return point, not the one in realm 3.
        assertEquals(new BlockPos(2, 65, 0), player.func_180425_c());
        Factions.set(player, Factions.id(2, 0), 0);
        tick(100);
        openStation(Content.PORTAL);
        act(206);             // peace: invitation and no hostility
        assertEquals(Realms.dimension(2), player.field_71093_bK);
    }

    @Test public void voltarOutsideRealmRefused() {
        command("/panteao voltar");
        assertEquals(NO_RETURN, lastMessage());
        assertEquals(0, player.field_71093_bK);
        // With permission 0, the admin jump is refused and the player stays in dimension 0.
        player.permissionLevel = 0;
        command("/panteao agua");
        assertEquals("Somente administrador.", lastMessage());
        assertEquals(0, player.field_71093_bK);
    }

    @Test public void adminAguaLandsOnSafeSpot() {
        command("/panteao agua");
        assertEquals("[Panteão] Reino de Água. /panteao voltar retorna à origem.", lastMessage());
        assertEquals(Realms.dimension(2), player.field_71093_bK);
        assertSafe();
        // The admin jump records dimension 0 as the return.
        assertEquals(0, Progress.get(player).func_74762_e("returnDim"));
    }

    /** On seed 7 a road runs below the Fogo plaza through the arrival column (640, -4). */
    @Test public void adminFogoLandsInTheCityOnSeed7() throws IOException {
        Loader.stopServer(server);
        // Restarts on a fresh folder with seed 7 so the terrain under the Fogo plaza is fixed.
        server = Loader.startServer(FOLDER.newFolder(), 7L);
        player = server.login("Jogador", 4);
        command("/panteao fogo");
        assertEquals(Realms.dimension(5), player.field_71093_bK);
        // The y passed is the player's own, so only the horizontal offset from (640, -4) counts;
        // it must be at most 1.
        assertTrue(player.func_180425_c().func_177954_c(640, player.func_180425_c().func_177956_o(), -4) <= 1);
        assertSafe();
    }
}
