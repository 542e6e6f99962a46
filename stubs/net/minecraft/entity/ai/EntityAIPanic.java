// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIPanic: runs to a random nearby spot after being hurt or while burning.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIPanic extends EntityAIBase {
    protected final EntityCreature field_75267_a;
    protected double field_75265_b;
    protected double field_75266_c, field_75263_d, field_75264_e;

    public EntityAIPanic(EntityCreature creature, double speed) {
        this.field_75267_a = creature; this.field_75265_b = speed;
        func_75248_a(1);
    }

    @Override public boolean func_75250_a() {
        if (field_75267_a.func_70643_av() == null && !field_75267_a.func_70027_ad()) return false;
        // When the creature is burning, Minecraft first looks for nearby water to run to; this
        // stub only picks a random spot.
        return func_190863_f();
    }

    protected boolean func_190863_f() {
        Vec3d spot = RandomPositionGenerator.func_75463_a(field_75267_a, 5, 4);
        if (spot == null) return false;
        field_75266_c = spot.field_72450_a; field_75263_d = spot.field_72448_b; field_75264_e = spot.field_72449_c;
        return true;
    }

    @Override public void func_75249_e() { field_75267_a.func_70661_as().func_75492_a(field_75266_c, field_75263_d, field_75264_e, field_75265_b); }

    @Override public boolean func_75253_b() { return !field_75267_a.func_70661_as().func_75500_f(); }
}
