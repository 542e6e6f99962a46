/*
 * A flying hostile mob that follows the nearest survival player within 24 blocks, hovering over
 * it, or circles its home when it has no target. It strikes with a telegraphed wind-up followed by
 * a delayed hit. All behaviour runs in the server tick: the target is refreshed every 20 ticks,
 * movement every 10 ticks, and the attack is a small state machine over preparedTarget, resolveAt
 * and readyAt. Only the home is saved, and loading resets the attack state.
 */
package br.sollevik;

import br.exomod.api.ExoApi;

import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public final class EntityWindSpirit extends EntityFlying implements IMob {
    /**
     * Holds the id of the player taken at wind-up, or -1 before the first wind-up. If the target
     * changes during the wind-up, the ids differ and no hit lands.
     */
    private int preparedTarget = -1;
    private EntityPlayer target;
    /**
     * readyAt is the earliest time the next wind-up may start. resolveAt is when a pending hit
     * resolves, and 0 means none is pending.
     */
    private long readyAt, resolveAt;
    private BlockPos home;

    public EntityWindSpirit(World world) {
        super(world);
        func_70105_a(0.65F, 0.95F);
        func_96094_a("Espírito das Correntes");
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(28.0D);
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(24.0D);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p.field_72995_K) return;
        // On peaceful difficulty the spirit removes itself.
        if (field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) { func_70106_y(); return; }
        if (home == null) home = func_180425_c();
        long now = field_70170_p.func_82737_E();
        if (field_70173_aa % 20 == 0) {
            target = field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 24.0D, true);
            if (target != null && (target.func_175149_v() || target.field_71075_bZ.field_75098_d)) target = null;
        }
        // Checked every tick. 1024 is 32 squared, so a target found within 24 is kept until it
        // moves beyond 32.
        if (target != null && (!target.func_70089_S() || target.field_71093_bK != field_71093_bK || func_70068_e(target) > 1024.0D)) target = null;
        // Hover above the target, or circle slowly around home when idle.
        if (field_70173_aa % 10 == 0) {
            // The idle point orbits at a radius of 5 around home, gaining 0.013 radians per tick,
            // so one lap takes about 483 ticks.
            double tx = target == null ? home.func_177958_n() + Math.sin(field_70173_aa * 0.013D) * 5.0D : target.field_70165_t;
            double tz = target == null ? home.func_177952_p() + Math.cos(field_70173_aa * 0.013D) * 5.0D : target.field_70161_v;
            double ty = target == null ? home.func_177956_o() + 1.0D : target.field_70163_u + 2.0D;
            // Within 64 (8 squared), the horizontal goal is the spirit's own position, so only
            // height is corrected.
            if (target != null && func_70068_e(target) < 64.0D) { tx = field_70165_t; tz = field_70161_v; }
            // Speed is proportional to the offset but capped. An offset of 10 gives 0.25, capped
            // to 0.15, while an offset of 2 gives 0.05.
            field_70159_w = Math.max(-0.15D, Math.min(0.15D, (tx - field_70165_t) * 0.025D));
            field_70179_y = Math.max(-0.15D, Math.min(0.15D, (tz - field_70161_v) * 0.025D));
            field_70181_x = Math.max(-0.08D, Math.min(0.08D, (ty - field_70163_u) * 0.04D));
            field_70133_I = true;
        }
        // Two-step attack: wind up against a target, then strike it if it is still in reach.
        if (resolveAt > 0L && now >= resolveAt) {
            // The 90-tick cooldown starts whether or not the hit lands, so one cycle takes at
            // least 24 + 90 = 114 ticks.
            resolveAt = 0L; readyAt = now + 90L;
            // The hit needs the same target id, a range within 16 (256), func_70685_l and
            // ExoApi.canSkillHit.
            if (target != null && target.func_145782_y() == preparedTarget && func_70068_e(target) < 256.0D
                    && func_70685_l(target) && ExoApi.canSkillHit(this, target)) {
                target.func_70097_a(DamageSource.func_76358_a(this), 4.0F);
                target.func_70653_a(this, 0.4F, field_70165_t - target.field_70165_t, field_70161_v - target.field_70161_v);
            }
        } else if (target != null && resolveAt == 0L && now >= readyAt && func_70068_e(target) < 256.0D
                && func_70685_l(target)) {
            // A wind-up needs no pending hit and an elapsed cooldown. The sound and cloud
            // particles warn of the hit 24 ticks ahead.
            preparedTarget = target.func_145782_y(); resolveAt = now + 24L;
            field_70170_p.func_184133_a(null, func_180425_c(), SoundEvents.field_190021_aL,
                    SoundCategory.HOSTILE, 0.55F, 1.7F);
            if (field_70170_p instanceof WorldServer)
                ((WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.CLOUD, field_70165_t, field_70163_u + 0.5D, field_70161_v,
                        5, 0.2D, 0.2D, 0.2D, 0.015D);
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Loading drops the target and any pending hit and delays the first wind-up by 60 ticks.
        home = compound.func_74764_b("windHome") ? BlockPos.func_177969_a(compound.func_74763_f("windHome")) : func_180425_c();
        target = null; resolveAt = 0L; readyAt = field_70170_p.func_82737_E() + 60L;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // home stays null until the first server tick or a load, so it may be absent from the
        // save.
        if (home != null) compound.func_74772_a("windHome", home.func_177986_g());
    }
}
