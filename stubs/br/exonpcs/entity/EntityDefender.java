// Stand-in for the companion mod exonpcs's br.exonpcs.entity.EntityDefender: a resident who guards its home with elemental strikes.
package br.exonpcs.entity;

import br.exonpcs.ElementalCombat;
import br.exonpcs.Factions;
import br.exonpcs.ResidentIdentity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityDefender extends EntityCitizen {
    public EntityDefender(World world) { super(world); }

    /** Defenders stand ten levels above their identity. */
    public int level() { return identity().level + 10; }

    @Override public void setup(ResidentIdentity identity, int role, int profession, int rank, String key) {
        super.setup(identity, role, profession, rank, key);
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D + level());
        func_70606_j(func_110138_aP());
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    @Override protected void func_184651_r() {
        super.func_184651_r();
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityLivingBase>(this, EntityLivingBase.class, 10, true, false, this::enemy));
    }

    /** Monsters and players hostile to its faction (reputation below zero) within 24 blocks of home. */
    public boolean enemy(EntityLivingBase base) {
        if (base == null || base == this || !base.func_70089_S() || func_110175_bO() && base.func_174818_b(func_180486_cf()) > 576.0D) return false;
        if (base instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) base;
            return !player.field_71075_bZ.field_75098_d && !player.func_175149_v() && Factions.reputation(player, identity().faction) < 0;
        }
        return base instanceof IMob;
    }

    @Override public boolean func_70652_k(Entity target) {
        return target instanceof EntityLivingBase && ElementalCombat.strike(this, (EntityLivingBase) target, identity().element, rank(),
                (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() + 2 * (rank() - 1));
    }
}
