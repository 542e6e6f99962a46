/*
 * Tests crafting at profession stations. Opening a station selects its profession, numbered
 * actions craft, and results are read from inventory counts, the Progress compound (xp_ and
 * crafts_ per profession) and the last chat message. A refused craft leaves both inputs and
 * practice untouched. The tests also pin where a technique flag is read: realm 2 reads it from
 * RealmJourney.state and the earth forge from EarthProgress. A stage-two forge recipe also depends
 * on the dimension.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exomod.events.ExoEvents;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

import org.junit.Test;

public class WorkshopTest extends HostFixture {
    @Test public void forgeCraftsTemperedIronAndRaisesPractice() {
        give(Items.field_151042_j, 3);
        give(Items.field_151044_h, 1);
        openStation(Content.FORGE);
        assertEquals("ferreiro", ExoEvents.get(player).profession);
        assertEquals("OFICINA E PROFISSÕES", view().func_74779_i("title"));
        // Kept to show that a craft reopens the menu as a new session with a fresh nonce.
        int nonce = view().func_74762_e("nonce");
        // Action 30 takes all three of the first item and the single second one, gives one TEMPER,
        // and adds 5 practice and 1 craft to ferreiro.
        act(30);
        assertEquals(1, Transactions.count(player, Content.TEMPER));
        assertEquals(0, Transactions.count(player, Items.field_151042_j));
        assertEquals(0, Transactions.count(player, Items.field_151044_h));
        assertEquals(5, Progress.get(player).func_74762_e("xp_ferreiro"));
        assertEquals(1, Progress.get(player).func_74762_e("crafts_ferreiro"));
        // The workshop reopened at the same block: a new session of the same menu.
        assertEquals("OFICINA E PROFISSÕES", view().func_74779_i("title"));
        assertNotEquals(nonce, view().func_74762_e("nonce"));
        // Short of inputs now: refused, nothing gained.
        tick(10);
        // With both inputs at zero the same action is refused and xp_ferreiro stays 5.
        act(30);
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        assertEquals(5, Progress.get(player).func_74762_e("xp_ferreiro"));
    }

    @Test public void stageTwoRecipeNeedsTheWind() {
        // Twenty practice and the ferreiro technique flag set up stage two, yet the recipe still
        // fails before the trip to the wind dimension.
        Progress.get(player).func_74768_a("xp_ferreiro", 20);
        Progress.get(player).func_74757_a("tecnica_ferreiro", true);
        give(Content.TEMPER, 2);
        give(Content.DUST, 6);
        openStation(Content.FORGE);
        // Refused outside the wind dimension, and both TEMPER are kept.
        act(33);
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        assertEquals(2, Transactions.count(player, Content.TEMPER));
        command("/panteao vento");
        assertEquals(Settings.dimension, player.field_71093_bK);
        // The station is opened again after the trip.
        openStation(Content.FORGE);
        act(33);
        // Success gives one INGOT and raises practice from 20 to 28: eight for this recipe,
        // against five for the stage-one craft.
        assertEquals(1, Transactions.count(player, Content.INGOT));
        assertEquals(28, Progress.get(player).func_74762_e("xp_ferreiro"));
        // Gear recipes name items of absent mods: refused with everything kept.
        give(Content.INGOT, 3);
        give(Content.RUNE, 1);
        tick(10);
        act(36);
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        // One crafted plus three given makes four, so action 36 took none.
        assertEquals(4, Transactions.count(player, Content.INGOT));
    }

    @Test public void realmCraftNeedsTheLocalTechnique() {
        command("/panteao agua");
        assertEquals(Realms.dimension(2), player.field_71093_bK);
        // Only practice is set at first; the title shows a realm workshop, not the plain one.
        Progress.get(player).func_74768_a("xp_alquimista", 20);
        give(Items.field_151128_bU, 1);
        give(RealmContent.DUSTS[2], 4);
        openStation(Content.ALCHEMY);
        assertEquals("OFICINA PLANAR", view().func_74779_i("title"));
        // Without the realm-2 alchemist technique, action 621 is refused and the four dusts stay.
        act(621);
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        assertEquals(4, Transactions.count(player, RealmContent.DUSTS[2]));
        // The flag goes into realm 2's journey compound, not Progress, and that is enough for the
        // next attempt.
        RealmJourney.state(player, 2).func_74757_a("tecnica_alquimista", true);
        tick(10);
        act(621);
        assertEquals(1, Transactions.count(player, RealmContent.ESSENCES[2]));
        assertEquals(28, Progress.get(player).func_74762_e("xp_alquimista"));
    }

    @Test public void earthCraftUsesTheEarthTechnique() {
        command("/panteao terra");
        assertEquals(Settings.earthDimension, player.field_71093_bK);
        Progress.get(player).func_74768_a("xp_ferreiro", 20);
        // The earth technique lives in EarthProgress, while practice and craft counts still go to
        // the shared Progress: 20 to 28, and 0 to 1.
        EarthProgress.get(player).func_74757_a("tecnica_ferreiro", true);
        give(Content.TEMPER, 1);
        give(Content.EARTH_DUST, 3);
        openStation(Content.FORGE);
        act(45);
        assertEquals(1, Transactions.count(player, Content.EARTH_ALLOY));
        assertEquals(28, Progress.get(player).func_74762_e("xp_ferreiro"));
        assertEquals(1, Progress.get(player).func_74762_e("crafts_ferreiro"));
    }
}
