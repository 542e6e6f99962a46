/*
 * Maps each of 12 domain indices to an element name and a rank. Indices 0 and 1 read their rank
 * from Settings, clamped to 1–5; index 5 gives 3.
 */
package br.sollevik;

/** Tabela dos 12 domínios e seus ranks. */
public final class DomainCatalog {
    public static final String[] ELEMENTS = {
            "vento", "terra", "agua", "natureza", "vigor", "fogo",
            "gelo", "raio", "luz", "trevas", "fortuna", "arcano"
    };
    public static final int[] RANKS = {1, 2, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5};

    public static int rank(int domain) {
        if (domain == 0) return DomainRank.clamp(Settings.windRank);
        if (domain == 1) return DomainRank.clamp(Settings.earthRank);
        return RANKS[domain];
    }

    /** true para qualquer índice de domínio válido. */
    public static boolean implemented(int domain) {
        return domain >= 0 && domain < 12;
    }
}
