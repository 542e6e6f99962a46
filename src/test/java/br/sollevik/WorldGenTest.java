package br.sollevik;

import static org.junit.Assert.*;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

import org.junit.Test;

/** Job 12: chunks of the mod's dimensions come from its own generators, for a fixed seed. */
public class WorldGenTest extends HostFixture {
    private static final long SEED = 424242L;

    private WorldServer world(int realm) {
        server.seed = SEED;
        DimensionManager.initDimension(Realms.dimension(realm));
        return DimensionManager.getWorld(Realms.dimension(realm));
    }

    private static Block at(WorldServer world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c(); }

    /** The spawn point stands on a solid block, with room above it. */
    private static void spawnOnGround(WorldServer world) {
        BlockPos spawn = world.func_175694_M();
        assertTrue(world.func_180495_p(spawn.func_177977_b()).func_185904_a().func_76220_a());
        assertTrue(world.func_175623_d(spawn));
    }

    /** Portal and forge at the realm's origin, a trial altar where its plan says. */
    private static void stations(WorldServer world, int realm) {
        int x = Realms.origin(realm);
        assertEquals(Content.PORTAL, at(world, new BlockPos(x, 82, 0)));
        assertEquals(Content.FORGE, at(world, new BlockPos(x + 8, 82, 0)));
        TrialPlan trial = new TrialPlan(realm, 1, SEED);
        assertEquals(Content.TRIAL, at(world, trial.altar()));
        assertEquals(Realms.wall(realm), at(world, trial.altar().func_177977_b()));
        assertTrue(world.func_175623_d(trial.altar().func_177984_a()));
    }

    @Test public void windIslandsStationsAndAltars() {
        WorldServer wind = world(0);
        stations(wind, 0);
        spawnOnGround(wind);
        // The altar sites of the boss challenges: trial altars for roles 0 and 1 on a stone-brick disc, the throne for role 2.
        assertEquals(Content.TRIAL, at(wind, new BlockPos(2304, 82, 0)));
        assertEquals(Content.THRONE, at(wind, new BlockPos(2304, 82, 256)));
        assertEquals(Blocks.field_150417_aV, at(wind, new BlockPos(2048, 81, 253)));
    }

    @Test public void earthCavernWithCommunities() {
        WorldServer earth = world(1);
        stations(earth, 1);
        spawnOnGround(earth);
        // The cavern roof is bedrock at 190; the first community's field, a forge in one of its houses.
        assertEquals(Blocks.field_150357_h, at(earth, new BlockPos(0, 190, 0)));
        assertEquals(Blocks.field_150355_j, at(earth, new BlockPos(-64, 81, 20)));
        assertEquals(7, (int) earth.func_180495_p(new BlockPos(-63, 82, 20)).func_177229_b(net.minecraft.block.BlockCrops.field_176488_a));
        assertEquals(Content.FORGE, at(earth, new BlockPos(-86, 82, -9)));
    }

    @Test public void realmTerrainStationsAndTrial() {
        WorldServer nature = world(3);
        stations(nature, 3);
        spawnOnGround(nature);
        assertEquals(Realms.biome(3), nature.func_180494_b(new BlockPos(0, 82, 0)));
    }

    @Test public void waterRealmDomesUnderTheSea() {
        WorldServer water = world(2);
        spawnOnGround(water);
        assertEquals(Content.PORTAL, at(water, new BlockPos(0, 82, 0)));
        // The home dome: glass at its top (81 + 22), the sea above it up to 128, air inside.
        assertEquals(Blocks.field_150359_w, at(water, new BlockPos(0, 103, 0)));
        for (int y = 104; y <= WaterWorld.SEA; y++) assertEquals(Blocks.field_150355_j, at(water, new BlockPos(0, y, 0)));
        assertEquals(WaterWorld.SEA + 1, water.func_175645_m(new BlockPos(0, 0, 0)).func_177956_o());
        assertTrue(water.func_175623_d(new BlockPos(0, 90, 0)));
        assertEquals(Blocks.field_150355_j, at(water, new BlockPos(200, 100, -200)));
    }

    /** A settlement's paths stop at the castle's walls; a tall house keeps its ladder through the upper floor. */
    @Test public void settlementBuildingsStandWhole() {
        WorldServer nature = world(3);
        SettlementPlan fort = null, tall = null;
        int tallSlot = 0;
        for (int gx = -2; gx <= 2; gx++) for (int gz = -2; gz <= 2; gz++) {
            SettlementPlan plan = new SettlementPlan(3, gx, gz, SEED);
            if (Math.hypot(plan.x, plan.z) <= 480) continue;
            if (fort == null && plan.type == 2) fort = plan;
            for (int i = plan.type == 2 ? 1 : 0; tall == null && i < plan.buildings(); i++)
                if (Math.floorMod((int) (plan.seed + i * 5), 7) == 2) { tall = plan; tallSlot = i; }
        }
        BlockPos castle = fort.home(0);
        for (int x = -10; x <= 10; x++) for (int z = -8; z <= 8; z++) {
            if (Math.abs(x) != 10 && Math.abs(z) != 8 || z == -8 && Math.abs(x) <= 2) continue;
            for (int y = 0; y < 3; y++) assertFalse(x + "," + z, nature.func_175623_d(castle.func_177982_a(x, y, z)));
        }
        BlockPos house = tall.home(tallSlot);
        int turn = Math.floorMod((int) (tall.seed >>> 8) + tallSlot, 4);
        BlockPos ladder = house.func_177982_a(turn == 0 ? 5 : turn == 2 ? -5 : 0, 5, turn == 1 ? 5 : turn == 3 ? -5 : 0);
        for (int y = -4; y <= 1; y++) assertEquals("" + y, Blocks.field_150468_ap, at(nature, ladder.func_177981_b(y)));
    }
}
