/*
 * Tests the living-world behaviour on a HostFixture server. Each test switches world with a
 * /panteao command where it needs one, advances the server with tick, and then checks entities,
 * health, drops and campaign flags. Four small helpers do the shared work: one places mobs, one
 * picks a block beside the player, one totals dropped stacks, and one counts the ticks before the
 * player is hurt. No test relies on another; each starts from the fixture's player and world.
 */
package br.sollevik;

import static org.junit.Assert.*;

import br.exonpcs.entity.EntityCitizen;
import br.exonpcs.entity.EntityDefender;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Test;

/** Issue 11: living worlds driven by the server ticks, the creatures' own ticks, deaths and broken blocks. */
public class LivingWorldTest extends HostFixture {
    /**
     * Adds 0.5 to x and z and keeps y, so the mob stands in the middle of the block: BlockPos (10,
     * 64, -3) gives 10.5, 64, -2.5. It returns the same instance so callers can go on configuring
     * it.
     */
    private <T extends EntityLiving> T spawn(T mob, BlockPos at) {
        mob.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
        player.field_70170_p.func_72838_d(mob);
        return mob;
    }

    /**
     * Gives the block dx steps along x from the player's block, at the same y and z; a negative
     * dx, as in realmDeathsDropDustAndFreeSlots, goes the other way.
     */
    private BlockPos beside(int dx) { return player.func_180425_c().func_177982_a(dx, 0, 0); }

