/*
 * Runs the server-side Earth domain campaign: granting the key, handling envoy trades, starting
 * boss encounters at altars and rewarding players when a boss dies. act maps an action index to a
 * reputation, offering, reparation or technique trade, or to challenge. challenge records the
 * spawned boss's UUID, altar and cooldown in the shared CampaignWorld state, and defeated clears
 * that UUID, lengthens the cooldown, may seal the domain and pays nearby witnesses. Per-player
 * flags live in the EarthProgress compound, so a flag such as boss_0 set in defeated is what lets
 * a later role-2 challenge pass.
 */
package br.sollevik;

import br.exomod.api.ExoApi;
import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import br.exonpcs.Factions;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

public final class EarthCampaign {
    public static void refresh(EntityPlayerMP player) {
        Campaign.refresh(player);
    }

    /**
     * Gives the Earth key only once both the pesquisa and visited flags are set and the player
     * holds none; the result is whatever the exchange returns, so it is false on any unmet
     * condition or failed payment.
     */
    public static boolean key(EntityPlayerMP player) {
        NBTTagCompound data = Progress.get(player);
        if (data.func_74767_n("pesquisa") && data.func_74767_n("visited") && Transactions.count(player, Content.EARTH_KEY) <= 0) {
            return Transactions.exchange(player, Transactions.cost(Content.DUST, 4, Items.field_151042_j, 8, Items.field_151045_i, 1), new ItemStack(Content.EARTH_KEY));
        }
        return false;
    }

    /**
     * Maps an action index onto the entity with the given id: 10 invitation, 11 offering, 12
     * reparation, 13 to 15 techniques, 16 to 18 ordinary challenges for roles 0 to 2, and 19 the
     * final role-2 challenge. Unknown indices and a player without an ExoData profile yield false.
     */
    public static boolean act(EntityPlayerMP player, int index, int entityId, BlockPos hit) {
        NBTTagCompound data = EarthProgress.get(player);
        ExoData profile = ExoEvents.get(player);
        if (profile == null) {
            return false;
        }
        Entity entity = player.field_70170_p.func_73045_a(entityId);
        if (index == 10) {
            if (!(entity instanceof EntityEnvoy) || EarthProgress.reputation(player, "canteiros") < 20) {
                return false;
            }
            data.func_74757_a("invitation", true);
            return true;
        }
        if (index == 11) {
            if (!(entity instanceof EntityEnvoy) || EarthProgress.hostile(player, ((EntityEnvoy) entity).faction())) {
                return false;
            }
            String faction = ((EntityEnvoy) entity).faction();
            String key = "offering_" + faction;
            // Each faction accepts one offering per player; the flag is set only after payment
            // succeeds, so a failed exchange leaves the offering open to retry.
            if (data.func_74767_n(key)) {
                return false;
            }
            if (!Transactions.exchange(player, offering(((EntityEnvoy) entity).factionIndex()), ItemStack.field_190927_a)) {
                return false;
            }
            data.func_74757_a(key, true);
            EarthProgress.reputation(player, faction, 20);
            return true;
        }
        if (index == 12) {
            if (!(entity instanceof EntityEnvoy)) {
                return false;
            }
            String faction = ((EntityEnvoy) entity).faction();
            // Reparation is only for a faction currently hostile to the player, once per faction,
            // and sets the faction standing to 0 after payment.
            if (!EarthProgress.hostile(player, faction) || data.func_74767_n("reparation_" + faction)) {
                return false;
            }
            if (!Transactions.exchange(player, Transactions.cost(Items.field_151166_bC, 8, Content.EARTH_DUST, 4), ItemStack.field_190927_a)) {
                return false;
            }
            data.func_74757_a("reparation_" + faction, true);
            Factions.set(player, faction, 0);
            return true;
        }
        if (index >= 13 && index <= 15) {
            if (!(entity instanceof EntityEnvoy) || player.field_71093_bK != Settings.earthDimension) {
                return false;
            }
            String faction = ((EntityEnvoy) entity).faction();
            // The index picks the profession, e.g. index 14 maps to PROFESSIONS[1]; the player
            // also needs 20 reputation with the envoy's faction and 20 xp in that profession.
            String profession = Rules.PROFESSIONS[index - 13];
            if (EarthProgress.reputation(player, faction) < 20 || data.func_74767_n("tecnica_" + profession)
                    || Progress.get(player).func_74762_e("xp_" + profession) < 20) {
                return false;
            }
            if (!Transactions.exchange(player, Transactions.cost(Content.EARTH_DUST, 3, Items.field_151166_bC, 2), ItemStack.field_190927_a)) {
                return false;
            }
            data.func_74757_a("tecnica_" + profession, true);
            return true;
        }
        if (index >= 16 && index <= 18) {
            return challenge(player, index - 16, hit, false);
        }
        if (index == 19) {
            return challenge(player, 2, hit, true);
        }
        return false;
    }

