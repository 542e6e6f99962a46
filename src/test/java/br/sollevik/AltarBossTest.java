/*
 * Drives the wind altar sentinel fights end to end on the HostFixture server. enter() puts the
 * player in the wind realm at level 50, challenge() places and opens an altar and sends the
 * challenge action, and kill() finishes the boss. The tests then check the world record in
 * CampaignWorld, along with the player's Progress flags, rewards, reputation and missions, and the
 * DomainEvent posts gathered in EVENTS. A spawn writes an active_<role> (or realm_3_boss_0) entry,
 * and the boss's death or the repair command clears it, so each altar holds one encounter at a
 * time.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exomod.events.ExoEvents;
import br.sollevik.api.PantheonApi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.Test;

/** Issue 8: the wind altar bosses, the sentinel fight, its rewards and the encounter record. */
public class AltarBossTest extends HostFixture {
    /**
     * Static because the subscribed handler is static and registered by class. Only
     * windFightFromChallengeToTheSeal registers it, and that test expects exactly one entry after
     * three kills.
     */
    private static final List<String> EVENTS = new ArrayList<String>();
    /**
     * The refusal expected when an altar already has an encounter. 2304, 0 is the role-0 altar,
     * matching the anchor asserted later in oneSentinelPerAltarAcrossUnloading.
     */
    private static final String BUSY = "[Panteão] Já existe um encontro nesse altar: 2304, 0. Conclua-o; não será criado um boss duplicado.";

    /**
     * Records each domain event as element:phase, for example vento:sealed.
     */
    @SubscribeEvent public static void domain(PantheonApi.DomainEvent event) { EVENTS.add(event.element + ":" + event.phase); }

    /** Into the wind at level 50. */
    private void enter() { command("/panteao vento"); ExoEvents.get(player).level = 50; }

    /** Stands 3.5 blocks north of the role's altar site, places its block, opens it and presses the challenge. */
    private EntitySentinel challenge(int role) {
        // Rows 3 to 5 of SITES are the altar sites for roles 0 to 2; column 0 gives x and column 1
        // gives z, and the height is always 82.
        BlockPos altar = new BlockPos(WindTerrain.SITES[3 + role][0], 82, WindTerrain.SITES[3 + role][1]);
        // Stands at the block centre 3.5 blocks toward negative z, within reach of the altar. For
        // role 0 that is z -3.5, the same spot the unloading test returns to.
        player.func_70634_a(altar.func_177958_n() + 0.5, 82, altar.func_177952_p() - 3.5);
        tick(2);
        // Role 2 uses the throne block; roles 0 and 1 use the trial block.
        player.field_70170_p.func_175656_a(altar, (role == 2 ? Content.THRONE : Content.TRIAL).func_176223_P());
        player.rightClickBlock(altar, EnumHand.MAIN_HAND);
        settle();
        // The menu title shows that the click reached the altar, even when the challenge will be
        // refused.
        assertEquals("DOMÍNIO DO VENTO", view().func_74779_i("title"));
        tick(10);
        // Ten ticks first clear the menu's action cooldown. Actions 16, 17 and 18 challenge roles
        // 0, 1 and 2.
        act(16 + role);
        // Null when no live sentinel spawned; challengeGates relies on this for refused
        // challenges.
        return find(EntitySentinel.class);
    }

    /**
     * Health 1 makes a 5-point hit lethal. After pending tasks run, the boss must no longer be
     * alive.
     */
    private void kill(EntitySentinel boss) { boss.func_70606_j(1); assertTrue(player.attack(boss, 5)); settle(); assertFalse(boss.func_70089_S()); }

    /**
     * The per-world campaign NBT. Entries such as active_0 are checked with the UUID-presence
     * test, so they hold a sentinel's identity.
     */
    private NBTTagCompound record() { return CampaignWorld.get(player.field_70170_p).state; }

