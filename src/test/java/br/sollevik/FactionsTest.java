/*
 * Exercises faction reputation through envoys, citizens and guards. envoy() waits for the
 * Navegadores envoy to spawn at its town, open() brings up an entity's menu, and act/again send
 * menu actions. Actions 10 to 13 on the envoy menu and 400 to 402 on the citizen menu spend items,
 * change reputation and set invitation or technique flags; the refused attempts checked here leave
 * them unchanged. Further tests cover the world slot an envoy fills, its 6000-tick recovery after
 * death, and the reputation cost of hitting faction members.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exonpcs.FactionApi;
import br.exonpcs.Factions;

import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/** Issue 7: envoys, factions and realm citizens, through the menus they open. */
public class FactionsTest extends HostFixture {
    /** In the wind at the Navegadores town (town 0): its envoy spawns on the next 100-tick pass. */
    private EntityEnvoy envoy() {
        command("/panteao vento");
        // Town 0's spot in the wind realm; the 100 ticks cover one spawn pass.
        player.func_70634_a(1984.5, 82, -1.5);
        tick(100);
        EntityEnvoy envoy = find(EntityEnvoy.class);
        assertEquals("navegadores", envoy.faction());
        return envoy;
    }

    /** Stands on the entity (close and in sight), right-clicks it and waits out the menu's cooldown. */
    private void open(EntityLiving target) {
        // Standing at the entity's own position meets the reach and sight checks.
        player.func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
        use(target);
        tick(10);
    }

    /**
     * Each later action waits ten ticks first, since an action sent within the cooldown is
     * refused.
     */
    private void again(int action) { tick(10); act(action); }

    @Test public void envoyHelpThenInvitation() {
        open(envoy());
        assertEquals("DOMÍNIO DO VENTO", view().func_74779_i("title"));
        // The research half of the invitation is done; only the reputation is missing.
        Progress.get(player).func_74757_a("supplies", true);
        Progress.get(player).func_74757_a("rescued", true);
        // Action 10 asks for the invitation; at reputation 0 it is refused.
        act(10);
        assertFalse(Progress.get(player).func_74767_n("invitation"));
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        give(Content.DUST, 4);
        give(Items.field_151121_aF, 2);
        // Action 11 is the offering: 4 dust and 2 paper raise Navegadores from 0 to 20 and take
        // all the dust.
        again(11);
        assertEquals(20, Progress.reputation(player, "navegadores"));
        assertEquals(0, Transactions.count(player, Content.DUST));
        // At 20 reputation, action 10 grants the invitation.
        again(10);
        assertTrue(Progress.get(player).func_74767_n("invitation"));
        // The offering is once per faction.
        give(Content.DUST, 4);
        give(Items.field_151121_aF, 2);
        again(11);
        // The second offering is taken as no gain: reputation stays at 20.
        assertEquals(20, Progress.reputation(player, "navegadores"));
    }

    @Test public void envoyTechniqueNeedsPractice20() {
        open(envoy());
        Factions.set(player, "navegadores", 20);
        give(Content.DUST, 3);
        give(Items.field_151166_bC, 2);
        // Practice 19 is one short of 20, so action 13 is refused and the 3 dust are kept.
        Progress.get(player).func_74768_a("xp_ferreiro", 19);
        act(13);
        assertFalse(Progress.get(player).func_74767_n("tecnica_ferreiro"));
        assertEquals(3, Transactions.count(player, Content.DUST));
        Progress.get(player).func_74768_a("xp_ferreiro", 20);
        again(13);
        assertTrue(Progress.get(player).func_74767_n("tecnica_ferreiro"));
        // Success spends both emeralds.
        assertEquals(0, Transactions.count(player, Items.field_151166_bC));
    }

    @Test public void citizenInvitationAtReputation20() {
        command("/panteao vento");
        EntityLiving citizen = FactionApi.resident(player.field_70170_p, 2, 7L, "navegadores", "vento", 1, 0, player.func_180425_c(), "teste");
        // Spawned so the player can stand on it and click it.
        player.field_70170_p.func_72838_d(citizen);
        open(citizen);
        assertEquals("FACÇÕES E PROVAÇÕES", view().func_74779_i("title"));
        Factions.set(player, "navegadores", 15);
        // Action 402 asks for the invitation to realm 0. At 15 it is refused, and the flag stays
        // false in RealmJourney's state for realm 0.
        act(402);
        assertFalse(RealmJourney.state(player, 0).func_74767_n("invitation"));
        // Helping the Navegadores (4 papers + 2 feathers) brings them to 20.
        give(Items.field_151121_aF, 4);
        give(Items.field_151008_G, 2);
        // Action 400 reads and writes Factions reputation, not the Progress reputation the envoy
        // uses.
        again(400);
        assertEquals(20, Factions.reputation(player, "navegadores"));
        again(402);
        assertTrue(RealmJourney.state(player, 0).func_74767_n("invitation"));
    }

    @Test public void envoyDeathFreesItsSlot() {
        EntityEnvoy envoy = envoy();
        CampaignWorld state = CampaignWorld.get(player.field_70170_p);
        // envoy_v2_0 marks town 0's envoy slot as filled.
        assertTrue(state.state.func_74767_n("envoy_v2_0"));
        envoy.func_70097_a(DamageSource.field_76380_i, 1000F);
        assertFalse(state.state.func_74767_n("envoy_v2_0"));
        // Death clears the slot and stores the recovery time: the current total world time plus
        // 6000 ticks.
        assertEquals(player.field_70170_p.func_82737_E() + 6000L, state.state.func_74763_f("envoy_v2_0_recover"));
        tick(5900);
        assertFalse(state.state.func_74767_n("envoy_v2_0"));
        // 5900 ticks are still short of 6000; by 6100 a spawn pass has refilled the slot.
        tick(200);
        assertTrue(state.state.func_74767_n("envoy_v2_0"));
    }

    @Test public void hitsCostReputation() {
        command("/panteao vento");
        BlockPos at = player.func_180425_c().func_177982_a(2, 0, 0);
        EntityEnvoy envoy = new EntityEnvoy(player.field_70170_p);
        EntityVillageGuard guard = new EntityVillageGuard(player.field_70170_p);
        EntitySentinel patrol = new EntitySentinel(player.field_70170_p);
        for (EntityLiving mob : new EntityLiving[]{envoy, guard, patrol}) {
            mob.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
            player.field_70170_p.func_72838_d(mob);
        }
        // The mobs join the world before they are initialized.
        envoy.initialize(0, "", true);
        guard.initialize(0, "", at);
        patrol.initialize(-1, 0, at, false, null);
        assertTrue(player.attack(envoy, 1F));
        // One-point hits cost the envoy 25, the guard 15 more (down to -40) and the patrol 10 more
        // (down to -50).
        assertEquals(-25, Progress.reputation(player, "navegadores"));
        assertTrue(player.attack(guard, 1F));
        assertEquals(-40, Progress.reputation(player, "navegadores"));
        assertTrue(player.attack(patrol, 1F));
        assertEquals(-50, Progress.reputation(player, "navegadores"));
    }
}
