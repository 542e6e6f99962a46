// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntitySquid: a water creature that drifts in random directions.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntitySquid extends EntityLiving {
    private double swimX, swimY, swimZ;

    public EntitySquid(World world) { super(world); func_70105_a(0.8F, 0.8F); }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
    }

    // every so often picks a new slow swimming direction
    @Override protected void func_70619_bc() {
        if (field_70146_Z.nextInt(50) == 0 || !func_70090_H() || (swimX == 0 && swimY == 0 && swimZ == 0)) {
            double angle = field_70146_Z.nextDouble() * Math.PI * 2.0D;
            swimX = Math.cos(angle) * 0.2D;
            swimY = -0.1D + field_70146_Z.nextDouble() * 0.2D;
            swimZ = Math.sin(angle) * 0.2D;
        }
    }

    @Override public void func_191986_a(float strafe, float vertical, float forward) {
        if (func_70090_H()) {
            // Moves at the chosen speed on every tick, whereas Minecraft's squid moves in pulses
            // timed with its tentacle strokes.
            field_70159_w = swimX; field_70181_x = swimY; field_70179_y = swimZ;
            func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        } else super.func_191986_a(strafe, vertical, forward);
    }
}
