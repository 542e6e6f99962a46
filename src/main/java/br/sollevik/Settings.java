/*
 * Holds the mod's tunable values as static fields with built-in defaults, and load() replaces them
 * from sollevik.cfg in the given directory. The twelve dimension IDs must all differ.
 * realmDimensions is filled in place, so Realms.dimension sees the configured IDs once load() has
 * run.
 */
package br.sollevik;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

public final class Settings {
    public static int dimension = 731;
    public static int entryLevel = 25;
    public static int spawnInterval = 1200;
    public static int maxPatrols = 12;
    public static int ruinChance = 80;
    public static int earthDimension = 732;
    public static int earthRank = 2;
    public static boolean ruins = true;
    /**
     * Holds ten entries for realms 2 to 11; final fixes only the array, and load() overwrites its
     * elements.
     */
    public static final int[] realmDimensions = {733, 734, 735, 736, 737, 738, 739, 740, 741, 742};
    public static int maxResidents = 64;
    public static int windRank = 1;
    public static int maxAnimals = 24;
    public static int maxElementals = 8;

    public static void load(File directory) {
        Configuration configuration = new Configuration(new File(directory, "sollevik.cfg"));
        configuration.load();
        // Each getInt call here passes the default, then the minimum and maximum the setting is
        // bounded by, then the comment written into the file.
        dimension = configuration.getInt("windDimensionId", "world", 731, 2, 32000,
                "ID fixo do Dominio do Vento. Nao mudar depois de criar o mundo.");
        entryLevel = configuration.getInt("entryLevel", "progression", 25, 5, 1000,
                "Nivel minimo para abrir a primeira passagem. Retorno sempre permitido.");
        spawnInterval = configuration.getInt("patrolIntervalTicks", "performance", 1200, 400, 24000,
                "Uma tentativa por mundo, apenas em chunks carregados.");
        maxPatrols = configuration.getInt("maxLoadedPatrols", "performance", 12, 2, 24,
                "Limite global de patrulhas carregadas no Vento; despawn normal fora de combate.");
        ruinChance = configuration.getInt("ruinChancePerChunk", "world", 80, 20, 1000,
                "Uma ruina em cada N chunks novos, em media. Ha rota de missao alternativa.");
        ruins = configuration.getBoolean("overworldRuins", "world", true,
                "Pequenas ruinas somente em chunks novos; nao substitui construcoes existentes.");
        windRank = configuration.getInt("windLoreRank", "progression", 1, 1, 5,
                "Rank do reino: aumenta vida, dano e nivel das provacoes, sem mudar maestria ou reputacao.");
        maxAnimals = configuration.getInt("maxLoadedAnimals", "performance", 24, 0, 64,
                "Limite da reposicao natural; animais criados pelo jogador nao sao removidos.");
        maxElementals = configuration.getInt("maxLoadedElementals", "performance", 8, 0, 24,
                "Limite de criaturas elementais carregadas, separado das patrulhas.");
        earthDimension = configuration.getInt("earthDimensionId", "world", 732, 2, 32000,
                "ID do Dominio da Terra; diferente do Vento.");
        earthRank = configuration.getInt("earthLoreRank", "progression", 2, 1, 5,
                "Rank de dificuldade das provacoes da Terra.");
        // This runs once both IDs are read; the exception stops load() before the elemental IDs,
        // maxResidents and saving.
        if (earthDimension == dimension) throw new IllegalArgumentException("IDs de Terra e Vento precisam ser diferentes");
        Set<Integer> used = new HashSet<>();
        used.add(dimension);
        used.add(earthDimension);
        // Element names come from DomainCatalog.ELEMENTS offset by 2, matching realms 2 to 11,
        // with defaults 733 to 742. The set already holds the wind and earth IDs, so the first
        // repeat among the twelve throws. By then earlier entries are already assigned, and the
        // file has not been saved.
        for (int element = 0; element < 10; element++) {
            realmDimensions[element] = configuration.getInt(DomainCatalog.ELEMENTS[element + 2] + "DimensionId", "world",
                    733 + element, 2, 32000, "ID exclusivo do reino elemental.");
            if (!used.add(realmDimensions[element])) {
                throw new IllegalArgumentException("IDs de reinos precisam ser diferentes");
            }
        }
        maxResidents = configuration.getInt("maxLoadedResidents", "performance", 64, 16, 160,
                "Orcamento por reino para habitantes gerados; inclui aldeoes comuns.");
        // The file is written only when loading added or altered entries, as on a first run.
        if (configuration.hasChanged()) configuration.save();
    }
}
