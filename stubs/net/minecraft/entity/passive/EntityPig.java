// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityPig: the pig.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    public EntityPig(World world) { super(world); func_70105_a(0.9F, 0.9F); }

    /**
     * Only the shared animal tasks; Minecraft's pig also mates, follows its parents and is tempted
     * by carrots.
     */
    @Override protected void func_184651_r() { addAnimalTasks(1.25D); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override public EntityPig func_90011_a(EntityAgeable partner) { return new EntityPig(field_70170_p); }
}
