// Stand-in for the companion mod exonpcs's br.exonpcs.NpcNames: resident names drawn from a Random.
package br.exonpcs;

import java.util.Random;

public final class NpcNames {
    private static final String[][] NAMES = {
            {"Aldo", "Bento", "Caio", "Davi", "Enzo", "Ícaro", "Jonas", "Lauro", "Otto", "Ravi", "Soren", "Tobias"},
            {"Alba", "Bruna", "Célia", "Dalia", "Elara", "Íris", "Joana", "Liora", "Mira", "Nara", "Vera", "Yara"}};

    /** Kind 0 draws from the first list, 1 from the second, any other kind from both. */
    public static String roll(int kind, Random random) {
        String[] names = NAMES[kind == 0 || kind == 1 ? kind : random.nextInt(2)];
        return names[random.nextInt(names.length)];
    }
}
