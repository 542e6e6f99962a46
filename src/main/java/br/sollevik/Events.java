/*
 * Forge event handlers that tie player lifecycle, entity clicks, deaths, block breaks and world
 * ticks to the campaign and realm systems. Login, clone and logout keep persisted player data and
 * Network sessions in step, and clicks on residents open server menus. Deaths clear CampaignWorld
 * spawn flags, count hunt kills and drop realm items. Each server tick of a realm dimension with
 * players drives RealmPopulation and, for realm indexes below 2, staggered passes that restock
 * town slots, add wild animals or elementals, and place patrols near a random player. The
 * residents pass and the death handler share CampaignWorld.state keys: a spawn records its key,
 * and a guard or envoy death clears it and sets a "_recover" time before that slot may refill.
 */
package br.sollevik;

import br.exonpcs.FactionApi;
import br.exonpcs.Factions;
import br.exonpcs.entity.EntityCitizen;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public final class Events {
    @SubscribeEvent
    public void clone(PlayerEvent.Clone event) {
        // Reading a missing persisted compound yields an empty one, so a player with no saved data
        // still gets an empty compound copied across.
        NBTTagCompound old = event.getOriginal().getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        // A copy is stored, so the new player never shares the compound object with the old one.
        event.getEntityPlayer().getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, old.func_74737_b());
    }

    @SubscribeEvent
    public void login(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players reach the campaign and realm claim calls.
        if (event.player instanceof EntityPlayerMP) {
            Campaign.refresh((EntityPlayerMP) event.player);
            Campaign.claimSeals((EntityPlayerMP) event.player);
            EarthCampaign.claimSeals((EntityPlayerMP) event.player);
            RealmJourney.claim((EntityPlayerMP) event.player);
        }
    }

    @SubscribeEvent
    public void logout(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent event) {
        // Closes whatever Network holds under this player's UUID.
        Network.close(event.player.func_110124_au());
    }

    /**
     * HIGHEST priority runs this before other listeners, so cancelling below keeps listeners that
     * ignore cancelled events from acting on the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void interact(PlayerInteractEvent.EntityInteract event) {
        // A main-hand click on a citizen (any EntityCitizen) other than the journal sneak-click
        // opens its faction menu, type 3, which RealmMenu builds.
        boolean citizen = event.getHand() == EnumHand.MAIN_HAND && event.getTarget() instanceof EntityCitizen &&
                !(event.getEntityPlayer().func_70093_af() && event.getItemStack().func_77973_b() == Content.JOURNAL);
        // Otherwise only main-hand sneak-clicks with the journal count, which keeps the off-hand
        // pass from firing a second time. Envoys are left to their own interaction.
        if (!citizen && (event.getHand() != EnumHand.MAIN_HAND || !event.getEntityPlayer().func_70093_af() ||
                event.getItemStack().func_77973_b() != Content.JOURNAL || event.getTarget() instanceof EntityEnvoy)) return;
        // Matched by exact class name, so subclasses of that citizen class do not count for the
        // research menu.
        boolean resident = event.getTarget() instanceof EntityVillager ||
                event.getTarget().getClass().getName().equals("br.exonpcs.entity.EntityCitizen");
        // Trace: a journal sneak-click on a villager gives citizen false and resident true, so it
        // opens menu type 1; a plain main-hand click on a citizen gives citizen true and menu type
        // 3.
        if (!resident && !citizen) return;
        // The event is cancelled with SUCCESS on both sides, so the target's own interaction does
        // not run even where no menu is opened.
        event.setCanceled(true);
        event.setCancellationResult(EnumActionResult.SUCCESS);
        if (event.getEntityPlayer() instanceof EntityPlayerMP) {
            // Sends the menu type with the target's block position and entity id.
            Network.open((EntityPlayerMP) event.getEntityPlayer(), citizen ? 3 : 1,
                    event.getTarget().func_180425_c(), event.getTarget().func_145782_y());
        }
    }

    /**
     * LOWEST priority runs after other death listeners, and without receiveCanceled a death
     * cancelled earlier never reaches here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void death(LivingDeathEvent event) {
        // Client copies and entities tagged exoSummoned are skipped entirely: no population
        // update, flag change, hunt count or drop.
        if (event.getEntityLiving().field_70170_p.field_72995_K || event.getEntityLiving().getEntityData().func_74767_n("exoSummoned")) return;
        RealmPopulation.died(event.getEntityLiving());
        if (event.getEntityLiving() instanceof EntityVillageGuard) {
            EntityVillageGuard guard = (EntityVillageGuard) event.getEntityLiving();
            CampaignWorld world = CampaignWorld.get(guard.field_70170_p);
            String key = guard.spawnKey();
            // With an empty key there is no slot to release.
            if (!key.isEmpty()) {
                // Clearing the flag and setting "_recover" to now plus 6000 ticks keeps
                // residents() from refilling the slot until then; a death at tick 10000 allows a
                // respawn from tick 16000.
                world.state.func_74757_a(key, false);
                world.state.func_74772_a(key + "_recover", guard.field_70170_p.func_82737_E() + 6000L);
                world.func_76185_a();
            }
        }
        if (event.getEntityLiving() instanceof EntityEnvoy) {
            EntityEnvoy envoy = (EntityEnvoy) event.getEntityLiving();
            CampaignWorld world = CampaignWorld.get(envoy.field_70170_p);
            String key = envoy.spawnKey();
            // Envoys release their slot the same way, with the same 6000-tick delay.
            world.state.func_74757_a(key, false);
            world.state.func_74772_a(key + "_recover", envoy.field_70170_p.func_82737_E() + 6000L);
            world.func_76185_a();
        }
        // Everything below needs a server player as the true source of the damage, so a player's
        // projectile counts while mob or environment kills stop here.
        if (!(event.getSource().func_76346_g() instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.getSource().func_76346_g();
        // Spectators and creative players get no hunt progress, dust or core.
        if (player.func_175149_v() || player.field_71075_bZ.field_75098_d) return;
        if (event.getEntityLiving() instanceof IMob) {
            NBTTagCompound state = Progress.get(player);
            // Kills count only after "started" is set and before "huntClaim", capped at 8: a count
            // of 7 becomes 8, and 8 stays 8.
            if (state.func_74767_n("started") && !state.func_74767_n("huntClaim")) {
                state.func_74768_a("huntKills", Math.min(8, state.func_74762_e("huntKills") + 1));
            }
        }
        // Hostile mobs other than sentinels dying in a realm drop one dust chosen by that realm's
        // index.
        if (Travel.isRealm(event.getEntityLiving().field_70170_p.field_73011_w.getDimension()) &&
                event.getEntityLiving() instanceof IMob && !(event.getEntityLiving() instanceof EntitySentinel)) {
            event.getEntityLiving().func_70099_a(new ItemStack(RealmContent.DUSTS[Realms.index(
                    event.getEntityLiving().field_70170_p.field_73011_w.getDimension())]), 0F);
        }
        // A missing "exoEncounter" compound reads as empty, so for ordinary mobs the check below
        // fails.
        NBTTagCompound data = event.getEntityLiving().getEntityData().func_74775_l("exoEncounter");
        // A vento encounter of rank 1 or higher drops a core and sets the killer's "survey" flag;
        // rank 0 gives neither.
        if ("vento".equals(data.func_74779_i("elementId")) && data.func_74762_e("rank") >= 1) {
            event.getEntityLiving().func_70099_a(new ItemStack(Content.CORE), 0F);
            Progress.get(player).func_74757_a("survey", true);
        }
    }

    @SubscribeEvent
    public void block(BlockEvent.BreakEvent event) {
        // Only non-creative breaks of that one block type inside a realm dimension qualify.
        if (!Travel.isRealm(event.getWorld().field_73011_w.getDimension()) ||
                event.getState().func_177230_c() != Blocks.field_150412_bA || event.getPlayer().field_71075_bZ.field_75098_d) return;
        // The event is not cancelled, so the block still breaks normally; two dust of the realm's
        // index are added at the block's centre on the server.
        if (event.getWorld() instanceof WorldServer) {
            InventoryHelper.func_180173_a(event.getWorld(), event.getPos().func_177958_n() + 0.5, event.getPos().func_177956_o() + 0.5,
                    event.getPos().func_177952_p() + 0.5, new ItemStack(RealmContent.DUSTS[
                    Realms.index(event.getWorld().field_73011_w.getDimension())], 2));
        }
    }

    @SubscribeEvent
    public void world(TickEvent.WorldTickEvent event) {
        // Runs once per tick at END, only for server worlds in realm dimensions with at least one
        // player present.
        if (event.phase != TickEvent.Phase.END || !(event.world instanceof WorldServer) ||
                !Travel.isRealm(event.world.field_73011_w.getDimension()) ||
                event.world.field_73010_i.isEmpty()) return;
        WorldServer world = (WorldServer) event.world;
        long time = world.func_82737_E();
        // Population ticks for every realm; the index check after it leaves realms of index 2 and
        // up with population only.
        RealmPopulation.tick(world);
        if (Realms.index(world.field_73011_w.getDimension()) >= 2) return;
        // Time is in ticks: residents every 100 (5 s), ecology every 600 (30 s); at tick 600 both
        // run, residents first.
        if (time % 100L == 0L) residents(world);
        if (time % 600L == 0L) ecology(world);
        // Patrols run every Settings.spawnInterval ticks unless difficulty is peaceful.
        if (time % Settings.spawnInterval == 0L && world.func_175659_aa() != EnumDifficulty.PEACEFUL) patrol(world);
    }

    /**
     * Walks three town sites and refills each unkeyed slot: three resident roles, two guards, then
     * a livestock group, stopping once Settings.maxResidents is reached.
     */
    private static void residents(WorldServer world) {
        CampaignWorld state = CampaignWorld.get(world);
        // Only living villagers count toward the cap; each spawn below adds one so the cap also
        // holds within this pass.
        int resident = 0;
        for (Entity entity : world.field_72996_f)
            if (entity instanceof EntityVillager && entity.func_70089_S()) resident++;
        if (resident >= Settings.maxResidents) return;
        for (int town = 0; town < 3; town++) {
            boolean earth = world.field_73011_w.getDimension() == Settings.earthDimension;
            int[] origin = earth ? EarthTerrain.SITES[town] : WindTerrain.SITES[town];
            BlockPos center = new BlockPos(origin[0], 82, origin[1]);
            // A town is skipped unless the area from (-22, 0, -22) to (22, 8, 25) around its
            // centre, y 82 to 90, is loaded.
            if (!world.func_175707_a(center.func_177982_a(-22, 0, -22), center.func_177982_a(22, 8, 25))) continue;
            for (int role = 0; role < 3; role++) {
                // Examples: the wind envoy of town 1 is "envoy_v2_1", earth role 2 of town 0 is
                // "terra_local_v2_0_2"; the death handler clears these keys.
                String key = (earth ? "terra_" : "") + (role == 0 ? "envoy_v2_" + town : "local_v2_" + town + "_" + role);
                if (state.state.func_74767_n(key) || world.func_82737_E() < state.state.func_74763_f(key + "_recover")) continue;
                // The envoy stands at offset (0, 3), role 1 at (-16, 9) and role 2 at (16, 9), all
                // at y 82.
                BlockPos pos = center.func_177982_a(role == 1 ? -16 : role == 2 ? 16 : 0, 0, role == 0 ? 3 : 9);
                // Two air blocks are needed for the body; there is no ground check, and the height
                // is fixed at 82.
                if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) continue;
                // The seed adds town times 397 plus role to the world seed, so town 2 role 1 adds
                // 795.
                EntityLiving mob = role == 0 ? new EntityEnvoy(world) : FactionApi.resident(world, role == 1 ? 0 : 2,
                        world.func_72905_C() + town * 397 + role, Factions.id(earth ? 1 : 0, town),
                        earth ? "terra" : "vento", earth ? Settings.earthRank : Settings.windRank, 0, pos, key);
                mob.func_70107_b(pos.func_177958_n() + 0.5, 82, pos.func_177952_p() + 0.5);
                if (role == 0) ((EntityEnvoy) mob).initialize(town, key, true);
                // A colliding or refused spawn leaves the key unset, so a later pass retries the
                // slot.
                if (!world.func_184144_a(mob, mob.func_174813_aQ()).isEmpty() || !world.func_72838_d(mob)) continue;
                state.flag(key);
                if (++resident >= Settings.maxResidents) return;
            }
            for (int guard = 0; guard < 2; guard++) {
                // Guard keys always carry a prefix, for example "wind_guard_2_1".
                String key = (earth ? "terra_" : "wind_") + "guard_" + town + "_" + guard;
                if (state.state.func_74767_n(key) || world.func_82737_E() < state.state.func_74763_f(key + "_recover")) continue;
                BlockPos pos = center.func_177982_a(guard == 0 ? -6 : 6, 0, -3);
                // Unlike residents, guards also need a solid block beneath the spot.
                if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a()) ||
                        !world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) continue;
                // The seed adds town times 173 plus guard index, and the centre shifted by (0, 0,
                // -3) is passed instead of the spawn spot.
                EntityLiving sentry = FactionApi.resident(world, 3, world.func_72905_C() + town * 173 + guard,
                        key.startsWith("terra_") ? Factions.id(1, town) : Factions.id(0, town), earth ? "terra" : "vento",
                        earth ? Settings.earthRank : Settings.windRank, 0, center.func_177982_a(0, 0, -3), key);
                sentry.func_70107_b(pos.func_177958_n() + 0.5, 82, pos.func_177952_p() + 0.5);
                if (!world.func_184144_a(sentry, sentry.func_174813_aQ()).isEmpty() || !world.func_72838_d(sentry)) continue;
                state.flag(key);
                if (++resident >= Settings.maxResidents) return;
            }
            String group = (earth ? "terra_" : "") + "livestock_v2_" + town;
            // All six animals must fit under Settings.maxAnimals: with 10 animals and a cap of 15,
            // 16 exceeds 15 and the town is skipped.
            if (state.state.func_74767_n(group) || countAnimals(world) + 6 > Settings.maxAnimals) continue;
            // Already keyed slots leave full true, so the group key is set once all six slot keys
            // exist, possibly over several passes.
            boolean full = true;
            for (int type = 0; type < 3; type++) {
                for (int index = 0; index < 2; index++) {
                    String key = group + "_" + type + "_" + index;
                    if (state.state.func_74767_n(key)) continue;
                    // Columns at x -10, -8 and -6 (cow, sheep, chicken), beside the field, rows at
                    // z 16 and 18, each on grass.
                    BlockPos pos = center.func_177982_a(-10 + type * 2, 0, 16 + index * 2);
                    if (!world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a()) ||
                            world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150349_c) {
                        full = false;
                        continue;
                    }
                    EntityAnimal animal = type == 0 ? new EntityCow(world) : type == 1 ? new EntitySheep(world) : new EntityChicken(world);
                    animal.func_70107_b(pos.func_177958_n() + 0.5, 82, pos.func_177952_p() + 0.5);
                    // Made persistent so these animals are not despawned.
                    animal.func_110163_bv();
                    if (!world.func_184144_a(animal, animal.func_174813_aQ()).isEmpty() || !world.func_72838_d(animal)) full = false;
                    else state.flag(key);
                }
            }
            if (full) state.flag(group);
        }
    }

    /**
     * residents() calls this once per town, each call scanning the whole loaded entity list.
     */
    private static int countAnimals(WorldServer world) {
        int count = 0;
        for (Entity entity : world.field_72996_f) if (entity instanceof EntityAnimal && entity.func_70089_S()) count++;
        return count;
    }

    /**
     * Adds at most one wild animal or elemental per call near a random player, if either kind is
     * under its cap.
     */
    private static void ecology(WorldServer world) {
        int animals = 0;
        int elementals = 0;
        for (Entity entity : world.field_72996_f) {
            if (!entity.func_70089_S()) continue;
            if (entity instanceof EntityAnimal) animals++;
            if (entity instanceof EntityWindSpirit || entity instanceof EntityGaleBeast || entity instanceof EntityStoneBeast) elementals++;
        }
        boolean natural = animals < Settings.maxAnimals;
        boolean creature = elementals < Settings.maxElementals && world.func_175659_aa() != EnumDifficulty.PEACEFUL;
        if (!natural && !creature) return;
        // The player list is non-empty, as the tick handler returns otherwise; a spectator ends
        // the pass.
        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        if (player.func_175149_v()) return;
        for (int attempt = 0; attempt < 6; attempt++) {
            // Offsets run from -40 to 40 on x and z.
            BlockPos near = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(81) - 40, 0, world.field_73012_v.nextInt(81) - 40);
            if (!world.func_175667_e(near)) continue;
            BlockPos pos = world.func_175645_m(near);
            // Rejects spots closer than 24 blocks (576 squared), outside y 50 to 125, in unloaded
            // area, without two air blocks, or not on grass.
            if (pos.func_177951_i(player.func_180425_c()) < 24 * 24 || pos.func_177956_o() < 50 || pos.func_177956_o() > 125 ||
                    !world.func_175707_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 4, 1)) || !world.func_175623_d(pos) ||
                    !world.func_175623_d(pos.func_177984_a()) || world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150349_c) continue;
            EntityLiving mob;
            // Below 12 animals an allowed animal is always chosen; from 12 up a coin flip may pass
            // to creatures, and if those are not allowed the attempt is used up.
            if (natural && (animals < 12 || world.field_73012_v.nextBoolean())) {
                int type = world.field_73012_v.nextInt(5);
                mob = type == 0 ? new EntityCow(world) : type == 1 ? new EntitySheep(world) :
                        type == 2 ? new EntityChicken(world) : type == 3 ? new EntityPig(world) : new EntityRabbit(world);
            } else if (creature) {
                boolean earth = world.field_73011_w.getDimension() == Settings.earthDimension;
                boolean village = earth ? EarthTerrain.town(pos.func_177958_n(), pos.func_177952_p()) : WindTerrain.town(pos.func_177958_n(), pos.func_177952_p());
                // Elementals are never placed inside a town; this also uses an attempt.
                if (village) continue;
                mob = earth ? new EntityStoneBeast(world) : world.field_73012_v.nextBoolean() ? new EntityWindSpirit(world) : new EntityGaleBeast(world);
            } else continue;
            // Wind spirits start one block higher than other mobs.
            mob.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + (mob instanceof EntityWindSpirit ? 1 : 0), pos.func_177952_p() + 0.5);
            if (world.func_184144_a(mob, mob.func_174813_aQ()).isEmpty()) world.func_72838_d(mob);
            // Returns after the first spot passing the checks, whether or not the collision test
            // let the mob spawn.
            return;
        }
    }

    /**
     * Places at most one patrol sentinel per call near a random non-spectator, non-creative
     * player.
     */
    private static void patrol(WorldServer world) {
        int patrols = 0;
        for (Entity entity : world.field_72996_f)
            if (entity instanceof EntitySentinel && ((EntitySentinel) entity).role() < 0) patrols++;
        if (patrols >= Settings.maxPatrols || world.field_73010_i.isEmpty()) return;
        EntityPlayer player = world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size()));
        if (player.func_175149_v() || player.field_71075_bZ.field_75098_d) return;
        for (int attempt = 0; attempt < 4; attempt++) {
            // Offsets run from -24 to 24 on x and z.
            BlockPos near = player.func_180425_c().func_177982_a(world.field_73012_v.nextInt(49) - 24, 0, world.field_73012_v.nextInt(49) - 24);
            if (!world.func_175667_e(near)) continue;
            BlockPos pos = world.func_175645_m(near);
            // The spot must be at least 16 blocks away with two air blocks, but no ground block is
            // required.
            if (pos.func_177951_i(player.func_180425_c()) < 16 * 16 || pos.func_177956_o() < 50 || pos.func_177956_o() > 125 ||
                    !world.func_175707_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 3, 1)) || !world.func_175623_d(pos) ||
                    !world.func_175623_d(pos.func_177984_a())) continue;
            // Patrols are kept out of a 32-block radius around each town site
            boolean villageSafety = false;
            for (int town = 0; town < 3; town++) {
                int[] center = world.field_73011_w.getDimension() == Settings.earthDimension ? EarthTerrain.SITES[town] : WindTerrain.SITES[town];
                // The distance is three-dimensional to the site at y 82: a spot 30 blocks out
                // horizontally and 20 above is about 36 away, so it is allowed.
                if (pos.func_177951_i(new BlockPos(center[0], 82, center[1])) < 32 * 32) villageSafety = true;
            }
            if (villageSafety) continue;
            EntitySentinel sentinel = new EntitySentinel(world);
            sentinel.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
            sentinel.initialize(-1, 2, pos, false, null);
            if (world.func_184144_a(sentinel, sentinel.func_174813_aQ()).isEmpty()) world.func_72838_d(sentinel);
            // As in ecology(), one qualifying spot ends the pass even if a collision stopped the
            // spawn.
            return;
        }
    }
}
