// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityRabbit: the rabbit.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal {
    public EntityRabbit(World world) { super(world); func_70105_a(0.4F, 0.5F); }

    /**
     * Only the shared tasks; Minecraft's rabbit also flees players and wolves, raids carrot crops,
     * mates and wanders at 0.6 rather than 1.0.
     */
    @Override protected void func_184651_r() { addAnimalTasks(2.2D); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    @Override public EntityRabbit func_90011_a(EntityAgeable partner) { return new EntityRabbit(field_70170_p); }
}
