/*
 * Drives a hostile mob that serves as a faction patrol (role -1), a guardian of tier 0 to 2, or a
 * trial boss (trial 0 to 7); initialize or initializeTrial sets its stats, name and boss bar. On
 * the server, combatStep runs on one update in four and either counts down a wind-up cast or picks
 * a new spell kind, which resolve or trialSpell then applies. The kind is kept in the synced CAST
 * parameter, the target is locked by id, and the area spot is held in mark. Players who deal or
 * take hits are gathered into contributors, up to 16. On death that set goes once to a trial,
 * realm or campaign handler. All of this state is written to and read back from NBT.
 */
package br.sollevik;

import br.exomod.api.ExoApi;
import br.exonpcs.ElementalCombat;
import br.exonpcs.Factions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public final class EntitySentinel extends EntityMob {
    /**
     * Synced role: -1 for a patrol, 0 to 2 for guardian tiers. It is clamped to that range in
     * initialize and on load, and its default of -1 is registered in the data setup below.
     */
    private static final DataParameter<Integer> ROLE = EntityDataManager.func_187226_a(EntitySentinel.class, DataSerializers.field_187192_b);
    /**
     * Holds the spell kind plus one, so 0 means no cast; castKind subtracts one and returns -1
     * when idle.
     */
    private static final DataParameter<Integer> CAST = EntityDataManager.func_187226_a(EntitySentinel.class, DataSerializers.field_187192_b);
    /**
     * Remaining wind-up, set to 24 or 32 when a cast starts and lowered by 4 per combatStep,
     * because combatStep runs only on every fourth update.
     */
    private int castTicks;
    /**
     * A trial of -1 marks a non-trial sentinel; 0 to 7 index TrialPlan.SPELLS, and spellCursor
     * walks that row in turn.
     */
    private int trial = -1, spellCursor, summonGeneration;
    /**
     * World time before which summon does nothing; each call that passes this check pushes it 240
     * ahead.
     */
    private long summonAt;
    /**
     * Scales health, damage and cast interval; it is read from DomainCatalog in initialize and
     * clamped through DomainRank on load.
     */
    private int realmRank = 1;
    /**
     * Raw faction value; faction() maps it through floorMod 3, so negative or large values still
     * land in 0 to 2.
     */
    private int faction;
    /**
     * readyAt is the earliest time for the next cast, and meleeAt is the earliest time for the
     * next melee swing, 28 after the last one.
     */
    private long readyAt, meleeAt;
    /**
     * lastKind stops a phased god from casting kind 3 twice in a row. targetId ties a running cast
     * to the entity it was aimed at.
     */
    private int lastKind = -1, targetId = -1;
    /**
     * anchor is the leash and summon centre. mark is the target's block at cast start and centres
     * kind 3 and trial kind 1.
     */
    private BlockPos anchor = BlockPos.field_177992_a, mark = BlockPos.field_177992_a;
    /**
     * rewarded is saved to NBT, so the death handlers run at most once even across reloads.
     */
    private boolean memory, rewarded;
    /**
     * Each add checks the size is below 16, except the hero in initialize, who is added to a
     * freshly built set.
     */
    private final Set<UUID> contributors = new HashSet<UUID>();
    /**
     * Only shown to tracking players when role is 0 or above; combatStep keeps its progress equal
     * to the health fraction.
     */
    private final BossInfoServer bar = new BossInfoServer(new TextComponentString("Panteão"), BossInfo.Color.BLUE, BossInfo.Overlay.PROGRESS);

    public EntitySentinel(World world) { super(world); func_70105_a(0.65F, 1.95F); func_98053_h(false); }
    /**
     * A fresh entity therefore starts as a patrol with no cast until initialize sets its role.
     */
    protected void func_70088_a() { super.func_70088_a(); func_184212_Q().func_187214_a(ROLE, -1); func_184212_Q().func_187214_a(CAST, 0); }
    /**
     * Chooses the earth names, the slower dash and the stone-dust particles.
     */
    public boolean earth() { return field_70170_p.field_73011_w.getDimension() == Settings.earthDimension; }
    public String factionName() { return Factions.id(Math.max(0, Realms.index(field_71093_bK)), faction()); }
    public int summonGeneration() { return summonGeneration; } public int trial() { return trial; }
    /**
     * Non-trial sentinels report kinds 0 to 3; trial rows are cloned so callers cannot change the
     * shared table.
     */
    public int[] spellRepertoire() { return trial < 0 ? new int[]{0,1,2,3} : TrialPlan.SPELLS[trial].clone(); }
    /**
     * Targets the player and records them only if target() accepts them.
     */
    public void engage(EntityPlayerMP player) { if (player != null && target(player)) { func_70624_b(player); if (contributors.size() < 16) contributors.add(player.func_110124_au()); } }
    /**
     * The index is clamped to 0 to 7 and mapped to a role: 7 gives 2, 4 to 6 give 1, the rest 0.
     * Health and damage then override initialize's values; for trial 3, health is (120+255)=375
     * times healthScale, capped at 1024. Damage is 4+3 plus the rank bonus. The name comes from
     * TrialPlan, and field_70178_ae is true only in realm index 5, recomputed the same way on
     * load.
     */
    public void initializeTrial(int index, BlockPos center, boolean memory, EntityPlayerMP hero) { trial = Math.max(0, Math.min(7, index)); initialize(trial == 7 ? 2 : trial >= 4 ? 1 : 0, trial == 7 ? 2 : 1, center, memory, hero); double health = (120 + trial * 85) * DomainRank.healthScale(realmRank); func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.min(1024, health)); func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4 + trial + DomainRank.damageBonus(realmRank)); func_70606_j(func_110138_aP()); func_96094_a(new TrialPlan(Math.max(0, Realms.index(field_71093_bK)), trial, field_70170_p.func_72905_C()).name() + (memory ? " [Memória]" : "")); bar.func_186739_a(new TextComponentString(func_95999_t())); field_70178_ae = Realms.index(field_71093_bK) == 5; }
    public int role() { return func_184212_Q().func_187225_a(ROLE); } public int castKind() { return func_184212_Q().func_187225_a(CAST) - 1; }
    public int faction() { return Math.floorMod(faction, 3); } public BlockPos anchor() { return anchor; } public boolean memory() { return memory; }
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // The chase task pauses while a cast runs. It repaths after 20 ticks if a path was found
        // and after 80 if not, and swings when squared distance is under 5 with line of sight.
        field_70714_bg.func_75776_a(2, new EntityAIBase() { long pathAt; public boolean func_75250_a() { return func_70638_az() != null; } public void func_75246_d() { EntityLivingBase target = func_70638_az(); if (target == null || castKind() >= 0) return; long now = field_70170_p.func_82737_E(); if (now >= pathAt) pathAt = now + (func_70661_as().func_75497_a(target, 1.12) ? 20 : 80); if (func_70068_e(target) < 5 && func_70685_l(target)) func_70652_k(target); } });
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 10));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        // Only patrols (role below 0) pick players on their own. Players flagged by func_175149_v,
        // those with the capabilities flag set, and those Progress.hostile rejects are skipped.
        // Guardians gain targets only through hurt-by, engage or initialize.
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, 20, true, false, player -> player != null && role() < 0 && !player.func_175149_v() && !player.field_71075_bZ.field_75098_d && Progress.hostile(player, factionName())));
    }
    /**
     * The stored role is clamped, but health, damage and the name below use the role as passed.
     */
    public void initialize(int role, int faction, BlockPos center, boolean memory, EntityPlayerMP hero) {
        func_184212_Q().func_187227_b(ROLE, Math.max(-1, Math.min(2, role))); this.faction = faction; this.anchor = center; this.memory = memory; realmRank = DomainCatalog.rank(Math.max(0, Realms.index(field_71093_bK)));
        // For example, role 1 at rank 1 gives 360 times healthScale(1); every role is capped at
        // 1024 on the next line.
        double health = (role < 0 ? 60 : role == 0 ? 240 : role == 1 ? 360 : 900) * DomainRank.healthScale(realmRank);
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.min(1024, health));
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((role < 0 ? 6 : Rules.damage(role, 0)) + DomainRank.damageBonus(realmRank));
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(role < 0 ? 0.27 : 0.3);
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(role < 0 ? 3 : 6);
        func_70606_j(func_110138_aP());
        // A role of 0 or above indexes a three-name array here, so it must be 0 to 2.
        String name = role < 0 ? "Patrulheiro " + factionName() : (earth() ? new String[]{"Dara, Guardiã da Pedreira", "Rurik, Voz das Montanhas", "Orun, Deus da Terra"} : new String[]{"Kael, Guardião das Correntes", "Saira, Voz da Tempestade", "Aeron, Deus do Vento"})[role];
        // In realm index 2 and above, the god (role 2) and the guardians get names built from
        // Realms tables instead.
        if (Realms.index(field_71093_bK) >= 2 && role >= 0) name = role == 2 ? Realms.GODS[Realms.index(field_71093_bK)] + ", Deus de " + Realms.NAMES[Realms.index(field_71093_bK)] : "Guardião de " + Realms.NAMES[Realms.index(field_71093_bK)] + " — Provação " + (role + 1);
        // Stores the faction name in the entity's custom data under exoFaction.
        getEntityData().func_74778_a("exoFaction", factionName());
        func_96094_a(name + (memory ? " [Memória]" : ""));
        // The first cast waits at least 60 ticks after setup.
        func_174805_g(true); bar.func_186739_a(new TextComponentString(func_95999_t())); readyAt = field_70170_p.func_82737_E() + 60;
        // Guardians get func_110163_bv, which load repeats, and lock onto the hero at once.
        if (role >= 0) { func_110163_bv(); if (hero != null) { func_70624_b(hero); contributors.add(hero.func_110124_au()); } }
    }
    /**
     * Both return true only for patrols; the second also needs the patrol to have no target.
     */
    public boolean func_184222_aU() { return role() < 0; } public boolean func_70692_ba() { return role() < 0 && func_70638_az() == null; }
    public void func_184178_b(EntityPlayerMP player) { super.func_184178_b(player); if (role() >= 0) bar.func_186760_a(player); }
    public void func_184203_c(EntityPlayerMP player) { super.func_184203_c(player); bar.func_186761_b(player); }
    /**
     * Only the god has phases. With 900 max health it enters phase 1 below 585 and phase 2 below
     * 270.
     */
    private int phase() { return role() != 2 ? 0 : func_110143_aJ() < func_110138_aP() * 0.3F ? 2 : func_110143_aJ() < func_110138_aP() * 0.65F ? 1 : 0; }
    /**
     * A valid target is alive, in the same dimension, within 40 blocks (1600 squared), not a
     * same-faction sentinel, not an EntityEnvoy, and accepted by ExoApi.canSkillHit.
     */
    private boolean target(EntityLivingBase living) { return living != null && living.func_70089_S() && living.field_71093_bK == field_71093_bK && !(living instanceof EntitySentinel && ((EntitySentinel) living).faction() == faction()) && func_70068_e(living) < 1600 && !(living instanceof EntityEnvoy) && ExoApi.canSkillHit(this, living); }
    /**
     * Runs combatStep only server-side and on one call in four, offset by entity id so sentinels
     * spread their work over updates.
     */
    public void func_70636_d() { super.func_70636_d(); if (field_70170_p.field_72995_K || !func_70089_S() || (field_70173_aa + func_145782_y()) % 4 != 0) return; combatStep(); }
    private void combatStep() {
            if (field_70170_p.field_72995_K || !func_70089_S()) return; if (role() >= 0) bar.func_186735_a(func_110143_aJ() / func_110138_aP());
            // A guardian more than 48 blocks (2304 squared) from its anchor drops its target, path
            // and cast. It is then teleported beside the anchor, offset 5 on z.
            if (role() >= 0 && anchor.func_177951_i(func_180425_c()) > 2304) { func_70624_b(null); func_70661_as().func_75499_g(); func_184212_Q().func_187227_b(CAST, 0); func_70634_a(anchor.func_177958_n() + 0.5, anchor.func_177956_o(), anchor.func_177952_p() + 5.5); return; }
            // An invalid or missing target clears the cast and its countdown.
            EntityLivingBase target = func_70638_az(); if (!target(target)) { func_70624_b(null); func_184212_Q().func_187227_b(CAST, 0); castTicks = 0; return; }
            // During a wind-up, losing sight or switching target cancels it and delays the next
            // cast by 60. Otherwise the cast resolves at zero and the cooldown becomes max(48,
            // actionInterval - (rank-1)*8); an interval of 80 gives 64 at rank 3 and floors to 48
            // at rank 6.
            long now = field_70170_p.func_82737_E(); if (castKind() >= 0) { castTicks -= 4; if (targetId != target.func_145782_y() || !func_70685_l(target)) { func_184212_Q().func_187227_b(CAST, 0); readyAt = now + 60; return; } if (castTicks > 0) return; int kind = castKind(); func_184212_Q().func_187227_b(CAST, 0); resolve(kind, target); readyAt = now + Math.max(48, Rules.actionInterval(Math.max(0, role()), phase()) - (realmRank - 1) * 8); return; }
            // Trial bosses rotate through their spell row. Others choose by squared distance:
            // under 25 (5 blocks) gives kind 0, over 144 (12 blocks) gives dash kind 2, and in
            // between gives 1. A phased god forces kind 3 unless the last cast was 3, so it
            // alternates. The wind-up is 32 for the god and 24 otherwise, which is 8 or 6 steps.
            // Particles mark the spot, and trial targets get an action-bar warning whose six words
            // cover kinds 0 to 5.
            if (now < readyAt || !func_70685_l(target)) return; int kind = trial >= 0 ? TrialPlan.SPELLS[trial][Math.floorMod(spellCursor++, TrialPlan.SPELLS[trial].length)] : func_70068_e(target) < 25 ? 0 : func_70068_e(target) > 144 ? 2 : 1; if (trial < 0 && role() == 2 && phase() > 0 && lastKind != 3) kind = 3; lastKind = kind; targetId = target.func_145782_y(); mark = target.func_180425_c(); func_184212_Q().func_187227_b(CAST, kind + 1); castTicks = role() == 2 ? 32 : 24; func_70661_as().func_75499_g(); if (field_70170_p instanceof WorldServer) ((WorldServer) field_70170_p).func_175739_a(ElementalCombat.particle(DomainCatalog.ELEMENTS[Math.max(0, Realms.index(field_71093_bK))]), mark.func_177958_n() + 0.5, mark.func_177956_o() + 0.15, mark.func_177952_p() + 0.5, 8, 1.8, 0.05, 1.8, 0.02); if (trial >= 0 && target instanceof EntityPlayerMP) ((EntityPlayerMP) target).func_146105_b(new TextComponentString("§e" + new String[]{"Pulso", "Onda", "Investida", "Manto", "Renovação", "Invocação"}[kind] + " de " + Realms.NAMES[Math.max(0, Realms.index(field_71093_bK))] + " — prepare-se"), true); field_70170_p.func_184133_a(null, func_180425_c(), SoundEvents.field_190021_aL, SoundCategory.HOSTILE, 0.65F, 0.7F); ElementalCombat.visual(this, target, DomainCatalog.ELEMENTS[Math.max(0, Realms.index(field_71093_bK))], realmRank);
    }
    /**
     * Kind 2 launches the sentinel horizontally toward the target. The 0.01 floor on n avoids
     * dividing by zero when both stand at the same x and z, and upward speed is at least 0.18.
     * Kind 1 hits the single target only if it is still visible.
     */
    private void resolve(int kind, EntityLivingBase target) { if (trial >= 0) { trialSpell(kind, target); return; } int damage = (role() < 0 ? 5 : Rules.damage(role(), phase())) + DomainRank.damageBonus(realmRank); if (kind == 2) { double x = target.field_70165_t - field_70165_t, z = target.field_70161_v - field_70161_v, n = Math.max(0.01, Math.sqrt(x * x + z * z)); field_70159_w = x / n * (earth() ? 0.55 : 0.8); field_70179_y = z / n * (earth() ? 0.55 : 0.8); field_70181_x = Math.max(field_70181_x, 0.18); field_70133_I = true; return; } if (kind == 1) {
    if (func_70685_l(target)) { strike(target, damage); }
    } else {
            // Kinds 0 and 3 hit an area: radius 3.5 around the sentinel, or radius 4 around mark.
            // The box spans 2 below to 3 above, then a sphere check trims it. At most 24 entities
            // are examined, whether or not they are hit.
            Vec3d center = kind == 3 ? new Vec3d(mark.func_177958_n() + 0.5, mark.func_177956_o(), mark.func_177952_p() + 0.5) : func_174791_d(); double radius = kind == 3 ? 4 : 3.5; int hits = 0; for (EntityLivingBase area : field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(center.field_72450_a - radius, center.field_72448_b - 2, center.field_72449_c - radius, center.field_72450_a + radius, center.field_72448_b + 3, center.field_72449_c + radius))) { if (hits++ >= 24) break; if (area != this && target(area) && area.func_70092_e(center.field_72450_a, center.field_72448_b, center.field_72449_c) <= radius * radius && func_70685_l(area)) strike(area, damage); }
    }
        // Each non-dash kind ends with particles, stone dust on earth and clouds elsewhere, placed
        // at mark for kind 3.
        if (field_70170_p instanceof WorldServer) ((WorldServer) field_70170_p).func_175739_a(earth() ? EnumParticleTypes.BLOCK_DUST : EnumParticleTypes.CLOUD, kind == 3 ? mark.func_177958_n() + 0.5 : field_70165_t, field_70163_u + 1, kind == 3 ? mark.func_177952_p() + 0.5 : field_70161_v, 12, 1, 0.5, 1, 0.06, earth() ? new int[]{Block.func_176210_f(Blocks.field_150348_b.func_176223_P())} : new int[0]); field_70170_p.func_184133_a(null, func_180425_c(), SoundEvents.field_187730_dW, SoundCategory.HOSTILE, 0.9F, 0.65F);
    }
    /**
     * Kind 3 gives the sentinel a 60-tick effect, and kind 4 heals 3 plus rank and applies
     * another. Kind 5 summons, and kind 2 dashes at 0.65 and resets fall distance. Kind 0 strikes
     * the target. Kind 1 strikes up to 16 entities near the target's box, within 4 blocks (16
     * squared) of mark, at 0.8 times damage. Contributors are recorded only when
     * ElementalCombat.strike returns true.
     */
    private void trialSpell(int kind, EntityLivingBase target) { String element = DomainCatalog.ELEMENTS[Math.max(0, Realms.index(field_71093_bK))]; int damage = 5 + trial + DomainRank.damageBonus(realmRank); if (kind == 3) { func_70690_d(new PotionEffect(MobEffects.field_76429_m, 60, 0)); return; } if (kind == 4) { func_70691_i(3 + realmRank); func_70690_d(new PotionEffect(MobEffects.field_76424_c, 60, 0)); return; } if (kind == 5) { summon(target); return; } if (kind == 2) { double x = target.field_70165_t - field_70165_t, z = target.field_70161_v - field_70161_v, n = Math.max(0.01, Math.hypot(x, z)); field_70159_w = x / n * 0.65; field_70179_y = z / n * 0.65; field_70181_x = Math.max(0.18, field_70181_x); field_70133_I = true; field_70143_R = 0; return; } if (kind == 0 && ElementalCombat.strike(this, target, element, realmRank, damage) && target instanceof EntityPlayerMP && contributors.size() < 16) contributors.add(target.func_110124_au()); if (kind == 1) { int hits = 0; for (EntityLivingBase area : field_70170_p.func_72872_a(EntityLivingBase.class, target.func_174813_aQ().func_186662_g(3))) { if (hits++ >= 16) return; if (target(area) && area.func_70092_e(mark.func_177958_n() + 0.5, mark.func_177956_o(), mark.func_177952_p() + 0.5) < 16 && ElementalCombat.strike(this, area, element, realmRank, damage * .8F) && area instanceof EntityPlayerMP && contributors.size() < 16) contributors.add(area.func_110124_au()); } return; }
    }
    /**
     * The 240 cooldown starts even if nothing spawns. Living beasts bound by this sentinel's UUID
     * are counted, and a count of zero raises summonGeneration. Slots from that count up to 2 are
     * then filled at anchor offsets: slot 0 at (-5,+5), slot 1 at (+5,+5) and slot 2 at (+5,-5).
     * With one beast alive, only slots 1 and 2 are tried. A spot needs a loaded chunk, two air
     * blocks and a solid floor, and the beast spawns only if it collides with nothing.
     */
    private void summon(EntityLivingBase target) { long now = field_70170_p.func_82737_E(); if (now < summonAt) return; summonAt = now + 240; int alive = 0; for (Entity entity : field_70170_p.field_72996_f) if (entity instanceof EntityElementalBeast && entity.func_70089_S() && func_110124_au().equals(((EntityElementalBeast) entity).summoner())) alive++; if (alive == 0) summonGeneration++; for (int slot = alive; slot < 3; slot++) { BlockPos spot = anchor.func_177982_a(slot == 0 ? -5 : 5, 0, slot == 2 ? -5 : 5); if (!field_70170_p.func_175667_e(spot) || !field_70170_p.func_175623_d(spot) || !field_70170_p.func_175623_d(spot.func_177984_a()) || !field_70170_p.func_180495_p(spot.func_177977_b()).func_185904_a().func_76220_a()) continue; EntityElementalBeast beast = new EntityElementalBeast(field_70170_p); beast.bind(this); beast.func_70107_b(spot.func_177958_n() + 0.5, spot.func_177956_o(), spot.func_177952_p() + 0.5); beast.func_70624_b(target); if (field_70170_p.func_184144_a(beast, beast.func_174813_aQ()).isEmpty()) field_70170_p.func_72838_d(beast); } }
    /**
     * A main-hand use on an idle trial boss opens screen 3 via Network with the anchor and entity
     * id, and consumes the interaction.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand) { if (trial >= 0 && func_70638_az() == null && player instanceof EntityPlayerMP && hand == EnumHand.MAIN_HAND) { Network.open((EntityPlayerMP) player, 3, anchor, func_145782_y()); return true; } return super.func_184645_a(player, hand); }
    /**
     * The element effect, the 0.35 knockback away from the sentinel and contributor tracking
     * follow only a hit that the damage call accepted.
     */
    private void strike(EntityLivingBase target, int amount) { if (target.func_70097_a(DamageSource.func_76358_a(this), amount)) { ElementalCombat.effect(this, target, DomainCatalog.ELEMENTS[Math.max(0, Realms.index(field_71093_bK))], realmRank, amount); target.func_70653_a(this, 0.35F, field_70165_t - target.field_70165_t, field_70161_v - target.field_70161_v); if (target instanceof EntityPlayerMP && contributors.size() < 16) contributors.add(target.func_110124_au()); } }
    /**
     * Melee is refused while casting, during cooldown, or beyond squared distance 5. The cooldown
     * is set before the swing, so a failed swing still waits 28.
     */
    public boolean func_70652_k(Entity entity) { if (castKind() >= 0 || field_70170_p.func_82737_E() < meleeAt || !(entity instanceof EntityLivingBase) || !target((EntityLivingBase) entity) || func_70068_e(entity) > 5) return false; meleeAt = field_70170_p.func_82737_E() + 28; boolean hit = super.func_70652_k(entity); if (hit && entity instanceof EntityPlayerMP && contributors.size() < 16) contributors.add(entity.func_110124_au()); return hit; }
    /**
     * Only damage the entity accepted causes a retarget. A player hitting a patrol loses 10
     * reputation with its faction even if that player is not a valid target.
     */
    public boolean func_70097_a(DamageSource source, float amount) { boolean hit = super.func_70097_a(source, amount); if (hit && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityLivingBase) { EntityLivingBase attacker = (EntityLivingBase) source.func_76346_g(); if (target(attacker)) { func_70624_b(attacker); if (attacker instanceof EntityPlayerMP && contributors.size() < 16) contributors.add(attacker.func_110124_au()); } if (role() < 0 && attacker instanceof EntityPlayerMP) Progress.reputation((EntityPlayerMP) attacker, factionName(), -10); } return hit; }
    /**
     * Returns early if field_70729_aU is already set, and continues only if the super call set it.
     * The rewarded flag then lets the reward go out once. Trial bosses go to RealmTrials, realm
     * index 2 and above to RealmJourney, earth to EarthCampaign, and the rest to Campaign, each
     * with a copy of contributors.
     */
    public void func_70645_a(DamageSource source) { if (field_70729_aU) return; super.func_70645_a(source); if (!field_70729_aU) return; bar.func_186758_d(false); if (!field_70170_p.field_72995_K && !rewarded) { rewarded = true; if (trial >= 0) RealmTrials.defeated(this, new HashSet<UUID>(contributors)); else if (Realms.index(field_71093_bK) >= 2) RealmJourney.defeated(this, source, new HashSet<UUID>(contributors)); else if (earth()) EarthCampaign.defeated(this, source, new HashSet<UUID>(contributors)); else Campaign.defeated(this, source, new HashSet<UUID>(contributors)); } }
    /**
     * Hides the bar from viewers before the entity is removed.
     */
    public void func_70106_y() { bar.func_186758_d(false); super.func_70106_y(); }
    /**
     * The anchor is stored as one long and contributors as a list of compounds keyed "id".
     */
    public void func_70014_b(NBTTagCompound compound) { super.func_70014_b(compound); compound.func_74768_a("trialStep", trial); compound.func_74768_a("spellCursor", spellCursor); compound.func_74768_a("summonGeneration", summonGeneration); compound.func_74768_a("realmRank", realmRank); compound.func_74768_a("pantheonRole", role()); compound.func_74768_a("faction", faction); compound.func_74772_a("anchor", anchor.func_177986_g()); compound.func_74757_a("memory", memory); compound.func_74757_a("rewarded", rewarded); NBTTagList list = new NBTTagList(); for (UUID uuid : contributors) { NBTTagCompound entry = new NBTTagCompound(); entry.func_186854_a("id", uuid); list.func_74742_a(entry); } compound.func_74782_a("contributors", list); }
    /**
     * A missing trialStep loads as -1. spellCursor is floorMod 24 so it cannot go negative, and a
     * missing realmRank defaults to 1. Any running cast is dropped and the next one delayed 60, so
     * a reload never resumes a wind-up. At most 16 contributor entries are read. The bar takes the
     * custom name already restored by the super call.
     */
    public void func_70037_a(NBTTagCompound compound) { super.func_70037_a(compound); trial = compound.func_74764_b("trialStep") ? Math.max(-1, Math.min(7, compound.func_74762_e("trialStep"))) : -1; spellCursor = Math.floorMod(compound.func_74762_e("spellCursor"), 24); summonGeneration = compound.func_74762_e("summonGeneration"); field_70178_ae = Realms.index(field_71093_bK) == 5; realmRank = DomainRank.clamp(compound.func_74764_b("realmRank") ? compound.func_74762_e("realmRank") : 1); func_184212_Q().func_187227_b(ROLE, Math.max(-1, Math.min(2, compound.func_74762_e("pantheonRole")))); faction = compound.func_74762_e("faction"); anchor = BlockPos.func_177969_a(compound.func_74763_f("anchor")); memory = compound.func_74767_n("memory"); rewarded = compound.func_74767_n("rewarded"); contributors.clear(); NBTTagList list = compound.func_150295_c("contributors", 10); for (int i = 0; i < Math.min(16, list.func_74745_c()); i++) { NBTTagCompound entry = list.func_150305_b(i); if (entry.func_186855_b("id")) contributors.add(entry.func_186857_a("id")); } readyAt = field_70170_p.func_82737_E() + 60; func_184212_Q().func_187227_b(CAST, 0); if (role() >= 0) func_110163_bv(); bar.func_186739_a(new TextComponentString(func_95999_t())); }
}
