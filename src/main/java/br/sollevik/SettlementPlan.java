/*
 * Turns a realm, a grid cell and the world seed into one fixed settlement plan. Cells are 768
 * blocks apart, starting 640 blocks east of the realm origin, and every cell except (0, 0) is
 * shifted up to 64 blocks each way. The constructor takes layout, position, type and population
 * from one Random seeded by a hash, in a fixed order. Changing that order changes every plan for
 * the same seed. near rebuilds the plans around a point, home places building slots, and town
 * tests whether a point is inside a settlement.
 */
package br.sollevik;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public final class SettlementPlan {
    public final int realm, x, z, type, faction, population, layout;
    public final long seed, worldSeed;
    public final String key;

    public SettlementPlan(int realm, int gridX, int gridZ, long worldSeed) {
        this.realm = realm;
        this.worldSeed = worldSeed;
        // Multiplying realm by 8191 and adding it to gridX gives different realms with the same
        // cell different seeds.
        seed = WindTerrain.hash(gridX + realm * 8191, gridZ, worldSeed);
        Random random = new Random(seed);
        layout = random.nextInt(5);
        // nextInt(129) - 64 gives an offset from -64 to 64. Cell (0, 0) skips these draws, which
        // changes every draw that follows.
        x = Realms.origin(realm) + 640 + gridX * 768 + (gridX == 0 && gridZ == 0 ? 0 : random.nextInt(129) - 64);
        z = gridZ * 768 + (gridX == 0 && gridZ == 0 ? 0 : random.nextInt(129) - 64);
        // Outside cell (0, 0), type 2 has a 1 in 5 chance. Only when that fails is nextInt(3)
        // drawn, so type 1 has a 4/15 chance and type 0 has 8/15.
        type = gridX == 0 && gridZ == 0 ? 1 : random.nextInt(5) == 0 ? 2 : random.nextInt(3) == 0 ? 1 : 0;
        // floorMod keeps the faction between 0 and 2 even when the low 32 bits of seed are
        // negative.
        faction = gridX == 0 && gridZ == 0 ? 0 : type == 2 ? 2 : Math.floorMod((int) seed, 3);
        population = (type == 0 ? 12 : type == 1 ? 24 : 18) + random.nextInt(5);
        key = "settle_" + realm + "_" + gridX + "_" + gridZ;
    }

    public int radius() {
        return type == 0 ? 56 : 80;
    }

    public int buildings() {
        return type == 0 ? 6 : type == 1 ? 12 : 8;
    }

    public BlockPos home(int index) {
        // Rotates every slot by a multiple of 60 degrees taken from the seed. The column layouts
        // then centre rows with integer division. For example, layout 1 with 6 buildings has rows
        // 0 to 2, minus 1, giving dz of -22, 0 and 22. Layout 2 with 12 buildings has rows -1 to
        // 2, which leans toward +z.
        if (realm == 2) return WaterWorld.home(this, index);
        int slot = Math.floorMod(index, buildings()), count = buildings();
        double angle = 2 * Math.PI * slot / count + Math.floorMod(seed, 6L) * Math.PI / 3;
        int dx, dz;
        if (layout == 0) {
            dx = (int) Math.round(Math.cos(angle) * (type == 0 ? 32 : 51));
            dz = (int) Math.round(Math.sin(angle) * (type == 0 ? 32 : 51));
        } else if (layout == 1) {
            dx = (slot % 2 == 0 ? -22 : 22) + (slot / 4 % 2) * 6;
            dz = (slot / 2 - ((count / 2) - 1) / 2) * 22;
        } else if (layout == 2) {
            dx = (slot % 3 - 1) * 25;
            dz = (slot / 3 - ((count / 3) - 1) / 2) * 25 + (slot % 3 == 1 ? 12 : 0);
        } else if (layout == 3) {
            dx = slot % 2 == 0 ? -28 : 28;
            dz = (slot / 2 - ((count / 2) - 1) / 2) * 21 + (slot % 2) * 7;
        } else {
            dx = (int) Math.round(Math.cos(angle) * (slot % 2 == 0 ? 33 : 60));
            dz = (int) Math.round(Math.sin(angle) * (slot % 2 == 0 ? 33 : 60));
        }
        int bx = x + dx, bz = z + dz;
        // The building sits one block above the height that Landscape.plot gives for that column.
        return new BlockPos(bx, Landscape.plot(this, bx, bz) + 1, bz);
    }

    public static List<SettlementPlan> near(int realm, int x, int z, long worldSeed) {
        // Adding half a cell before floorDiv rounds to the nearest cell. For example, 400 blocks
        // past the first centre gives (400 + 384) / 768 = 1.
        int gridX = Math.floorDiv(x - Realms.origin(realm) - 640 + 384, 768), gridZ = Math.floorDiv(z + 384, 768);
        List<SettlementPlan> plans = new ArrayList<>();
        for (int ox = -1; ox <= 1; ox++) for (int oz = -1; oz <= 1; oz++) {
            SettlementPlan plan = new SettlementPlan(realm, gridX + ox, gridZ + oz, worldSeed);
            // Keeps the plans whose centre is within radius + 80 on both axes, and drops any
            // centre within 480 blocks of the realm origin at z 0. The long casts keep the
            // subtraction from overflowing.
            if (Math.abs((long) plan.x - x) <= plan.radius() + 80 && Math.abs((long) plan.z - z) <= plan.radius() + 80 && Math.hypot((double) plan.x - Realms.origin(realm), plan.z) > 480) plans.add(plan);
        }
        return plans;
    }

    public static boolean town(int realm, int x, int z, long worldSeed) {
        for (SettlementPlan plan : near(realm, x, z, worldSeed))
            if (Math.abs(x - plan.x) < plan.radius() + 12 && Math.abs(z - plan.z) < plan.radius() + 12) return true;
        return false;
    }

}
