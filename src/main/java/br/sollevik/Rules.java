/*
 * Pure rule functions for faction reputation, professional stages, combat tuning, reward
 * eligibility and a per-realm whitelist of action codes. Only faction() reads outside state.
 */
package br.sollevik;

import br.exonpcs.Factions;

public final class Rules {
    public static final String[] FACTIONS = {"navegadores", "dissidentes", "trono"};
    public static final String[] EARTH_FACTIONS = {"canteiros", "raizes", "trono_rocha"};
    public static final String[] PROFESSIONS = {"ferreiro", "alquimista", "encantador"};

    public static boolean faction(String id) { return Factions.get(id) != null; }

    /**
     * Clamps the result to -100..100, so 95 plus 10 stores 100.
     */
    public static int reputation(int current, int delta) {
        return Math.max(-100, Math.min(100, current + delta));
    }

    public static boolean invitation(int reputation, boolean missions, boolean sentinelDefeated) {
        return reputation >= 20 && missions && sentinelDefeated;
    }

    /**
     * Stage 3 needs missions, the sentinel defeat and reputation 80; stage 2 needs only missions
     * and reputation 20. Reputation 90 with missions but no defeat gives 2.
     */
    public static int professionalStage(int reputation, boolean missions, boolean sentinelDefeated) {
        return missions && sentinelDefeated && reputation >= 80 ? 3 :
                missions && reputation >= 20 ? 2 : 1;
    }

    /**
     * Stage 2 scales with trial, so trial 3 gives 18; stage 1 gives 10, and any other stage, 3
     * included, gives 7.
     */
    public static int damage(int stage, int trial) {
        return stage == 2 ? 12 + trial * 2 : stage == 1 ? 10 : 7;
    }

    /**
     * The interval shrinks with rank and trial but never goes below 48. Rank 2, trial 3 gives 52;
     * rank 3, trial 3 would be 36 and returns 48.
     */
    public static int actionInterval(int rank, int trial) {
        return Math.max(48, 120 - rank * 16 - trial * 12);
    }

    /**
     * A memory fight rewards every claimant; otherwise only a player not yet rewarded.
     */
    public static boolean rewardEligible(boolean memory, boolean rewarded) {
        return memory || !rewarded;
    }

    /**
     * Action 0 passes in every realm. Realm 3 accepts the three trial ranges act() decodes, realm
     * 0 only the tracking range, and realms outside 0..4 reject every other code.
     */
    public static boolean authorized(int realm, int action) {
        if (action == 0) return true;
        if (realm == 0) return action >= 800 && action < 808;
        if (realm == 1) return (action >= 1 && action <= 4) || action == 8 ||
                (action >= 300 && action < 312);
        if (realm == 2) return action == 5 || action == 6 || action == 7 ||
                (action >= 80 && action <= 82) || (action >= 200 && action < 236);
        if (realm == 3) return (action >= 10 && action <= 19) || (action >= 400 && action <= 405) ||
                (action >= 500 && action <= 502) || (action >= 800 && action < 808) ||
                (action >= 1000 && action < 1008) || (action >= 1100 && action < 1108);
        if (realm == 4) return (action >= 30 && action <= 55) || (action >= 620 && action < 720);
        return false;
    }
}
