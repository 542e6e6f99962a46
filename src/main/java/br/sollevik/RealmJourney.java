/*
 * Drives a player's progress through twelve elemental realms: per-realm progress, travel into
 * realms, realm keys, citizen interactions, guardian fights and realm crafting. Numeric operation
 * codes arrive at act, which decodes them into travel, key, citizen, challenge or craft calls and
 * passes codes from 800 upward to RealmTrials. Progress lives in NBT returned by state, so flags
 * written by one method gate the others: visited comes from travel, invitation and tecnica_ flags
 * from citizen actions, and boss_, provacao and dominio from defeated. Guardian fights span two
 * calls: challenge records the spawned guardian's id in the world's campaign state, and defeated
 * clears it, starts a recovery timer and rewards nearby participants.
 */
package br.sollevik;

import br.exoapi.ExoServices;
import br.exomod.api.ExoApi;
import br.exonpcs.FactionActions;
import br.exonpcs.Factions;
import br.exonpcs.entity.EntityCitizen;
import br.sollevik.api.PantheonApi;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

public final class RealmJourney {
    /**
     * Realm 0 returns the Progress root itself, so its flags share a compound with root keys such
     * as pesquisa and travelAt. Realm 1 has its own store. Realms 2 and up get a child compound of
     * the root, named by DomainCatalog.ELEMENTS and created empty on first access (tag type 10 is
     * a compound), so callers can write into the returned tag directly.
     */
    public static NBTTagCompound state(EntityPlayer player, int realm) {
        if (realm == 0) return Progress.get(player);
        if (realm == 1) return EarthProgress.get(player);
        NBTTagCompound root = Progress.get(player);
        String key = DomainCatalog.ELEMENTS[realm];
        if (!root.func_150297_b(key, 10)) root.func_74782_a(key, new NBTTagCompound());
        return root.func_74775_l(key);
    }
    public static int stage(EntityPlayer player, int realm) {
        // The highest flag wins: dominio gives 3 even if provacao or visited are unset, then
        // provacao gives 2, visited 1, otherwise 0.
        NBTTagCompound data = state(player, realm);
        return data.func_74767_n("dominio") ? 3 : data.func_74767_n("provacao") ? 2 : data.func_74767_n("visited") ? 1 : 0;
    }

