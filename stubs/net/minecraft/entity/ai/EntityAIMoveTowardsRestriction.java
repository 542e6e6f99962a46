// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIMoveTowardsRestriction: walks a creature back toward its home when outside the radius.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIMoveTowardsRestriction extends EntityAIBase {
    private final EntityCreature creature;
    private double movePosX, movePosY, movePosZ;
    private final double movementSpeed;

    public EntityAIMoveTowardsRestriction(EntityCreature creature, double speed) {
        this.creature = creature; this.movementSpeed = speed;
        func_75248_a(1);
    }

    @Override public boolean func_75250_a() {
        if (creature.func_110173_bK()) return false;
        BlockPos home = creature.func_180486_cf();
        Vec3d step = RandomPositionGenerator.func_75464_a(creature, 16, 7, new Vec3d(home.func_177958_n() + 0.5D, home.func_177956_o(), home.func_177952_p() + 0.5D));
        // Minecraft returns false when no spot is found; this stub heads straight for the home
        // block's centre instead.
        if (step == null) step = new Vec3d(home.func_177958_n() + 0.5D, home.func_177956_o(), home.func_177952_p() + 0.5D);
        movePosX = step.field_72450_a; movePosY = step.field_72448_b; movePosZ = step.field_72449_c;
        return true;
    }

    @Override public boolean func_75253_b() { return !creature.func_70661_as().func_75500_f(); }

    @Override public void func_75249_e() { creature.func_70661_as().func_75492_a(movePosX, movePosY, movePosZ, movementSpeed); }
}