    /**
     * Beats the three roles in order, since role 2 needs both earlier bosses, then checks the
     * combined rewards.
     */
    @Test public void windFightFromChallengeToTheSeal() {
        MinecraftForge.EVENT_BUS.register(AltarBossTest.class);
        enter();
        for (int role = 0; role < 3; role++) {
            EntitySentinel boss = challenge(role);
            assertEquals(role, boss.role());
            // The record exists as soon as the boss spawns.
            assertTrue(record().func_186855_b("active_" + role));
            if (role == 0) {
                // It fights on server ticks: melee and announced casts wear the player down.
                tick(45);
                // Health below the full 20 shows the boss acted on its own over 45 ticks.
                assertTrue(player.func_110143_aJ() < 20);
            }
            kill(boss);
            assertFalse("the altar is freed", record().func_186855_b("active_" + role));
            // Full health again before the next role's fight.
            player.func_70606_j(20);
        }
        NBTTagCompound data = Progress.get(player);
        for (String flag : new String[]{"boss_0", "boss_1", "boss_2", "provacao", "dominio"}) assertTrue(flag, data.func_74767_n(flag));
        // Five seals, 40 Navegadores and 20 Dissidentes are totals after all three kills; the
        // split per boss is not checked.
        assertEquals(5, Transactions.count(player, Content.SEAL));
        assertEquals(40, Progress.reputation(player, "navegadores"));
        assertEquals(20, Progress.reputation(player, "dissidentes"));
        assertTrue(ExoEvents.get(player).missions.func_74767_n("sollevik:boss_2"));
        assertTrue(PantheonApi.sealed(player.field_70170_p, "vento"));
        // Three kills produce one domain event, the seal, and no event per boss.
        assertEquals(1, EVENTS.size());
        assertEquals("vento:sealed", EVENTS.get(0));
        assertTrue(player.messages.contains("§b[Panteão] Aeron caiu. A âncora do Vento foi rompida: novos Ascendentes do Vento não nascerão."));
        // Once sealed the throne offers the memory instead of a second real fight.
        player.rightClickBlock(new BlockPos(2304, 82, 256), EnumHand.MAIN_HAND);
        settle();
        // Option index 1 now carries action 19 instead of a challenge id from 16 to 18.
        assertEquals(19, view().func_150295_c("options", 10).func_150305_b(1).func_74762_e("id"));
    }

    /**
     * At level 19 role 0 is refused (20 needed). With boss_0 set but not boss_1, role 2 is refused
     * too. Each refusal opens the menu, sends an "Ação indisponível" message and spawns nothing.
     */
    @Test public void challengeGates() {
        enter();
        ExoEvents.get(player).level = 19;
        assertNull("level 20 needed", challenge(0));
        ExoEvents.get(player).level = 50;
        Progress.get(player).func_74757_a("boss_0", true);
        assertNull("Aeron needs both earlier bosses", challenge(2));
        assertTrue(lastMessage().startsWith("[Panteão] Ação indisponível"));
    }

