// Stand-in for Minecraft 1.12.2 net.minecraft.world.biome.Biome: a biome with its numeric id.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityLiving;

public class Biome {
    private static final Biome[] BY_ID = new Biome[256];

    private final int id;
    private final String name;

    /**
     * Files itself under its id, which the real constructor does not; ids outside 0 to 255 throw.
     */
    public Biome(int id, String name) {
        this.id = id; this.name = name;
        BY_ID[id] = this;
    }

    public static int func_185362_a(Biome biome) { return biome.id; }

    public static Biome func_150568_d(int id) { return id >= 0 && id < BY_ID.length ? BY_ID[id] : null; }

    @Override public String toString() { return name; }

    public static class SpawnListEntry {
        public Class<? extends EntityLiving> field_76300_b;
        public int field_76292_a;
        public int field_76301_c;
        public int field_76299_d;

        public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max) {
            this.field_76300_b = entityClass; this.field_76292_a = weight; this.field_76301_c = min; this.field_76299_d = max;
        }
    }
}
