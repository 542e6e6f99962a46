/*
 * Drives spawning in realm dimensions from tick. Every 100 ticks residents refills settlement
 * slots near players. Every 600 ticks, in realms 1 and up, ecology adds at most one animal,
 * elemental beast or, in realm 2, squid. At the configured interval ascendent may summon the realm
 * boss through a reflective call. Slots are kept as flags in the shared CampaignWorld state, keyed
 * by plan key and slot index: residents sets a flag when a spawn succeeds, and died clears it and
 * stores a recovery tick, so a slot refills only after that cooldown.
 */
package br.sollevik;

import br.exonpcs.FactionApi;
import br.exonpcs.Factions;
import br.exonpcs.entity.EntityCitizen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

/**
 * Periodic population of the realms: settlement residents, animals, elemental beasts, squids and the ascendent boss.
 */
public final class RealmPopulation {
    public static void tick(WorldServer world) {
        int realm = Realms.index(world.field_73011_w.getDimension());
        // A negative index means the dimension is not a realm. The empty-player check matters
        // because the later passes pick a random player with nextInt of the player count, which
        // would throw on zero.
        if (realm < 0 || world.field_73010_i.isEmpty()) return;
        long time = world.func_82737_E();
        if (time % 100L == 0L) residents(world, realm);
        if (realm >= 1 && time % 600L == 0L) ecology(world, realm);
        // Boss attempts are skipped on peaceful difficulty. Residents and animals still spawn
        // there, and only the elemental beasts in ecology also check difficulty.
        if (time % Settings.spawnInterval == 0L && world.func_175659_aa() != EnumDifficulty.PEACEFUL) ascendent(world, realm);
    }

    /** Respawns up to two missing settlement slots per pass near online players, honoring the cooldown after a death. */
    private static void residents(WorldServer world, int realm) {
        // Counts every living citizen, envoy, guard and villager in the dimension, not only those
        // of one settlement, so the cap is global to the world.
        int alive = 0;
        for (Entity entity : world.field_72996_f) {
            if (entity.func_70089_S() && (entity instanceof EntityCitizen || entity instanceof EntityEnvoy
                    || entity instanceof EntityVillageGuard || entity instanceof EntityVillager)) alive++;
        }
        /* Resident respawn stops at the cap to keep entity counts bounded. */
        if (alive >= Settings.maxResidents) return;
        int spawned = 0;
        CampaignWorld campaign = CampaignWorld.get(world);
        // Settlement plans near two players can overlap; visited makes each plan's slots get
        // checked once per pass.
        Set<String> visited = new HashSet<>();
        for (EntityPlayer player : world.field_73010_i) {
            if (player.func_175149_v()) continue;
            for (SettlementPlan plan : SettlementPlan.near(realm, (int) player.field_70165_t, (int) player.field_70161_v, world.func_72905_C())) {
                if (!visited.add(plan.key)) continue;
                /* The first slots of a settlement, more for larger settlement types, always get purpose 3. */
                int reservedSlots = plan.type == 0 ? 2 : plan.type == 1 ? 4 : 6;
                // A slot is skipped while flagged as occupied, or while the current tick is before
                // its recovery tick. An unset recovery time reads as zero, so a slot that never
                // died is not held back.
                for (int slot = 0; slot < plan.population; slot++) {
                    String slotKey = plan.key + "_" + slot;
                    if (campaign.state.func_74767_n(slotKey) || world.func_82737_E() < campaign.state.func_74763_f(slotKey + "_recover")) continue;
                    BlockPos home = plan.home(slot);
                    // Slots stand side by side: slot % 3 - 1 gives x offsets -1, 0, 1, so slots 0,
                    // 1, 2 stand west of, on and east of the home block.
                    BlockPos stand = home.func_177982_a((slot % 3) - 1, 0, 0);
                    // The stand block must be loaded, with two free blocks for the body and a
                    // solid block underneath; otherwise this slot waits for a later pass.
                    if (!world.func_175667_e(stand) || !world.func_175623_d(stand) || !world.func_175623_d(stand.func_177984_a())
                            || !world.func_180495_p(stand.func_177977_b()).func_185904_a().func_76220_a()) continue;
                    EntityLiving living;
                    // Beyond the reserved slots every fourth slot is a plain villager. With type 0
                    // (2 reserved) slots 3, 7 and 11 become villagers; with type 2 (6 reserved)
                    // the first is slot 7.
                    if (slot >= reservedSlots && slot % 4 == 3) {
                        EntityVillager settler = new EntityVillager(world);
                        // floorMod keeps the profession in 0..4 even if the seed sum is negative.
                        settler.func_70938_b(Math.floorMod((int) (plan.seed + slot), 5));
                        settler.func_110163_bv();
                        settler.func_175449_a(home, 24);
                        // The slot key written here is what died reads back to free the slot.
                        settler.getEntityData().func_74778_a("exoRealmSlot", slotKey);
                        settler.getEntityData().func_74778_a("exoFaction", Factions.id(realm, plan.faction));
                        living = settler;
                    } else {
                        // Example for type 1 (4 reserved): slots 0 to 3 get purpose 3, slot 5 gets
                        // 0 (5 % 5), slot 6 gets 1, and slot 8 gets 2.
                        int purpose = slot < reservedSlots ? 3 : (slot % 5 == 0 ? 0 : slot % 5 == 1 ? 1 : 2);
                        living = FactionApi.resident(world, purpose, plan.seed + slot * 8191, Factions.id(realm, plan.faction),
                                DomainCatalog.ELEMENTS[realm], DomainCatalog.rank(realm), Realms.depth(realm, plan.x, plan.z), home, slotKey);
                    }
                    living.func_70107_b(stand.func_177958_n() + 0.5D, stand.func_177956_o(), stand.func_177952_p() + 0.5D);
                    // The slot is flagged only when the spot has no collisions and the world
                    // accepts the entity, so a failed spawn leaves it free for the next pass.
                    if (world.func_184144_a(living, living.func_174813_aQ()).isEmpty() && world.func_72838_d(living)) {
                        campaign.flag(slotKey);
                        /* At most two spawns per pass, and never past the resident cap. */
                        if (++spawned >= 2) return;
                        if (++alive >= Settings.maxResidents) return;
                    }
                }
            }
        }
    }

