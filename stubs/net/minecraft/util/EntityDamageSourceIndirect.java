// Stand-in for Minecraft 1.12.2 net.minecraft.util.EntityDamageSourceIndirect: damage by a projectile or effect owned by another entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.indirectEntity = indirectEntity;
    }

    @Override public Entity func_76346_g() { return indirectEntity; }
}