    /**
     * Returns false when a check or the move fails, and then progress is left untouched. Without
     * recall it needs the cooldown to have passed, the pesquisa flag and at least one of the
     * realm's key items. Entry 0 also needs an invitation and non-negative reputation with the
     * realm's group 0 faction. With recall these checks are skipped, and so are the visited flag,
     * the cooldown and the reputation cost at the end.
     */
    public static boolean travel(EntityPlayerMP player, int realm, int entry, BlockPos anchor, boolean recall) {
        // Rejects players who are riding or being ridden, realms outside 0..11 and entries outside
        // 0..2.
        if (realm < 0 || realm >= 12 || entry < 0 || entry > 2 || player.func_184218_aH() || player.func_184207_aI()) return false;
        NBTTagCompound root = Progress.get(player);
        NBTTagCompound data = state(player, realm);
        // The cooldown clock is dimension 0's total world time, so it runs the same wherever the
        // player stands.
        long now = player.func_184102_h().func_71218_a(0).func_82737_E();
        if (!recall && (now < root.func_74763_f("travelAt") || !root.func_74767_n("pesquisa") || Transactions.count(player, RealmContent.KEYS[realm]) < 1 || entry == 0 && (!data.func_74767_n("invitation") || Factions.reputation(player, Factions.id(realm, 0)) < 0))) return false;
        int dimension = Realms.dimension(realm);
        WorldServer world = player.func_184102_h().func_71218_a(dimension);
        // An unloaded target dimension is initialised and looked up again; if it is still missing,
        // travel fails.
        if (world == null) {
            DimensionManager.initDimension(dimension);
            world = player.func_184102_h().func_71218_a(dimension);
        }
        if (world == null) return false;
        // Realms 0 and 1 have fixed arrivals. Other realms use x 0 for entries 1 and 2 and x 640
        // otherwise. Realm 2 and entries 1 and 2 use y 82. Otherwise y is the generated terrain
        // height of the arrival column (640, -4), plus one.
        BlockPos arrival = realm < 2 ? Realms.arrival(realm) : new BlockPos(!recall && entry != 0 ? 0 : 640, realm == 2 ? 82 : (recall || entry == 0 ? Landscape.height(realm, 640, -4, world.func_72905_C(), SettlementPlan.near(realm, 640, -4, world.func_72905_C()), TrialPlan.near(realm, world.func_72905_C(), 640, -4)) + 1 : 82), -4);
        // Travel.safe may shift the arrival or return null, which aborts before the player is
        // moved.
        arrival = Travel.safe(world, arrival);
        if (arrival == null) return false;
        int oldDimension = player.field_71093_bK;
        // The return point is the block above the anchor, packed into a long.
        long oldPos = anchor.func_177984_a().func_177986_g();
        // Within one dimension the player is teleported through the network connection with pitch
        // reset to 0, and fall distance is cleared so the jump deals no fall damage. Across
        // dimensions Travel.transfer moves the player, and its failure aborts.
        if (oldDimension == dimension) {
            player.field_71135_a.func_147364_a(arrival.func_177958_n() + .5D, arrival.func_177956_o(), arrival.func_177952_p() + .5D, player.field_70177_z, 0.0F);
            player.field_70143_R = 0.0F;
        } else if (!Travel.transfer(player, world, arrival)) return false;
        // The return point is written only when leaving a dimension that is not a realm, so
        // hopping from realm to realm keeps the original way home.
        if (!Travel.isRealm(oldDimension)) {
            root.func_74768_a("returnDim", oldDimension);
            root.func_74772_a("returnPos", oldPos);
        }
        if (!recall) {
            data.func_74757_a("visited", true);
            // 100 ticks of cooldown is five seconds at the normal 20 ticks per second.
            root.func_74772_a("travelAt", now + 100L);
            // Entry 2 costs 40 reputation with the realm's group 2 faction.
            if (entry == 2) Factions.change(player, Factions.id(realm, 2), -40);
        }
        return true;
    }

    /**
     * Sells a realm key once pesquisa is set and the player holds none of that key. Cost scales
     * with DomainCatalog.rank: rank 2 asks 12 iron ingots, 2 diamonds and 1 ender pearl.
     */
    public static boolean key(EntityPlayerMP player, int realm) {
        if (realm < 0 || realm >= 12 || !Progress.get(player).func_74767_n("pesquisa")) return false;
        if (Transactions.count(player, RealmContent.KEYS[realm]) > 0) return false;
        int rank = DomainCatalog.rank(realm);
        return Transactions.exchange(player, Transactions.cost(Items.field_151042_j, 4 + rank * 4, Items.field_151045_i, rank, Items.field_151079_bi, 1), new ItemStack(RealmContent.KEYS[realm]));
    }

