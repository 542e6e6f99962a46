// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.EntityAIWatchClosest: looks at the nearest entity of a kind for a while.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIWatchClosest extends EntityAIBase {
    protected EntityLiving field_75332_b;
    protected Entity field_75334_a;
    protected float field_75333_c;
    private int lookTime;
    private final float chance;
    protected Class<? extends Entity> field_75329_f;

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchTarget, float maxDistance) { this(entity, watchTarget, maxDistance, 0.02F); }

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchTarget, float maxDistance, float chance) {
        this.field_75332_b = entity; this.field_75329_f = watchTarget; this.field_75333_c = maxDistance; this.chance = chance;
        func_75248_a(2);
    }

    @Override public boolean func_75250_a() {
        if (field_75332_b.func_70681_au().nextFloat() >= chance) return false;
        if (field_75332_b.func_70638_az() != null) field_75334_a = field_75332_b.func_70638_az();
        else {
            field_75334_a = null;
            double best = field_75333_c * field_75333_c;
            if (EntityPlayer.class.isAssignableFrom(field_75329_f) || field_75329_f.isAssignableFrom(EntityPlayer.class)) {
                // Players riding this entity are not skipped here, unlike Minecraft, whose player
                // search leaves out both spectators and riders of the watching entity.
                for (EntityPlayer p : field_75332_b.field_70170_p.field_73010_i) {
                    if (p.func_175149_v() || !field_75329_f.isInstance(p)) continue;
                    double d = field_75332_b.func_70068_e(p);
                    if (d <= best) { best = d; field_75334_a = p; }
                }
            }
            if (field_75334_a == null && !EntityPlayer.class.isAssignableFrom(field_75329_f)) {
                for (Entity e : field_75332_b.field_70170_p.func_72872_a(field_75329_f, field_75332_b.func_174813_aQ().func_72314_b(field_75333_c, 3.0D, field_75333_c))) {
                    if (e == field_75332_b) continue;
                    double d = field_75332_b.func_70068_e(e);
                    if (d <= best) { best = d; field_75334_a = e; }
                }
            }
        }
        return field_75334_a != null;
    }

    @Override public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && field_75332_b.func_70068_e(field_75334_a) <= field_75333_c * field_75333_c && lookTime > 0;
    }

    @Override public void func_75249_e() { lookTime = 40 + field_75332_b.func_70681_au().nextInt(40); }
    @Override public void func_75251_c() { field_75334_a = null; }

    @Override public void func_75246_d() { field_75332_b.lookAt(field_75334_a); --lookTime; }
}