    /**
     * Sums stack sizes, not entities, over every item entity in the player's world holding the
     * given item; two stacks of one each give 2.
     */
    private int dropped(Item item) {
        int count = 0;
        for (Entity e : player.field_70170_p.field_72996_f)
            if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == item) count += ((EntityItem) e).func_92059_d().func_190916_E();
        return count;
    }

    /** Ticks until the player loses health; the number of ticks it took, or -1. */
    private int ticksUntilHurt(int limit) {
        // Health is read once, before the loop, so each tick is compared with the starting value.
        // A hit during the third tick returns 3.
        float health = player.func_110143_aJ();
        for (int t = 1; t <= limit; t++) { tick(1); if (player.func_110143_aJ() < health) return t; }
        return -1;
    }

    /**
     * Enters the wind world, then runs 100 ticks before the town, its pen and its guards are
     * checked.
     */
    @Test public void windTicksSpawnTownAndCreatures() {
        command("/panteao vento");
        tick(100);
        // The envoy is homed at its town spot, and the pen beside the field holds two chickens.
        BlockPos town = new BlockPos(WindTerrain.SITES[1][0], 82, WindTerrain.SITES[1][1]);
        assertEquals(town.func_177982_a(0, 0, 3), find(EntityEnvoy.class).func_180486_cf());
        int chickens = 0;
        for (Entity e : player.field_70170_p.field_72996_f) if (e instanceof EntityChicken && e.func_180425_c().func_177951_i(town) < 900) chickens++;
        assertEquals(2, chickens);
        assertNotNull(find(EntityDefender.class));
        assertTrue(CampaignWorld.get(player.field_70170_p).state.func_74767_n("envoy_v2_1"));
        // Ecology every 600 ticks and patrols every 1200 add creatures that are not kept like the town's.
        boolean wild = false;
        // Tries at most five passes of 600 ticks (3000 in all), which spans both the 600 and the
        // 1200 periods, and stops at the first pass that finds an unkept creature.
        for (int pass = 0; pass < 5 && !wild; pass++) {
            tick(600);
            for (Entity e : player.field_70170_p.field_72996_f)
                wild |= (e instanceof EntityAnimal || e instanceof EntityGaleBeast || e instanceof EntityWindSpirit || e instanceof EntitySentinel)
                        && !((EntityLiving) e).func_104002_bU();
        }
        assertTrue(wild);
    }

    @Test public void guideNearOverworldSpawn() {
        // Uses no command: 200 ticks in the starting world must set "guide_overworld" and leave a
        // citizen of the "companhia" faction.
        tick(200);
        assertTrue(CampaignWorld.get(player.field_70170_p).state.func_74767_n("guide_overworld"));
        assertEquals("companhia", find(EntityCitizen.class).identity().faction);
    }

    @Test public void realmTicksSpawnSettlers() {
        command("/panteao natureza");
        tick(300);
        assertNotNull(find(EntityDefender.class));
        assertTrue(CampaignWorld.get(player.field_70170_p).state.func_74767_n("guide_city_3"));
    }

    @Test public void creaturesWindUpBeforeHitting() {
        command("/panteao vento");
        EntityGaleBeast beast = spawn(new EntityGaleBeast(player.field_70170_p), beside(1));
        beast.func_70624_b(player);
        int bite = ticksUntilHurt(80);
        // Passes only if the first damage lands on tick 18 or later; a -1 from a beast that never
        // bites also fails.
        assertTrue("bite after " + bite, bite >= 18);
        // The beast is removed, and 20 ticks run before the spirit appears, so a late bite does
        // not fall inside the spirit's timing.
        beast.func_70106_y();
        tick(20);
        // The spirit picks its target on its 20th tick, warns, and strikes 24 ticks later.
        spawn(new EntityWindSpirit(player.field_70170_p), beside(3).func_177981_b(2));
        int strike = ticksUntilHurt(120);
        // 20 + 24 would first hurt on tick 44; the bound of 43 leaves one tick of slack.
        assertTrue("strike after " + strike, strike >= 24 + 19);
    }

    @Test public void summonedBeastVanishesWithItsSentinel() {
        command("/panteao vento");
        EntitySentinel sentinel = spawn(new EntitySentinel(player.field_70170_p), beside(6));
        sentinel.initialize(0, 0, beside(6), false, null);
        EntityElementalBeast beast = spawn(new EntityElementalBeast(player.field_70170_p), beside(9));
        beast.bind(sentinel);
        // With the sentinel alive, 40 ticks must leave the bound beast alive.
        tick(40);
        assertTrue(beast.func_70089_S());
        // A 5000-point hit kills the sentinel, and the bound beast must be gone within 20 ticks of
        // its death.
        sentinel.func_70097_a(DamageSource.field_76380_i, 5000F);
        tick(20);
        assertFalse(beast.func_70089_S());
        EntitySentinel other = spawn(new EntitySentinel(player.field_70170_p), beside(6));
        other.initialize(0, 0, beside(6), false, null);
        EntityElementalBeast late = spawn(new EntityElementalBeast(player.field_70170_p), beside(9));
        late.bind(other);
        // With its sentinel alive, the second beast must still live 590 ticks after binding but be
        // gone by 600, which puts its lifetime in that window.
        tick(590);
        assertTrue(late.func_70089_S());
        tick(10);
        assertFalse(late.func_70089_S());
    }

    @Test public void villageGuardDefendsHome() {
        command("/panteao vento");
        BlockPos home = beside(3);
        EntityVillageGuard guard = spawn(new EntityVillageGuard(player.field_70170_p), home);
        guard.initialize(0, "wind_guard_test", home);
        use(guard);
        // Using the guard reports its policy and the player's reputation, which is 0 at the start.
        assertEquals("[Panteão] Protegemos a comunidade e seus aliados. Reputação: 0.", lastMessage());
        // At neutral reputation the guard must not hurt the player for 100 ticks.
        assertEquals(-1, ticksUntilHurt(100));
        Progress.reputation(player, "navegadores", -5);
        // After the reputation change to -5 the guard must hurt the player within 400 ticks; the
        // later change of 30 makes the player an ally again.
        assertTrue(ticksUntilHurt(400) > 0);
        Progress.reputation(player, "navegadores", 30);
        EntityGaleBeast beast = spawn(new EntityGaleBeast(player.field_70170_p), home.func_177982_a(2, 0, 0));
        float health = beast.func_110143_aJ();
        // Ticks one at a time, for up to 400 ticks, until the beast's health changes, so the guard
        // must strike a hostile creature two blocks from its home.
        for (int t = 0; t < 400 && beast.func_110143_aJ() == health; t++) tick(1);
        assertTrue(beast.func_110143_aJ() < health);
        beast.func_70106_y();
        // Moved 40 blocks along x, the guard must be back on its exact home block 20 ticks later.
        guard.func_70634_a(home.func_177958_n() + 40.5, home.func_177956_o(), home.func_177952_p() + 0.5);
        tick(20);
        assertEquals(home, guard.func_180425_c());
        // With no target, the once-a-second check leaves a walk under way.
        guard.func_70661_as().func_75492_a(home.func_177958_n() + 12.5, home.func_177956_o(), home.func_177952_p() + 0.5, 1.0);
        tick(20);
        assertFalse(guard.func_70661_as().func_75500_f());
    }

    @Test public void emeraldOreInRealmGivesTwoDust() {
        BlockPos ore = beside(2);
        player.field_70170_p.func_175656_a(ore, Blocks.field_150412_bA.func_176223_P());
        assertTrue(player.breakBlock(ore));
        // In the starting world this ore yields no dust of index 3. After the nature command, a
        // fresh ore yields exactly 2.
        assertEquals(0, dropped(RealmContent.DUSTS[3]));
        command("/panteao natureza");
        // Recomputed because the command moved the player into another world.
        ore = beside(2);
        player.field_70170_p.func_175656_a(ore, Blocks.field_150412_bA.func_176223_P());
        assertTrue(player.breakBlock(ore));
        assertEquals(2, dropped(RealmContent.DUSTS[3]));
    }

    @Test public void realmDeathsDropDustAndFreeSlots() {
        command("/panteao natureza");
        World world = player.field_70170_p;
        // A plain beast killed by the player drops one dust. The beast tagged exoSummoned drops
        // none, so the total stays 1.
        assertTrue(player.attack(spawn(new EntityGaleBeast(world), beside(2)), 1000F));
        assertEquals(1, dropped(RealmContent.DUSTS[3]));
        EntityGaleBeast summoned = spawn(new EntityGaleBeast(world), beside(-2));
        summoned.getEntityData().func_74757_a("exoSummoned", true);
        assertTrue(player.attack(summoned, 1000F));
        assertEquals(1, dropped(RealmContent.DUSTS[3]));
        // An exoEncounter tag with element vento and rank 1 makes the kill drop one core.
        EntityGaleBeast herald = spawn(new EntityGaleBeast(world), beside(3));
        NBTTagCompound encounter = new NBTTagCompound();
        encounter.func_74778_a("elementId", "vento");
        encounter.func_74768_a("rank", 1);
        herald.getEntityData().func_74782_a("exoEncounter", encounter);
        assertTrue(player.attack(herald, 1000F));
        assertEquals(1, dropped(Content.CORE));
        // A villager holding a realm slot clears that flag when it dies, and stores a recovery
        // time 24000 ticks after the current world time under the slot name plus "_recover".
        EntityVillager settler = spawn(new EntityVillager(world), beside(-3));
        settler.getEntityData().func_74778_a("exoRealmSlot", "slot_teste");
        CampaignWorld.get(world).flag("slot_teste");
        settler.func_70097_a(DamageSource.field_76380_i, 1000F);
        assertFalse(CampaignWorld.get(world).state.func_74767_n("slot_teste"));
        assertEquals(world.func_82737_E() + 24000L, CampaignWorld.get(world).state.func_74763_f("slot_teste_recover"));
    }
}