    @Test public void oneSentinelPerAltarAcrossUnloading() {
        enter();
        // Disables damage so the player survives 600 ticks beside the boss.
        player.field_71075_bZ.field_75102_a = true;
        EntitySentinel boss = challenge(0);
        UUID id = boss.func_110124_au();
        tick(600);   // past the spawn cooldown
        // The spawn cooldown has passed, so this refusal comes from the record, not the timer.
        act(16);
        assertTrue(player.messages.contains(BUSY));
        int sentinels = 0;
        // Counts every loaded sentinel, not only live ones as find does.
        for (Object entity : player.field_70170_p.field_72996_f) if (entity instanceof EntitySentinel) sentinels++;
        assertEquals(1, sentinels);
        // Leashed back to 5 blocks south of its altar past 48 blocks.
        boss.func_70634_a(2304.5, 82, 70.5);
        tick(4);
        // At z 70.5 the boss is more than 48 blocks from its altar at z 0, so within four ticks it
        // is put at z 5.5: 0 plus 5, plus the half-block centre.
        assertEquals(5.5, boss.field_70161_v, 0.01);
        // Its chunk unloads with the player away and loads again with its identity.
        player.func_70634_a(2304.5, 82, 700);
        tick(2);
        // At z 700 the sentinel's chunk is unloaded, so no live sentinel is found.
        assertNull(find(EntitySentinel.class));
        player.func_70634_a(2304.5, 82, -3.5);
        tick(2);
        boss = find(EntitySentinel.class);
        // The reloaded sentinel keeps its UUID, role and anchor, so active_0 still matches it and
        // its death clears the record.
        assertEquals(id, boss.func_110124_au());
        assertEquals(0, boss.role());
        assertEquals(new BlockPos(2304, 82, 0), boss.anchor());
        kill(boss);
        assertFalse(record().func_186855_b("active_0"));
        assertTrue(Progress.get(player).func_74767_n("boss_0"));
    }

    /**
     * The repair command refuses while the recorded sentinel exists. It clears only a record whose
     * sentinel is gone.
     */
    @Test public void repairClearsOnlyALostRecord() {
        enter();
        EntitySentinel boss = challenge(0);
        command("/panteao reparar_encontro");
        assertEquals("O encontro ainda existe; encontre-o antes de tentar reparar.", lastMessage());
        assertTrue(record().func_186855_b("active_0"));
        // The sentinel vanishes without dying: its record is lost and still blocks the altar.
        boss.func_70106_y();
        // Waits past the spawn cooldown, so the refusal at the next challenge can only come from
        // the stale record.
        tick(600);
        act(16);
        assertTrue(player.messages.contains(BUSY));
        command("/panteao reparar_encontro");
        assertEquals("[Panteão] Registro de encontro ausente reparado; nenhuma âncora ou conquista foi alterada.", lastMessage());
        assertFalse(record().func_186855_b("active_0"));
        // After the repair, and once the 10-tick menu cooldown passes, a new challenge spawns a
        // sentinel.
        tick(10);
        act(16);
        assertNotNull(find(EntitySentinel.class));
    }
    /**
     * Builds a guardian site by hand in the nature realm. Stone fills y 81 and air fills 82 to 87
     * over 13 by 15 blocks around the altar. Here the encounter record key is realm_3_boss_0
     * rather than active_0.
     */
    @Test public void realmGuardianFromAltarToReward() {
        command("/panteao natureza");
        ExoEvents.get(player).level = 50;
        // An older world's guardian site: a floor at 81 with the altar at 82 and room above.
        BlockPos altar = new BlockPos(384, 82, 0);
        player.func_70634_a(384.5, 82, -3.5);
        tick(2);
        for (int x = -6; x <= 6; x++) for (int y = -1; y <= 5; y++) for (int z = -6; z <= 8; z++)
            player.field_70170_p.func_175656_a(altar.func_177982_a(x, y, z), (y < 0 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P());
        player.field_70170_p.func_175656_a(altar, Content.TRIAL.func_176223_P());
        player.rightClickBlock(altar, EnumHand.MAIN_HAND);
        settle();
        tick(10);
        // Action 500 challenges this altar's guardian.
        act(500);
        EntitySentinel boss = find(EntitySentinel.class);
        assertEquals(0, boss.role());
        assertTrue(record().func_186855_b("realm_3_boss_0"));
        kill(boss);
        assertFalse(record().func_186855_b("realm_3_boss_0"));
        assertTrue(RealmJourney.state(player, 3).func_74767_n("boss_0"));
        // Six of realm 3's dust and the legacy/3/0 mission are the guardian's reward.
        assertEquals(6, Transactions.count(player, RealmContent.DUSTS[3]));
        assertTrue(ExoEvents.get(player).missions.func_74767_n("sollevik:legacy/3/0"));
    }
}
