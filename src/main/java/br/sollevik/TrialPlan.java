/*
 * Places eight trial altars per realm, derived only from realm, step and world seed, so any caller
 * can rebuild the same plan instead of storing it. The constructor hashes these into a seed and
 * puts the altar on a circle around the realm origin whose radius grows with step. match and near
 * rebuild all eight plans to find one by exact altar position or by proximity.
 */
package br.sollevik;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public final class TrialPlan
{
    public static final int COUNT = 8;
    public static final String[] TITLES = {"Vigia das Fronteiras","Guardião do Ofício","Caçador dos Caminhos","Mestre das Muralhas","Conjurador das Relíquias","Invocador do Reino","Regente da Âncora","Trono Elemental"};
    /**
     * Eight rows, one per step, indexed like TITLES.
     */
    public static final int[][] SPELLS = {{0},{0,1},{0,1,2},{0,1,2,3},{0,1,3,4},{0,1,5},{0,1,2,3,5},{0,1,2,3,4,5}};
    public final int realm, step, x, z, floor; public final long seed;

    /**
     * step is clamped to 0..7 for placement and naming, but the hash uses the step as passed in.
     */
    public TrialPlan(int realm, int step, long worldSeed)
    {
        this.realm = realm; this.step = Math.max(0, Math.min(COUNT - 1, step));
        this.seed = WindTerrain.hash(realm * 997, step * 7919, worldSeed + 441L);
        // later steps lie farther out from the realm origin
        double angle = Math.floorMod(seed, 62832L) / 10000.0D + this.step * 0.59D;
        // The radius grows from 480 at step 0 to 2720 at step 7. Example: with a base angle of 0
        // and step 2, angle 1.18 and distance 1120 give x = origin + 427 and z = 1036.
        int distance = 480 + this.step * 320;
        x = Realms.origin(realm) + (int)Math.round(Math.cos(angle) * distance);
        z = (int)Math.round(Math.sin(angle) * distance);
        // Realms 0 to 2 use a fixed floor of 81; other realms ask Landscape for the ground height
        // at x, z.
        floor = realm <= 2 ? 81 : Landscape.natural(realm, x, z, worldSeed);
    }
    public BlockPos altar() { return new BlockPos(x, floor + 1, z); }
    /**
     * Step 7 names the realm's god instead of using TITLES.
     */
    public String name() { return step == 7 ? Realms.GODS[realm] + ", Deus de " + Realms.NAMES[realm] : TITLES[step] + " de " + Realms.NAMES[realm]; }

    public static int match(int realm, long worldSeed, BlockPos position)
    {
        // Returns the lowest step whose altar equals position, or -1.
        for(int step = 0; step < COUNT; step++) if(new TrialPlan(realm, step, worldSeed).altar().equals(position)) return step;
        return -1;
    }

    public static List<TrialPlan> near(int realm, long worldSeed, int x, int z)
    {
        List<TrialPlan> result = new ArrayList<>();
        // Keeps plans whose x and z both lie within 63 blocks, which makes a square window rather
        // than a circle.
        for(int step = 0; step < COUNT; step++) { TrialPlan plan = new TrialPlan(realm, step, worldSeed); if(Math.abs(plan.x - x) < 64 && Math.abs(plan.z - z) < 64) result.add(plan); }
        return result;
    }

    public static String classes(int step)
    {
        // Steps below 2, negatives included, give Combatente, and any step of 7 or more gives the
        // last string.
        return step < 2 ? "Combatente" : step == 2 ? "Combatente / Batedor" : step == 3 ? "Combatente / Guardião" : step == 4 ? "Mago / Guardião" : step == 5 ? "Mago / Invocador" : step == 6 ? "Guardião / Invocador" : "Combatente / Mago / Invocador";
    }
}