    /**
     * The range checks run in order, so codes 800 and up go to RealmTrials before any other test.
     */
    public static boolean act(EntityPlayerMP player, int operation, int target, BlockPos anchor) {
        if (operation >= 800) return RealmTrials.act(player, operation, anchor);
        // Codes 200..235 pack realm*3+entry: 207 is realm 2, entry 1.
        if (operation >= 200 && operation < 236) return travel(player, (operation - 200) / 3, (operation - 200) % 3, anchor, false);
        if (operation >= 300 && operation < 312) return key(player, operation - 300);
        // target is an entity id in the player's current world; current is the realm index of the
        // player's dimension and gates the realm-bound actions below.
        Entity clicked = player.field_70170_p.func_73045_a(target);
        int current = Realms.index(player.field_71093_bK);
        if (operation >= 400 && operation <= 405) {
            // Citizen actions need the clicked entity to be a citizen within 8 blocks (squared
            // distance under 64).
            if (!(clicked instanceof EntityCitizen) || player.func_70068_e(clicked) >= 64.0D) return false;
            EntityCitizen citizen = (EntityCitizen)clicked;
            Factions.Definition faction = Factions.get(citizen.identity().faction);
            if (faction == null) return false;
            int realm = Realms.index(faction.element);
            if (operation == 400) return FactionActions.help(player, citizen, false);
            if (operation == 401) return FactionActions.help(player, citizen, true);
            // Help codes 400 and 401 work with any faction; the rest need the faction's element to
            // map to a realm.
            if (realm < 0) return false;
            if (operation == 402) {
                // An invitation needs a group 0 faction and reputation 20 or more, and it unlocks
                // entry 0 of travel for that realm.
                if (faction.group != 0 || Factions.reputation(player, Factions.id(realm, 0)) < 20) return false;
                state(player, realm).func_74757_a("invitation", true);
                return true;
            }
            // For codes 403..405 the citizen's profession variation counts from 1 while
            // PROFESSIONS counts from 0, so 404 needs variation 2 and teaches PROFESSIONS[1]. The
            // player must stand in the citizen's realm.
            if (citizen.role() != 0 || citizen.variation().profession != operation - 402 || realm != current || Factions.reputation(player, faction.id) < 20) return false;
            String profession = Rules.PROFESSIONS[operation - 403];
            NBTTagCompound data = state(player, current);
            // A technique is learned once per realm, needs 20 xp in the profession and costs 3
            // realm dust and 2 emeralds, with nothing given back.
            if (data.func_74767_n("tecnica_" + profession) || Progress.get(player).func_74762_e("xp_" + profession) < 20) return false;
            if (!Transactions.exchange(player, Transactions.cost(RealmContent.DUSTS[current], 3, Items.field_151166_bC, 2), ItemStack.field_190927_a)) return false;
            data.func_74757_a("tecnica_" + profession, true);
            return true;
        }
        // Challenges work only in realms 2 and up; the role is the code's last digit.
        if (operation >= 500 && operation <= 502 && current >= 2) return challenge(player, current, operation - 500, anchor);
        if (operation >= 600 && operation < 720) return craft(player, operation);
        return false;
    }

