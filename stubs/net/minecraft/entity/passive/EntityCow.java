// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityCow: the cow.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {
    public EntityCow(World world) { super(world); func_70105_a(0.9F, 1.4F); }

    /**
     * Only the shared animal tasks; Minecraft's cow also mates, follows its parents and is tempted
     * by wheat.
     */
    @Override protected void func_184651_r() { addAnimalTasks(2.0D); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    @Override public EntityCow func_90011_a(EntityAgeable partner) { return new EntityCow(field_70170_p); }
}
