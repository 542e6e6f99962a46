/*
 * Drives the realm-0 trial altar through a player fixture. Each test travels with /panteao vento,
 * places and opens an altar for a step, then sends numbered actions: 801 tracks, 1000 plus the
 * step fights, and 1100 takes the step-0 pact. Results are read back from the realm journey
 * compound, faction reputation, inventory counts, mission data and chat messages. The order rule
 * is checked both ways: step 1 is refused while trial_0 is unset, and step 5 opens once trial_0 to
 * trial_4 are set directly.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exomod.events.ExoEvents;
import br.exonpcs.Factions;

import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/** Issue 9: the realm-0 trials of the wind: tracking, the trial fight, pacts and the order rule. */
public class TrialTest extends HostFixture {
    /**
     * A step's plan in realm 0, keyed by the world's seed; it supplies the altar position and the
     * tracked name and coordinates.
     */
    private TrialPlan plan(int step) { return new TrialPlan(0, step, player.field_70170_p.func_72905_C()); }

    /** Stands 2.5 blocks north of the step's altar, places it and opens its menu. */
    private void openTrial(int step) {
        BlockPos altar = plan(step).altar();
        player.func_70634_a(altar.func_177958_n() + 0.5, altar.func_177956_o(), altar.func_177952_p() - 2.5);
        tick(2);
        // The altar is set at the plan's position before the click, so the right-click lands on a
        // trial altar.
        player.field_70170_p.func_175656_a(altar, Content.TRIAL.func_176223_P());
        player.rightClickBlock(altar, EnumHand.MAIN_HAND);
        settle();
        // Fails early when the click opened another menu or none.
        assertEquals("FACÇÕES E PROVAÇÕES", view().func_74779_i("title"));
        tick(10);
    }

    private NBTTagCompound journey() { return RealmJourney.state(player, 0); }

    /**
     * Counts only live elemental beasts whose summoner is this sentinel's UUID, so dead beasts and
     * those of other sentinels are left out.
     */
    private int beasts(EntitySentinel owner) {
        int count = 0;
        for (Entity entity : player.field_70170_p.field_72996_f)
            if (entity instanceof EntityElementalBeast && entity.func_70089_S() && owner.func_110124_au().equals(((EntityElementalBeast) entity).summoner())) count++;
        return count;
    }

    /**
     * Health is set to 1 so one 5-point hit finishes the sentinel; the assert checks that the hit
     * landed.
     */
    private void kill(EntitySentinel sentinel) { sentinel.func_70606_j(1); assertTrue(player.attack(sentinel, 5)); settle(); }

    @Test public void trackThenWinStepZero() {
        command("/panteao vento");
        command("/panteao trilha");
        tick(10);
        // The destination set by 801 is the step-1 altar, and trackY is that plan's floor plus
        // one.
        act(801);
        TrialPlan tracked = plan(1);
        assertTrue(lastMessage().startsWith("[Panteão] Destino: Guardião do Ofício de Vento — "));
        NBTTagCompound view = view();
        assertEquals(Settings.dimension, view.func_74762_e("trackRealm"));
        assertEquals(tracked.x, view.func_74762_e("trackX"));
        assertEquals(tracked.floor + 1, view.func_74762_e("trackY"));
        assertEquals(tracked.z, view.func_74762_e("trackZ"));
        assertEquals(tracked.name(), view.func_74779_i("trackName"));

        openTrial(0);
        // 1000 plus the step starts the fight; the other tests use 1001 and 1005.
        act(1000);
        EntitySentinel sentinel = find(EntitySentinel.class);
        assertEquals(0, sentinel.trial());
        // Seventy ticks leave the sentinel time to announce its first cast before it dies.
        tick(70);
        assertTrue("the cast is announced", player.messages.contains("§ePulso de Vento — prepare-se"));
        kill(sentinel);
        // A win sets trial_0 but not pact_0, and pays six realm-0 dusts and 5 reputation with
        // faction (0, 0).
        assertTrue(journey().func_74767_n("trial_0"));
        assertFalse(journey().func_74767_n("pact_0"));
        assertEquals(6, Transactions.count(player, RealmContent.DUSTS[0]));
        assertEquals(5, Factions.reputation(player, Factions.id(0, 0)));
        // The mission key is built from realm and step.
        assertTrue(ExoEvents.get(player).missions.func_74767_n("sollevik:trial/0/0"));
        assertEquals("[Panteão] Provação concluída: Vigia das Fronteiras de Vento", lastMessage());
        // No rematch within the cooldown after a win.
        tick(10);
        act(1000);
        assertNull(find(EntitySentinel.class));
    }

    @Test public void pactAtStepZero() {
        command("/panteao vento");
        // Reputation starts at 20 and ends at 25, so the pact adds the same 5 as a win.
        Factions.set(player, Factions.id(0, 0), 20);
        give(RealmContent.DUSTS[0], 4);
        give(Items.field_151166_bC, 2);
        give(Items.field_151121_aF, 4);
        openTrial(0);
        // 1100 settles step 0 by pact: both trial_0 and pact_0 are set and no sentinel spawns.
        act(1100);
        assertTrue(journey().func_74767_n("trial_0"));
        assertTrue(journey().func_74767_n("pact_0"));
        assertEquals("the cost is taken, the reward paid", 6, Transactions.count(player, RealmContent.DUSTS[0]));
        // Both given vanilla items are used up entirely, 2 and 4 down to 0.
        assertEquals(0, Transactions.count(player, Items.field_151166_bC) + Transactions.count(player, Items.field_151121_aF));
        assertEquals(25, Factions.reputation(player, Factions.id(0, 0)));
        assertNull(find(EntitySentinel.class));
    }

    @Test public void stepOneRefusedBeforeStepZero() {
        command("/panteao vento");
        openTrial(1);
        // trial_0 is unset, so 1001 is refused and no sentinel appears.
        act(1001);
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
        assertNull(find(EntitySentinel.class));
    }

    @Test public void summonedBeastsVanishWithTheirSentinel() {
        command("/panteao vento");
        // Steps 0 to 4 are marked won directly so step 5 passes the order rule.
        for (int step = 0; step < 5; step++) journey().func_74757_a("trial_" + step, true);
        // Stops the player from taking damage while up to 600 ticks of casts go by.
        player.field_71075_bZ.field_75102_a = true;
        openTrial(5);
        act(1005);
        EntitySentinel sentinel = find(EntitySentinel.class);
        // Step 5 cycles pulse, wave and summon.
        for (int i = 0; i < 600 && beasts(sentinel) == 0; i++) tick(1);
        assertTrue(player.messages.contains("§eInvocação de Vento — prepare-se"));
        assertEquals(3, beasts(sentinel));
        kill(sentinel);
        // The owner check still uses the dead sentinel's UUID, so after 25 ticks no beast of its
        // summoning may be alive.
        tick(25);
        assertEquals(0, beasts(sentinel));
        assertTrue(journey().func_74767_n("trial_5"));
    }
}
