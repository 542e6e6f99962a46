/*
 * Extends the gale beast with stats scaled by the realm's rank and an element effect on each
 * landed hit. Once bound to a sentinel it becomes a timed summon. The server checks expiry every
 * tick. Every 20 ticks it checks that the sentinel is loaded, alive, on the same summon generation
 * and within range of its anchor. It then copies the sentinel's target, or removes the beast if
 * any check fails. Summon state and the native realm and rank are written to saves and read back.
 */
package br.sollevik;

import br.exonpcs.ElementalCombat;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Fera elemental do reino; quando invocada, some ao expirar ou ao perder o sentinela. */
public final class EntityElementalBeast extends EntityGaleBeast
{
    private UUID summoner;
    private int summonGeneration;
    private long expires;
    private int realm = 2;
    private int rank = 2;

    public EntityElementalBeast(World world) { super(world); configure(); }

    private void configure() {
        // A negative realm index is raised to 0. The three attributes then get 32 + 16·rank, 4 +
        // 2·rank and min(6, rank); for example, rank 2 gives 64, 8 and 2.
        realm = Math.max(0, Realms.index(field_71093_bK)); rank = DomainCatalog.rank(realm);
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(32 + rank * 16);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4 + rank * 2);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(Math.min(6, rank));
        // Health is set after the attribute changes so it matches the new value, and the name
        // shows the realm.
        func_70606_j(func_110138_aP()); func_96094_a("Fera de " + Realms.NAMES[realm]);
        field_70178_ae = realm == 5; // Imune a fogo no reino 5.
    }

    public UUID summoner() { return summoner; }
    public void bind(EntitySentinel sentinel) {
        // The summon lasts 600 world ticks from binding. The stored generation lets the sentinel's
        // next summon wave make older beasts remove themselves.
        summoner = sentinel.func_110124_au(); summonGeneration = sentinel.summonGeneration(); expires = field_70170_p.func_82737_E() + 600L;
        getEntityData().func_74778_a("exoFaction", sentinel.factionName());
        getEntityData().func_74757_a("exoSummoned", true);
        func_96094_a("Invocação de " + Realms.NAMES[realm]);
    }

    @Override public void func_70636_d() {
        if (!field_70170_p.field_72995_K && summoner != null) {
            // Only summoned beasts on the server run these checks; wild beasts go straight to the
            // normal update.
            if (field_70170_p.func_82737_E() >= expires) { func_70106_y(); return; }
            if (field_70173_aa % 20 == 0) {
                Entity owner = field_70170_p instanceof WorldServer ? ((WorldServer)field_70170_p).func_175733_a(summoner) : null;
                // 2304 is 48 squared, so moving more than 48 blocks from the anchor removes the
                // beast. Every failed check ends the tick early without the normal update.
                if (!(owner instanceof EntitySentinel) || !owner.func_70089_S() || ((EntitySentinel)owner).summonGeneration() != summonGeneration || func_174818_b(((EntitySentinel)owner).anchor()) > 2304.0D) { func_70106_y(); return; }
                // Target sync happens only on the 20-tick checks, so a summon can lag behind its
                // sentinel by up to a second.
                func_70624_b(((EntitySentinel)owner).func_70638_az());
            }
        }
        super.func_70636_d();
    }

    /**
     * Recomputed from the current dimension, which can differ from the stored realm that picks the
     * element.
     */
    public int realm() { return Math.max(0, Realms.index(field_71093_bK)); }

    @Override public boolean func_70652_k(Entity target) {
        if (summoner != null) {
            Entity owner = field_70170_p instanceof WorldServer ? ((WorldServer)field_70170_p).func_175733_a(summoner) : null;
            // A summon attacks only its sentinel's current target. It refuses every attack while
            // the sentinel is not loaded.
            if (!(owner instanceof EntitySentinel) || ((EntitySentinel)owner).func_70638_az() != target) return false;
        }
        boolean applied = super.func_70652_k(target);
        // The element effect uses the current attack value and runs only after the base attack
        // reports a hit.
        if (applied && target instanceof EntityLivingBase)
            ElementalCombat.effect(this, (EntityLivingBase)target, DomainCatalog.ELEMENTS[realm], rank, (float)func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        return applied;
    }

    @Override public void func_70014_b(NBTTagCompound data) { super.func_70014_b(data); if (summoner != null) { data.func_74768_a("summonGeneration", summonGeneration); data.func_186854_a("summoner", summoner); data.func_74772_a("expires", expires); } data.func_74768_a("nativeRealm", realm); data.func_74768_a("nativeRank", rank); }
    /**
     * A save without a summoner reloads as a wild beast. The realm is clamped to 0–11, the rank
     * goes through DomainRank.clamp, and fire immunity is recomputed from the loaded realm.
     */
    @Override public void func_70037_a(NBTTagCompound data) { super.func_70037_a(data); summonGeneration = data.func_74762_e("summonGeneration"); summoner = data.func_186855_b("summoner") ? data.func_186857_a("summoner") : null; expires = data.func_74763_f("expires"); realm = Math.max(0, Math.min(11, data.func_74762_e("nativeRealm"))); rank = DomainRank.clamp(data.func_74762_e("nativeRank")); field_70178_ae = realm == 5; }
}