    /**
     * Codes 600..719 pack realm*10+recipe: 657 is realm 5, recipe 7.
     */
    public static boolean craft(EntityPlayerMP player, int operation) {
        int realm = (operation - 600) / 10;
        int recipe = (operation - 600) % 10;
        if (realm < 2 || realm >= 12 || recipe > 9) return false;
        // Recipes 0..5 cycle professions by recipe%3; recipes 6, 7 and 9 use profession 0, and
        // recipe 8 uses profession 2. Recipes 3..5 and 9 are tier 3.
        int profession = recipe == 6 || recipe == 7 || recipe == 9 ? 0 : recipe == 8 ? 2 : recipe % 3;
        int tier = recipe >= 3 && recipe <= 5 || recipe == 9 ? 3 : 2;
        String professionName = Rules.PROFESSIONS[profession];
        NBTTagCompound data = state(player, realm);
        // Needs the player in that realm's dimension, the profession active, the realm's technique
        // learned, 20 xp in it (80 for tier 3) and, for tier 3, the dominio flag.
        if (player.field_71093_bK != Realms.dimension(realm) || !Professions.active(player, professionName) || !data.func_74767_n("tecnica_" + professionName) || Progress.get(player).func_74762_e("xp_" + professionName) < (tier == 3 ? 80 : 20) || tier == 3 && !data.func_74767_n("dominio")) return false;
        Item output = profession == 0 ? RealmContent.ALLOYS[realm] : profession == 1 ? RealmContent.ESSENCES[realm] : RealmContent.RUNES[realm];
        Map<Item, Integer> cost = profession == 0 ? Transactions.cost(Content.TEMPER, 1, RealmContent.DUSTS[realm], 3) : profession == 1 ? Transactions.cost(RealmContent.DUSTS[realm], 4, Items.field_151128_bU, 1) : Transactions.cost(Content.SIGIL, 1, RealmContent.DUSTS[realm], 2, Items.field_151128_bU, 1);
        // Tier 3 adds a seal to the cost and yields 3 items instead of 1: recipe 4 takes 4 dust, 1
        // quartz and 1 seal for 3 essences.
        if (tier == 3) cost.put(RealmContent.SEALS[realm], 1);
        ItemStack result = new ItemStack(output, tier == 3 ? 3 : 1);
        // Recipes 6..9 fetch an item from the registry and fail if it is absent. Their cost is
        // rebuilt from alloys and runes, which drops the seal added above except for recipe 9;
        // recipe 7, for example, costs 6 alloys and 1 rune.
        if (recipe >= 6) {
            String id = recipe == 6 ? "exoorigens:sword" : recipe == 7 || recipe == 9 ? "exoarsenal:warden_chestplate" : "exoorigens:amulet";
            Item tool = Item.field_150901_e.func_82594_a(new ResourceLocation(id));
            if (tool == null || tool == Items.field_190931_a) return false;
            cost = Transactions.cost(RealmContent.ALLOYS[realm], recipe == 9 ? 10 : recipe == 7 ? 6 : 4, RealmContent.RUNES[realm], recipe == 9 ? 3 : 1);
            if (recipe == 9) cost.put(RealmContent.SEALS[realm], 1);
            result = new ItemStack(tool);
            NBTTagCompound schema = new NBTTagCompound();
            schema.func_74768_a("schema", 3);
            schema.func_74757_a("rolled", true);
            schema.func_74768_a("arsenalSchema", 1);
            schema.func_74768_a("appearanceSchema", 2);
            schema.func_74778_a("element", DomainCatalog.ELEMENTS[realm]);
            schema.func_74768_a("tier", tier == 3 ? 3 : 2);
            // Capped at 18: a rank 3 realm gives 4+6=10, and recipe 9 adds 3 for 13.
            schema.func_74768_a("power", Math.min(18, 4 + DomainCatalog.rank(realm) * 2 + (tier == 3 ? 3 : 0)));
            schema.func_74768_a("prefix", 3);
            schema.func_74768_a("prefixPower", 1);
            schema.func_74768_a("epithet", 1);
            // style and identity are rolled from the world's random, so two crafts of the same
            // recipe differ.
            schema.func_74768_a("style", player.field_70170_p.field_73012_v.nextInt(16));
            schema.func_74772_a("identity", player.field_70170_p.field_73012_v.nextLong());
            schema.func_74778_a("forgedDomain", DomainCatalog.ELEMENTS[realm]);
            result.func_77982_d(schema);
        }
        // Fails when no workshop service exists. Tier 3 jobs pass 12 instead of 8, and
        // Progress.craft is credited the same number only after a successful queue.
        boolean ok = ExoServices.workshops() != null && ExoServices.workshops().queue(player, professionName, cost, result, tier == 3 ? 12 : 8);
        if (ok) Progress.craft(player, professionName, tier == 3 ? 12 : 8);
        return ok;
    }

    /**
     * The altar at source must match role and sit at y 82, the game must not be on peaceful, and
     * the player must be within 8 blocks.
     */
    public static boolean challenge(EntityPlayerMP player, int realm, int role, BlockPos source) {
        if (realm < 2 || role < 0 || role > 2 || Realms.altarRole(source) != role || source.func_177956_o() != 82 || player.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL || player.func_174818_b(source) > 64.0D) return false;
        NBTTagCompound data = state(player, realm);
        // The role 2 guardian needs this player to have beaten roles 0 and 1 first.
        if (role == 2 && (!data.func_74767_n("boss_0") || !data.func_74767_n("boss_1"))) return false;
        CampaignWorld campaign = CampaignWorld.get(player.field_70170_p);
        String key = "realm_" + realm + "_boss_" + role;
        long now = player.field_70170_p.func_82737_E();
        // Refuses while the 33 by 8 by 33 area around the altar is not loaded, while a guardian id
        // is still stored under key, or before the recovery time set by defeated.
        if (!player.field_70170_p.func_175707_a(source.func_177982_a(-16, -2, -16), source.func_177982_a(16, 5, 16)) || campaign.state.func_186855_b(key) || now < campaign.state.func_74763_f(key + "_recover")) return false;
        EntitySentinel boss = new EntitySentinel(player.field_70170_p);
        boss.func_70107_b(source.func_177958_n() + .5D, 82.0D, source.func_177952_p() + 5.5D);
        boss.initialize(role, role == 1 ? 1 : 2, source, campaign.sealed(DomainCatalog.ELEMENTS[realm]), player);
        // Spawning fails when the guardian's box overlaps any collision box.
        if (!player.field_70170_p.func_184144_a(boss, boss.func_174813_aQ()).isEmpty() || !player.field_70170_p.func_72838_d(boss)) return false;
        // The id is stored as key+"Most" and key+"Least", which defeated removes to free the
        // altar.
        campaign.state.func_186854_a(key, boss.func_110124_au());
        campaign.func_76185_a();
        return true;
    }

