// Stand-in for the companion mod exonpcs's br.exonpcs.ResidentIdentity: who a resident is (faction, element, race, level, attributes).
package br.exonpcs;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;

public final class ResidentIdentity {
    private static final String[] RACES = {"humano", "élfico", "anão", "meio-gigante", "feérico"};
    public final String faction, element, race;
    public final int level;
    /** Força, agilidade, intelecto, vigor. */
    public final int[] attributes;

    public ResidentIdentity(String faction, String element, String race, int level, int[] attributes) {
        this.faction = faction; this.element = element; this.race = race; this.level = level; this.attributes = attributes;
    }

    /** Rolls race, level (grows with rank and depth) and attributes from the seed. */
    static ResidentIdentity roll(Random random, String faction, String element, int rank, int depth) {
        String race = RACES[random.nextInt(RACES.length)];
        int level = Math.max(1, rank * 8 + depth * 2 + random.nextInt(5));
        int[] attributes = new int[4];
        for (int i = 0; i < 4; i++) attributes[i] = 3 + rank + random.nextInt(6);
        return new ResidentIdentity(faction, element, race, level, attributes);
    }

    public NBTTagCompound write() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("faction", faction); tag.func_74778_a("element", element); tag.func_74778_a("race", race);
        tag.func_74768_a("level", level);
        for (int i = 0; i < 4; i++) tag.func_74768_a("attribute" + i, attributes[i]);
        return tag;
    }

    public static ResidentIdentity read(NBTTagCompound tag) {
        int[] attributes = new int[4];
        for (int i = 0; i < 4; i++) attributes[i] = tag.func_74762_e("attribute" + i);
        return new ResidentIdentity(tag.func_74779_i("faction"), tag.func_74779_i("element"), tag.func_74779_i("race"), tag.func_74762_e("level"), attributes);
    }
}
