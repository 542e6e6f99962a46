/*
 * Creates a melee mob whose attack is a wind-up. The first valid swing at a target only starts an
 * 18-tick wind-up with a sound. A later swing after that strikes, and a 50-tick cooldown follows.
 * The mob targets players that are not spectators or in creative, and strikes back when hurt.
 * Wind-up state is not saved; loading clears it and delays attacks by 40 ticks.
 */
package br.sollevik;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/** Predador baixo e agressivo das correntes; ataca avisando antes do bote. */
public class EntityGaleBeast extends EntityMob {
      /**
       * windup 0 means no wind-up is running. readyAt is the world time before which attacks are
       * refused. targetId is the entity id the current wind-up was started against.
       */
      private long windup, readyAt; private int targetId = -1;
      public EntityGaleBeast(World world) { super(world); func_70105_a(.85F, .95F); func_96094_a("Fera das Rajadas"); }
      @Override protected void func_110147_ax() { super.func_110147_ax(); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(38.0D); func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D); func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(.3D); func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(24.0D); }
      @Override protected void func_184651_r() { field_70714_bg.func_75776_a(0,new EntityAISwimming(this)); field_70714_bg.func_75776_a(2,new EntityAIAttackMelee(this,1.0D,false)); field_70714_bg.func_75776_a(5,new EntityAIWanderAvoidWater(this,.7D)); field_70714_bg.func_75776_a(6,new EntityAILookIdle(this)); field_70715_bh.func_75776_a(1,new EntityAIHurtByTarget(this,false)); field_70715_bh.func_75776_a(2,new EntityAINearestAttackableTarget<>(this,EntityPlayer.class,20,true,false,p->!p.func_175149_v()&&!p.field_71075_bZ.field_75098_d)); }
      @Override public boolean func_70652_k(Entity target) {
            long now=field_70170_p.func_82737_E();
            // A target that is not living, too far, out of sight, or attacked during the cooldown
            // is refused without changing any state.
            if(!(target instanceof EntityLivingBase)||func_70068_e(target)>5.0D||!func_70685_l(target)||now<readyAt)return false;
            // A new target restarts the wind-up; for example, a swing at time 100 sets windup to
            // 118 and returns false.
            if(targetId!=target.func_145782_y()||windup==0L){targetId=target.func_145782_y();windup=now+18L;field_70170_p.func_184133_a(null,func_180425_c(),SoundEvents.field_187861_gG,SoundCategory.HOSTILE,.7F,1.5F);return false;}
            // windup is cleared before striking, so the next attack needs a fresh wind-up. readyAt
            // is set even when the strike misses, so a miss also costs the 50-tick cooldown.
            if(now<windup)return false; windup=0L;readyAt=now+50L;boolean hit=super.func_70652_k(target);if(hit)((EntityLivingBase)target).func_70653_a(this,.6F,field_70165_t-target.field_70165_t,field_70161_v-target.field_70161_v);return hit; }
      /**
       * Clearing state on load stops an unfinished wind-up from striking right after a reload.
       */
      @Override public void func_70037_a(NBTTagCompound nbt) { super.func_70037_a(nbt); windup=0L; targetId=-1; readyAt=field_70170_p.func_82737_E()+40L; }
}