    /**
     * Pays out pending seals and dust for every realm, at most 64 of each. A field is cleared only
     * when Transactions.give succeeds, so an undelivered amount stays pending for a later call.
     */
    public static void claim(EntityPlayerMP player) {
        for (int realm = 0; realm < 12; realm++) {
            NBTTagCompound data = state(player, realm);
            for (String field : new String[]{"pendingSeals", "pendingDust"}) {
                int amount = Math.max(0, Math.min(64, data.func_74762_e(field)));
                if (amount > 0 && Transactions.give(player, new ItemStack(field.equals("pendingSeals") ? RealmContent.SEALS[realm] : RealmContent.DUSTS[realm], amount))) data.func_74768_a(field, 0);
            }
        }
    }

    /**
     * Frees the altar, starts 6000 ticks (five minutes) of recovery and, for a role 2 guardian
     * without memory, seals the domain and posts a sealed event.
     */
    public static void defeated(EntitySentinel boss, DamageSource cause, Set<UUID> participants) {
        int realm = Realms.index(boss.field_71093_bK);
        int role = boss.role();
        if (realm < 2 || role < 0) return;
        CampaignWorld campaign = CampaignWorld.get(boss.field_70170_p);
        String key = "realm_" + realm + "_boss_" + role;
        campaign.state.func_82580_o(key + "Most");
        campaign.state.func_82580_o(key + "Least");
        campaign.state.func_74772_a(key + "_recover", boss.field_70170_p.func_82737_E() + 6000L);
        if (role == 2 && !boss.memory()) {
            campaign.seal(DomainCatalog.ELEMENTS[realm]);
            MinecraftForge.EVENT_BUS.post(new PantheonApi.DomainEvent(boss.field_70170_p, DomainCatalog.ELEMENTS[realm], "sealed"));
        }
        campaign.func_76185_a();
        for (UUID id : participants) {
            EntityPlayer participant = boss.field_70170_p.func_152378_a(id);
            // Skips ids that are not online server players, creative or spectator players, and
            // anyone over 64 blocks away (4096 squared).
            if (!(participant instanceof EntityPlayerMP) || participant.field_71075_bZ.field_75098_d || participant.func_175149_v() || participant.func_70068_e(boss) > 64.0D * 64.0D) continue;
            NBTTagCompound data = state(participant, realm);
            // first is read before the flag is set. Beating roles 0 and 1 sets provacao; role 2
            // sets dominio, which unlocks tier 3 crafts.
            boolean first = !data.func_74767_n("boss_" + role);
            data.func_74757_a("boss_" + role, true);
            if (data.func_74767_n("boss_0") && data.func_74767_n("boss_1")) data.func_74757_a("provacao", true);
            if (role == 2) data.func_74757_a("dominio", true);
            // On a first defeat the mission is completed with 600, or 1800 for role 2, times the
            // realm rank (rank 3, role 2 gives 5400). Then 6 dust or 3 seals are added to the
            // pending total, capped at 64, and claim delivers them at once.
            if (first) {
                ExoApi.completeMission((EntityPlayerMP)participant, "sollevik:legacy/" + realm + "/" + role, (role == 2 ? 1800 : 600) * DomainCatalog.rank(realm), 0);
                String field = role == 2 ? "pendingSeals" : "pendingDust";
                data.func_74768_a(field, Math.min(64, data.func_74762_e(field) + (role == 2 ? 3 : 6)));
                claim((EntityPlayerMP)participant);
            }
            Campaign.refresh((EntityPlayerMP)participant);
        }
    }
}
