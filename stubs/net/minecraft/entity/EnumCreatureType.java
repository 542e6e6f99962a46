// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EnumCreatureType: the natural spawn groups.
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntitySquid;

public enum EnumCreatureType {
    MONSTER(IMob.class, 70, false, false),
    CREATURE(EntityAnimal.class, 10, true, true),
    AMBIENT(EntityLiving.class, 15, true, false),
    WATER_CREATURE(EntitySquid.class, 5, true, false);

    private final Class<?> creatureClass;
    private final int maxNumberOfCreature;
    private final boolean isPeacefulCreature, isAnimal;

    EnumCreatureType(Class<?> creatureClass, int max, boolean peaceful, boolean animal) {
        this.creatureClass = creatureClass; this.maxNumberOfCreature = max; this.isPeacefulCreature = peaceful; this.isAnimal = animal;
    }

    public Class<?> func_75598_a() { return creatureClass; }
    public int func_75601_b() { return maxNumberOfCreature; }
    public boolean func_75599_d() { return isPeacefulCreature; }
    public boolean func_82705_e() { return isAnimal; }
}