    /**
     * Offering price by faction index: 0 and 1 have their own costs, and any other value,
     * negatives included, gets the last one.
     */
    public static Map<Item, Integer> offering(int faction) {
        if (faction == 0) {
            return Transactions.cost(Items.field_151042_j, 4, Content.EARTH_DUST, 2);
        }
        if (faction == 1) {
            return Transactions.cost(Items.field_151174_bG, 8, Items.field_151172_bF, 8);
        }
        return Transactions.cost(Items.field_151166_bC, 2, Content.EARTH_DUST, 4);
    }

    /**
     * Spawns a boss for the role at the altar when every gate passes, and returns true only after
     * the spawn is recorded. The player must be in the Earth dimension on a non-peaceful
     * difficulty and meet the rank level for the role. They must also stand within 10 blocks
     * (squared distance 100) of a loaded area around the altar and be past the role's cooldown.
     */
    public static boolean challenge(EntityPlayerMP player, int role, BlockPos altar, boolean finalDomain) {
        if (player.field_71093_bK != Settings.earthDimension || role < 0 || role > 2 || player.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            return false;
        }
        ExoData profile = ExoEvents.get(player);
        NBTTagCompound data = EarthProgress.get(player);
        if (profile == null || profile.level < DomainRank.requiredLevel(Settings.earthRank, role)) {
            return false;
        }
        // The altar must be this role's site at height 82, the same height the boss is placed
        // at.
        if (EarthTerrain.altarRole(altar.func_177958_n(), altar.func_177952_p()) != role || altar.func_177956_o() != 82) {
            return false;
        }
        if (player.func_174818_b(altar) > 100D || !player.field_70170_p.func_175707_a(altar.func_177982_a(-16, -2, -16), altar.func_177982_a(16, 5, 16))) {
            return false;
        }
        CampaignWorld domain = CampaignWorld.get(player.field_70170_p);
        // Role 2 stays locked until this player has defeated roles 0 and 1.
        if (role == 2 && (!data.func_74767_n("boss_0") || !data.func_74767_n("boss_1"))) {
            return false;
        }
        // The final challenge requires the domain already sealed, while an ordinary role-2
        // challenge is refused once it is sealed; roles 0 and 1 ignore the seal.
        if (finalDomain && !domain.sealed("terra") || !finalDomain && role == 2 && domain.sealed("terra")) {
            return false;
        }
        long now = player.field_70170_p.func_82737_E();
        String key = "terra_challenge_" + role;
        // The cooldown is stored as an absolute world time; a missing key reads as 0, so the first
        // challenge is not blocked.
        if (now < domain.state.func_74763_f(key)) {
            return false;
        }
        String activeKey = "terra_active_" + role;
        if (domain.state.func_186855_b(activeKey)) {
            Entity active = ((WorldServer) player.field_70170_p).func_175733_a(domain.state.func_186857_a(activeKey));
            // An unloaded (null) or living boss still occupies the altar; only a dead one frees it
            if (active == null || active.func_70089_S()) {
                // State without a stored altar falls back to the role's site entry, which sits 3
                // places further on in SITES.
                BlockPos activeAltar = domain.state.func_74764_b("terra_activeAltar_" + role)
                        ? BlockPos.func_177969_a(domain.state.func_74763_f("terra_activeAltar_" + role))
                        : new BlockPos(EarthTerrain.SITES[role + 3][0], 82, EarthTerrain.SITES[role + 3][1]);
                message(player, "Já existe um encontro nesse altar: "
                        + activeAltar.func_177958_n() + ", " + activeAltar.func_177952_p() + ". Conclua-o; não será criado um boss duplicado.");
                // A live sentinel within 40 blocks (1600 squared) is turned on the player, and no
                // second boss is spawned.
                if (active instanceof EntitySentinel && active.func_70068_e(player) < 1600D) {
                    ((EntitySentinel) active).func_70624_b(player);
                }
                return false;
            }
        }
        EntitySentinel boss = new EntitySentinel(player.field_70170_p);
        // The boss stands at the fixed height 82, centred on the altar in x and 5.5 blocks along
        // z.
        boss.func_70107_b(altar.func_177958_n() + .5D, 82D, altar.func_177952_p() + 5.5D);
        boss.initialize(role, role == 1 ? 1 : 2, altar, finalDomain, player);
        // If the world rejects the entity, nothing is written, so no UUID or cooldown is left
        // blocking the altar.
        if (!player.field_70170_p.func_72838_d(boss)) {
            return false;
        }
        domain.state.func_74772_a("terra_activeAltar_" + role, altar.func_177986_g());
        domain.state.func_186854_a(activeKey, boss.func_110124_au());
        // A 600-tick gap between starts; defeated later replaces it with a longer one.
        domain.state.func_74772_a(key, now + 600L);
        domain.func_76185_a();
        return true;
    }