    /** Keeps a few squids in the water around a random player. */
    private static void waterlife(WorldServer world) {
        int squids = 0;
        for (Entity entity : world.field_72996_f) if (entity instanceof EntitySquid && entity.func_70089_S()) squids++;
        // Caps squids at 8 in the whole dimension.
        if (squids >= 8) return;
        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        if (player.func_175149_v()) return;
        for (int attempt = 0; attempt < 6; attempt++) {
            // Offsets of -32..32 horizontally and -12..12 vertically around the player.
            BlockPos pos = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(65) - 32,
                world.field_73012_v.nextInt(25) - 12, world.field_73012_v.nextInt(65) - 32);
            // A squared distance under 256 rejects spots within 16 blocks of the player. The spot
            // and the block above must both be water, between heights 55 and 124.
            if (pos.func_177956_o() < 55 || pos.func_177956_o() > 124 || pos.func_177951_i(player.func_180425_c()) < 256D
                    || !world.func_175667_e(pos) || !world.func_175667_e(pos.func_177984_a())
                    || world.func_180495_p(pos).func_185904_a() != Material.field_151586_h
                    || world.func_180495_p(pos.func_177984_a()).func_185904_a() != Material.field_151586_h) continue;
            EntitySquid squid = new EntitySquid(world);
            squid.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
            if (world.func_184144_a(squid, squid.func_174813_aQ()).isEmpty()) world.func_72838_d(squid);
            // Returns after the first spot that passes, even if the collision check blocks the
            // spawn, so each pass makes at most one try at a spawn.
            return;
        }
    }

    /** Spawns animals, or elemental beasts outside towns, around a random player; realm 2 gets squids instead. */
    private static void ecology(WorldServer world, int realm) {
        if (realm == 2) { waterlife(world); return; }
        int animals = 0, beasts = 0;
        for (Entity entity : world.field_72996_f) {
            if (!entity.func_70089_S()) continue;
            if (entity instanceof EntityAnimal) animals++;
            if (entity instanceof IMob) beasts++;
        }
        // ranch allows animals under their cap; hunt allows beasts under theirs and only off
        // peaceful.
        boolean ranch = animals < Settings.maxAnimals, hunt = beasts < Settings.maxElementals && world.func_175659_aa() != EnumDifficulty.PEACEFUL;
        if (!ranch && !hunt) return;
        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        if (player.func_175149_v()) return;
        for (int attempt = 0; attempt < 6; attempt++) {
            // Offsets of -40..40 on x and z; the height is chosen on the next line.
            BlockPos candidate = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(81) - 40, 0, world.field_73012_v.nextInt(81) - 40);
            if (!world.func_175667_e(candidate)) continue;
            // Realm 1 computes the surface from the landscape function, with the nearby
            // settlements and trial sites, plus one. Other realms take the world's top block.
            BlockPos pos = realm == 1
                ? new BlockPos(candidate.func_177958_n(), Landscape.height(1, candidate.func_177958_n(), candidate.func_177952_p(), world.func_72905_C(),
                    SettlementPlan.near(1, candidate.func_177958_n(), candidate.func_177952_p(), world.func_72905_C()),
                    TrialPlan.near(1, world.func_72905_C(), candidate.func_177958_n(), candidate.func_177952_p())) + 1, candidate.func_177952_p())
                : world.func_175645_m(candidate);
            if (pos.func_177956_o() < 40 || pos.func_177956_o() > 170 || pos.func_177951_i(player.func_180425_c()) < 256D
                    || !world.func_175667_e(pos) || !world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())
                    || !world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) continue;
            EntityLiving creature;
            // Below 8 animals an animal is always chosen when allowed; from 8 up a coin flip
            // decides between animal and beast.
            if (ranch && (animals < 8 || world.field_73012_v.nextBoolean())) {
                int kind = world.field_73012_v.nextInt(5);
                creature = kind == 0 ? new EntityCow(world) : kind == 1 ? new EntityPig(world) : kind == 2 ? new EntitySheep(world)
                    : kind == 3 ? new EntityChicken(world) : new EntityRabbit(world);
            } else if (hunt && !SettlementPlan.town(realm, pos.func_177958_n(), pos.func_177952_p(), world.func_72905_C())) {
                creature = new EntityElementalBeast(world);
            } else continue;
            creature.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
            if (world.func_184144_a(creature, creature.func_174813_aQ()).isEmpty()) world.func_72838_d(creature);
            return;
        }
    }

    /** With the exobosses mod loaded and the realm not sealed, sometimes spawns the realm boss near a random player. */
    private static void ascendent(WorldServer world, int realm) {
        if (!Loader.isModLoaded("exobosses") || CampaignWorld.get(world).sealed(DomainCatalog.ELEMENTS[realm])
                || world.field_73012_v.nextInt(100) > 25) return;
        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        // Creative players do not draw the boss.
        if (player.func_175149_v() || player.field_71075_bZ.field_75098_d) return;
        for (int attempt = 0; attempt < 4; attempt++) {
            // Offsets of -56..56 on x and z.
            BlockPos candidate = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(113) - 56, 0, world.field_73012_v.nextInt(113) - 56);
            if (!world.func_175667_e(candidate)) continue;
            /* Skip spots close to the player, inside towns or near the trial sites. */
            BlockPos at = realm == 1 ? new BlockPos(candidate.func_177958_n(),
                    Landscape.natural(1, candidate.func_177958_n(), candidate.func_177952_p(), world.func_72905_C()) + 1, candidate.func_177952_p())
                    : realm == 2 ? new BlockPos(candidate.func_177958_n(), 82, candidate.func_177952_p())
                    : world.func_175645_m(candidate);
            // 576 is 24 squared, so spots within 24 blocks of the player are rejected.
            if (at.func_177951_i(player.func_180425_c()) < 576D
                    || SettlementPlan.town(realm, at.func_177958_n(), at.func_177952_p(), world.func_72905_C())) continue;
            boolean tooCloseToAltar = false;
            // Realms 0 and 1 also reject spots within 64 blocks (4096 squared) of any of their
            // three altar sites, measured from height 82.
            if (realm < 2) for (int slot = 0; slot < 3; slot++) { int[] altarAt = (realm == 0 ? WindTerrain.SITES : EarthTerrain.SITES)[slot];
                if (at.func_177951_i(new BlockPos(altarAt[0], 82, altarAt[1])) < 4096D) tooCloseToAltar = true; }
            if (tooCloseToAltar) continue;
            try {
                // The boss module is reached by reflection, so no compile-time link is needed. A
                // missing class or method, or an exception thrown inside the call, is caught and
                // ignored, and the pass still ends after this one attempt.
                Class.forName("br.exobosses.api.BossApi").getMethod("spawnRealm", WorldServer.class, String.class, int.class, int.class, BlockPos.class, String.class)
                    .invoke(null, world, DomainCatalog.ELEMENTS[realm], DomainCatalog.rank(realm), Realms.depth(realm, at.func_177958_n(), at.func_177952_p()), at, Factions.id(realm, 2));
            } catch (ReflectiveOperationException | LinkageError ignored) {}
            return;
        }
    }

    /** Frees the slot of a dead realm villager so it can respawn after a cooldown. */
    public static void died(EntityLivingBase entity) {
        String slot = entity.getEntityData().func_74779_i("exoRealmSlot");
        // Only villagers in a realm with a slot tag are handled; an empty or over-long tag is
        // ignored.
        if (!Travel.isRealm(entity.field_71093_bK) || slot.isEmpty() || slot.length() > 96 || !(entity instanceof EntityVillager)) return;
        CampaignWorld campaign = CampaignWorld.get(entity.field_70170_p);
        campaign.state.func_74757_a(slot, false);
        // The slot can respawn 24000 ticks after the death; residents compares this tick before
        // spawning.
        campaign.state.func_74772_a(slot + "_recover", entity.field_70170_p.func_82737_E() + 24000L);
        // Marks the saved data dirty so the cleared flag and cooldown are written out.
        campaign.func_76185_a();
    }
}
