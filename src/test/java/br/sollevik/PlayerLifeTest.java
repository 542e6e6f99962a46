/*
 * Tests player data across death, respawn, relog and a full server restart, and the progress
 * snapshot read through ExoApi. relog logs the player out and back in under the same name with
 * level 4 and then settles; that login path is where pending rewards are paid. The restart test
 * stops the server and starts a new one on the same folder, so player tags and world seals must be
 * read back from disk.
 */
package br.sollevik;

import static org.junit.Assert.*;

import java.io.File;

import br.exomod.api.ExoApi;
import br.sollevik.api.PantheonApi;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.Loader;

import org.junit.Test;

public class PlayerLifeTest extends HostFixture {
    /**
     * Replaces the player field, so a reference taken before relog still points at the logged-out
     * player.
     */
    private void relog() { server.logout(player); player = server.login("Jogador", 4); settle(); }

    /**
     * The "visited" flag must give wind stage 1, and "provacao" earth stage 2. Both must last
     * through respawn and then through a restart.
     */
    @Test public void progressSurvivesDeathAndRestart() {
        Progress.get(player).func_74757_a("visited", true);
        EarthProgress.get(player).func_74757_a("provacao", true);
        player.func_70097_a(DamageSource.field_76380_i, 1000F);
        EntityPlayerMP dead = player;
        player = server.respawn(dead);
        assertEquals(1, Progress.windStage(player));
        assertEquals(2, EarthProgress.earthStage(player));
        // Events.clone gives the new player its own copy: the dead one's tag no longer reaches it.
        Progress.get(dead).func_74757_a("dominio", true);
        assertEquals(1, Progress.windStage(player));

        // Sealing vento before the stop checks that world campaign data is saved in the server
        // folder.
        CampaignWorld.get(player.field_70170_p).seal("vento");
        File folder = folder();
        Loader.stopServer(server);
        server = Loader.startServer(folder);
        player = server.login("Jogador", 4);
        settle();
        assertEquals(1, Progress.windStage(player));
        assertEquals(2, EarthProgress.earthStage(player));
        // Sealing is tied to the world: dimension 0 of the restarted server reports vento, while a
        // new anonymous World built for dimension 0 does not.
        assertTrue(PantheonApi.sealed(server.func_71218_a(0), "vento"));
        assertFalse(PantheonApi.sealed(server.func_71218_a(0), "terra"));
        assertFalse(PantheonApi.sealed(new World(server, 0, DimensionManager.createProviderFor(0), true) {}, "vento"));
    }

    @Test public void loginRefreshesAndPaysPendingRewardsThatFit() {
        Progress.get(player).func_74757_a("provacao", true);
        Progress.get(player).func_74768_a("pendingSeals", 3);
        EarthProgress.get(player).func_74768_a("pendingSeals", 2);
        RealmJourney.state(player, 2).func_74768_a("pendingDust", 5);
        // Fills the 36 main slots with 64-stacks so that no pending reward fits at the first
        // relog.
        for (int slot = 0; slot < 36; slot++) give(Items.field_151042_j, 64);
        relog();
        // The origins stage is refreshed to 2 even when nothing can be paid. The 3 pending seals
        // stay, and none are handed over.
        assertEquals(2, player.getEntityData().func_74775_l("exoOrigins").func_74762_e("pantheonWindStage"));
        assertEquals(3, Progress.get(player).func_74762_e("pendingSeals"));
        assertEquals(0, Transactions.count(player, Content.SEAL));
        // The inventory is cleared, so the second relog pays all pending seals and dust and sets
        // each counter back to 0.
        player.field_71071_by.func_174888_l();
        relog();
        assertEquals(3, Transactions.count(player, Content.SEAL));
        assertEquals(2, Transactions.count(player, Content.EARTH_SEAL));
        assertEquals(5, Transactions.count(player, RealmContent.DUSTS[2]));
        assertEquals(0, Progress.get(player).func_74762_e("pendingSeals"));
        assertEquals(0, EarthProgress.get(player).func_74762_e("pendingSeals"));
        assertEquals(0, RealmJourney.state(player, 2).func_74762_e("pendingDust"));
    }

    @Test public void logoutForgetsTheMenuSession() {
        // Opens the diary, then relogs. Action 0 must find no session, so the title edited locally
        // to "antigo" is left as it was.
        command("/panteao diario");
        tick(10);
        relog();
        tick(10);
        view().func_74778_a("title", "antigo");
        act(0);
        assertEquals("antigo", view().func_74779_i("title"));
    }

    @Test public void snapshotReportsKnownProgress() {
        NBTTagCompound progress = Progress.get(player);
        progress.func_74757_a("pesquisa", true);
        progress.func_74757_a("visited", true);
        progress.func_74768_a("huntKills", 11);
        progress.func_74768_a("xp_ferreiro", 20);
        progress.func_74757_a("tecnica_ferreiro", true);
        progress.func_74768_a("crafts_ferreiro", 4);
        RealmJourney.state(player, 2).func_74757_a("visited", true);
        RealmJourney.state(player, 2).func_74757_a("tecnica_alquimista", true);
        RealmJourney.state(player, 2).func_74757_a("tecnica_encantador", true);
        CampaignWorld.get(player.field_70170_p).seal("agua");
        give(RealmContent.KEYS[2], 1);
        NBTTagCompound snapshot = ExoApi.progress(player).func_74775_l("sollevik");
        NBTTagCompound counters = snapshot.func_74775_l("counters");
        // 11 stored kills are reported as 8, the same cap that huntKillsCountAfterAcceptAndCap
        // shows.
        assertEquals(8, snapshot.func_74775_l("journey").func_74762_e("huntKills"));
        assertEquals(1, counters.func_74762_e("knowledge"));
        // An xp_ferreiro of 20 is reported as 2, while crafts_ferreiro passes through as 4.
        assertEquals(2, counters.func_74762_e("ferreiro"));
        assertEquals(4, counters.func_74762_e("crafts_ferreiro"));
        assertEquals(1, counters.func_74762_e("domain_agua"));
        // 2 counts the visited flag in the base progress and the one in realm 2. The total of 3
        // adds the ferreiro technique to the two learned in realm 2.
        assertEquals(2, counters.func_74762_e("realms_visited"));
        assertEquals(3, counters.func_74762_e("tecnicas_total"));
        // Domain index 2 is agua, which has all three flags: sealed by the world, hasKey from the
        // key given, research from "pesquisa".
        NBTTagCompound water = snapshot.func_150295_c("domains", 10).func_150305_b(2);
        assertEquals("agua", water.func_74779_i("id"));
        assertTrue(water.func_74767_n("sealed") && water.func_74767_n("hasKey") && water.func_74767_n("research"));
        NBTTagList professions = snapshot.func_150295_c("professions", 10);
        assertEquals(2, professions.func_74745_c());
        assertEquals("vento", professions.func_150305_b(0).func_74779_i("element"));
        // The second profession entry joins the two technique names with ", ".
        assertEquals("alquimista, encantador", professions.func_150305_b(1).func_74779_i("learned"));
    }
}
