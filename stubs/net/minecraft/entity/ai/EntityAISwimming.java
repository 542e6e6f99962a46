// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAISwimming: keeps a mob afloat in water or lava.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateGround;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entity) {
        this.entity = entity;
        func_75248_a(4);
        if (entity.func_70661_as() instanceof PathNavigateGround) ((PathNavigateGround) entity.func_70661_as()).func_179693_d(true);
    }

    @Override public boolean func_75250_a() { return entity.func_70090_H() || entity.func_180799_ab(); }

    /**
     * Minecraft jumps through the jump helper here and has no stop method clearing the flag.
     */
    @Override public void func_75246_d() { if (entity.func_70681_au().nextFloat() < 0.8F) entity.func_70637_d(true); }

    @Override public void func_75251_c() { entity.func_70637_d(false); }
}
