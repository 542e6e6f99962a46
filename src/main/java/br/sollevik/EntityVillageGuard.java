/*
 * A guard built on the villager class that belongs to one of three factions, keeps a home point
 * and attacks hostile mobs and players whose reputation with its faction is negative. initialize
 * sets the faction index, look index, spawn slot and home once. faction() turns the index into a
 * name from a table chosen by dimension. enemy is the one test shared by the nearest-target AI,
 * the periodic recheck in the tick method and the melee hit, so changing it changes all three.
 * Saving and loading carry faction, look, slot and home across reloads.
 */
package br.sollevik;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class EntityVillageGuard extends EntityVillager {
    /**
     * Both values live in the entity data manager rather than in plain fields, and every write and
     * read passes them through floorMod, so the faction stays in 0..2 and the look in 0..7.
     */
    private static final DataParameter<Integer> FACTION = EntityDataManager.func_187226_a(
            EntityVillageGuard.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> LOOK = EntityDataManager.func_187226_a(
            EntityVillageGuard.class, DataSerializers.field_187192_b);

    /**
     * Empty until initialize or loading sets it; spawnKey returns it unchanged.
     */
    private String slot = "";
    /**
     * World time before which no melee hit can land; each hit pushes it 30 ticks past the hit.
     */
    private long meleeAt;

    public EntityVillageGuard(World world) {
        super(world);
        func_110163_bv();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
        func_70606_j(func_110138_aP());
    }

    @Override
    protected void func_70088_a() {
        // The parent's entries are registered first, then both new entries start at 0.
        super.func_70088_a();
        field_70180_af.func_187214_a(FACTION, 0);
        field_70180_af.func_187214_a(LOOK, 0);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Registers an extra attribute at 7.0; the melee method below still deals a fixed 7.0F.
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e)
                .func_111128_a(7.0D);
    }

    @Override
    protected void func_184651_r() {
        // super is not called, so only these tasks run. A lower number means a higher priority.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 0.8D));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.55D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        // Candidates are filtered through enemy, so the same reputation and home-radius rules
        // apply to targeting.
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityLivingBase>(
                this, EntityLivingBase.class, 20, true, false, living -> enemy(living)));
    }

    public int factionIndex() {
        // floorMod keeps the result in range even for a stray value: -1 becomes 2 and 4 becomes 1.
        return Math.floorMod(field_70180_af.func_187225_a(FACTION), 3);
    }

    public int appearance() {
        return Math.floorMod(field_70180_af.func_187225_a(LOOK), 8);
    }

    public String faction() {
        // Uses EARTH_FACTIONS when the world's dimension id equals Settings.earthDimension,
        // otherwise FACTIONS. Both tables need at least three entries.
        return (field_70170_p.field_73011_w.getDimension() == Settings.earthDimension
                ? Rules.EARTH_FACTIONS : Rules.FACTIONS)[factionIndex()];
    }

    public String spawnKey() {
        return slot;
    }

    public static boolean hostilePlayer(boolean creative, boolean spectator, int reputation) {
        // Static, so it needs no entity. Creative and spectator players are never hostile, and a
        // reputation of exactly 0 is not hostile.
        return !creative && !spectator && reputation < 0;
    }

    public boolean enemy(EntityLivingBase living) {
        // 784 is 28 squared, which matches the radius given to the home in initialize. When
        // func_110175_bO is false, nothing counts as an enemy.
        if (living == null || !living.func_70089_S() || living == this || !func_110175_bO()
                || living.func_174818_b(func_180486_cf()) > 784.0D) {
            return false;
        }
        if (living instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) living;
            // A player is judged only by game mode and by their reputation under this guard's
            // faction name.
            return hostilePlayer(player.field_71075_bZ.field_75098_d, player.func_175149_v(),
                    Progress.reputation(player, faction()));
        }
        // A non-player must be an IMob. An EntitySentinel counts only if its role is negative and
        // its faction differs, so a role -1 sentinel in faction 1 is ignored by a faction 1 guard.
        return living instanceof IMob && (!(living instanceof EntitySentinel)
                || ((EntitySentinel) living).role() < 0 && ((EntitySentinel) living).faction() != factionIndex());
    }

    public void initialize(int index, String slot, BlockPos pos) {
        // FACTION is written before the name is built, because faction() reads it back.
        // slot.hashCode() can be negative, and floorMod still maps it to 0..7, so the same slot
        // always gives the same look.
        field_70180_af.func_187227_b(FACTION, Math.floorMod(index, 3));
        field_70180_af.func_187227_b(LOOK, Math.floorMod(slot.hashCode(), 8));
        this.slot = slot;
        func_175449_a(pos, 28);
        func_96094_a("Guarda — " + faction());
    }

    /**
     * Skips the villager's nearest-village update, which would replace or detach the home set in
     * initialize.
     */
    @Override
    protected void func_70619_bc() {
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Runs on the server only, once every 20 ticks.
        if (field_70170_p.field_72995_K || field_70173_aa % 20 != 0) {
            return;
        }
        // Drops a target that no longer passes enemy, for example one whose reputation has risen
        // or that has left the home radius.
        if (func_70638_az() != null && !enemy(func_70638_az())) {
            func_70624_b(null);
            func_70661_as().func_75499_g();
        }
        // Strayed too far from home: drop the target and teleport back.
        if (func_110175_bO() && func_174818_b(func_180486_cf()) > 1296.0D) {
            // 1296 is 36 squared, beyond the 784 enemy cutoff. The guard lands at the centre of
            // the home block.
            func_70624_b(null);
            func_70661_as().func_75499_g();
            func_70634_a(func_180486_cf().func_177958_n() + 0.5D, func_180486_cf().func_177956_o(),
                    func_180486_cf().func_177952_p() + 0.5D);
        }
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        // A non-living entity becomes null and fails enemy. The hit also needs the cooldown to
        // have passed and func_70685_l to be true.
        if (enemy(entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null)
                && field_70170_p.func_82737_E() >= meleeAt && func_70685_l(entity)) {
            meleeAt = field_70170_p.func_82737_E() + 30L;
            // The return value is whatever the target's damage call reports.
            return entity.func_70097_a(DamageSource.func_76358_a(this), 7.0F);
        }
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The reputation change of -15 is sent only when super reports damage, on the server, and
        // only when the source entity is a player.
        boolean damaged = super.func_70097_a(source, amount);
        if (damaged && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer) {
            Progress.reputation((EntityPlayer) source.func_76346_g(), faction(), -15);
        }
        return damaged;
    }

    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        // The message goes out only on the server and for the main hand, but the method returns
        // true in every case.
        if (player instanceof EntityPlayerMP && hand == EnumHand.MAIN_HAND
                && !field_70170_p.field_72995_K) {
            Campaign.message((EntityPlayerMP) player, "Protegemos a comunidade e seus aliados. Reputação: "
                    + Progress.reputation(player, faction()) + ".");
        }
        return true;
    }

    @Override
    public EntityVillager func_90011_a(EntityAgeable ageable) {
        // Returns null instead of a child.
        return null;
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // The clamped indexes are stored, and the home goes in as a packed long only when
        // func_110175_bO is true.
        compound.func_74768_a("faction", factionIndex());
        compound.func_74768_a("look", appearance());
        compound.func_74778_a("slot", slot);
        if (func_110175_bO()) {
            compound.func_74772_a("home", func_180486_cf().func_177986_g());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Missing keys read as 0 or empty. floorMod clamps the indexes again.
        field_70180_af.func_187227_b(FACTION, Math.floorMod(compound.func_74762_e("faction"), 3));
        field_70180_af.func_187227_b(LOOK, Math.floorMod(compound.func_74762_e("look"), 8));
        slot = compound.func_74779_i("slot");
        // Without a saved home, the current position becomes the home, using the same radius of
        // 28.
        func_175449_a(compound.func_74764_b("home")
                ? BlockPos.func_177969_a(compound.func_74763_f("home")) : func_180425_c(), 28);
        func_110163_bv();
    }
}
