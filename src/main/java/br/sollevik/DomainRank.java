package br.sollevik;

/** Ranks I–V e seus multiplicadores. */
public final class DomainRank {
    private static final String[] NAMES = {"I — Elemental", "II — Superior", "III — Ancestral", "IV — Primordial", "V — Transcendente"};

    /**
     * Out-of-range ranks are pulled into 1–5, e.g. 9 gives 5 and 0 gives 1.
     */
    public static int clamp(int rank) {
        return Math.max(1, Math.min(5, rank));
    }

    public static String name(int rank) {
        return NAMES[clamp(rank) - 1];
    }

    /** Multiplicador de vida: +25% por rank acima de I. */
    public static double healthScale(int rank) {
        // For example, rank 3 gives 1.5 and rank 5 gives 2.0.
        return 1.0 + 0.25 * (clamp(rank) - 1);
    }

    /** Dano bônus: +2 por rank acima de I. */
    public static int damageBonus(int rank) {
        return 2 * (clamp(rank) - 1);
    }

    /** Level mínimo: base 20 (35 quando o segundo argumento é 2) mais 8 por rank acima de I. */
    public static int requiredLevel(int rank, int domainsCount) {
        // For example, rank 3 with 2 gives 35 + 16 = 51. Any other count uses base 20.
        return (domainsCount == 2 ? 35 : 20) + 8 * (clamp(rank) - 1);
    }
}
