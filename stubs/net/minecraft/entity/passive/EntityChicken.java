// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityChicken: the chicken.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    public EntityChicken(World world) { super(world); func_70105_a(0.4F, 0.7F); }

    /**
     * Only the shared animal tasks; Minecraft's chicken also mates, follows its parents and is
     * tempted by seeds, and it lays eggs.
     */
    @Override protected void func_184651_r() { addAnimalTasks(1.4D); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override public EntityChicken func_90011_a(EntityAgeable partner) { return new EntityChicken(field_70170_p); }
}
