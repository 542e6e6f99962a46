// Stand-in for Minecraft 1.12.2 net.minecraft.util.EntityDamageSource: damage caused directly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EntityDamageSource extends DamageSource {
    protected Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.field_76386_o = source;
        // Any non-player entity, living or not, makes the damage difficulty-scaled in this stub;
        // Minecraft scales only for living non-player entities.
        if (source != null && !(source instanceof EntityPlayer)) func_76351_m();
    }

    @Override public Entity func_76346_g() { return field_76386_o; }
}