    /**
     * Called when a sentinel dies. A negative role means an ordinary sentinel with only a small
     * dust drop. Otherwise the role's active UUID is cleared if it matches this boss, and the
     * cooldown becomes 6000 ticks from now. A role-2 kill without memory seals the domain, and
     * each witness within 96 blocks gets the reward.
     */
    public static void defeated(EntitySentinel boss, DamageSource source, Set<UUID> witnesses) {
        int role = boss.role();
        if (role < 0) {
            boss.func_70099_a(new ItemStack(Content.EARTH_DUST, 1 + boss.field_70170_p.field_73012_v.nextInt(2)), 0F);
            return;
        }
        CampaignWorld domain = CampaignWorld.get(boss.field_70170_p);
        String activeKey = "terra_active_" + role;
        if (domain.state.func_186855_b(activeKey) && domain.state.func_186857_a(activeKey).equals(boss.func_110124_au())) {
            // UUIDs are stored as paired Most and Least long keys, so both must be removed for the
            // altar to count as free.
            domain.state.func_82580_o(activeKey + "Most"); domain.state.func_82580_o(activeKey + "Least");
        }
        domain.state.func_74772_a("terra_challenge_" + role, boss.field_70170_p.func_82737_E() + 6000L);
        domain.func_76185_a();
        if (role == 2 && !boss.memory()) {
            domain.seal("terra");
            MinecraftForge.EVENT_BUS.post(new PantheonApi.DomainEvent(boss.field_70170_p, "terra", "sealed"));
            boss.field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString(
                    "§b[Panteão] Orun caiu. A âncora da Terra foi rompida: novos Ascendentes da Terra não nascerão."));
        }
        // The killer is added to the witnesses even if it was not recorded before, so the caller's
        // set is changed.
        if (source.func_76346_g() instanceof EntityPlayerMP) {
            witnesses.add(source.func_76346_g().func_110124_au());
        }
        for (EntityPlayer candidate : boss.field_70170_p.field_73010_i) {
            if (!(candidate instanceof EntityPlayerMP) || !witnesses.contains(candidate.func_110124_au())
                    || candidate.func_70068_e(boss) >= 9216D) {
                continue;
            }
            EntityPlayerMP player = (EntityPlayerMP) candidate;
            NBTTagCompound data = EarthProgress.get(player);
            String key = "boss_" + role;
            // Rules.rewardEligible decides from the memory flag and whether this player already
            // has the kill; ineligible witnesses get nothing.
            if (!Rules.rewardEligible(boss.memory(), data.func_74767_n(key))) {
                continue;
            }
            data.func_74757_a(key, true);
            if (data.func_74767_n("boss_0") && data.func_74767_n("boss_1")) data.func_74757_a("provacao", true);
            if (role == 2) data.func_74757_a("dominio", true);
            int gained = role == 2 ? 3 : 1;
            // Seals accrue 3 for role 2 and 1 otherwise, capped at 64, e.g. 63 pending plus 3
            // stores 64.
            data.func_74768_a("pendingSeals", Math.min(64, data.func_74762_e("pendingSeals") + gained));
            EarthProgress.reputation(player, role == 0 ? "canteiros" : (role == 1 ? "raizes" : "canteiros"), 20);
            if (!boss.memory()) ExoApi.completeMission(player, "sollevik:terra_boss_" + role, role == 2 ? 2500 : 800, 0);
            claimSeals(player);
            refresh(player);
        }
        // The dust drop happens however many witnesses were rewarded.
        boss.func_70099_a(new ItemStack(Content.EARTH_DUST, role == 2 ? 12 : 6), 0F);
    }

    /**
     * Hands out all pending seals at once; the counter is cleared only when the give succeeds, so
     * seals that could not be delivered stay pending for a later call.
     */
    public static void claimSeals(EntityPlayerMP player) {
        NBTTagCompound data = EarthProgress.get(player);
        int pending = data.func_74762_e("pendingSeals");
        if (pending <= 0) {
            return;
        }
        if (Transactions.give(player, new ItemStack(Content.EARTH_SEAL, pending))) {
            data.func_74768_a("pendingSeals", 0);
        }
    }

    public static void message(EntityPlayerMP player, String text) {
        player.func_145747_a(new TextComponentString("[Panteão] " + text));
    }
}
