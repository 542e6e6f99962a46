/*
 * Runs player campaign actions on the server from an integer action code, and spawns and resolves
 * the Sentinel boss encounters. Some code ranges go to EarthCampaign, Travel and the profession
 * classes, and the rest are handled here against the per-player compound from Progress.get.
 * challenge keeps one Sentinel per role and stores its UUID, altar and cooldown in the shared
 * CampaignWorld state. defeated clears that record, lengthens the cooldown, seals the Wind realm
 * after a first final kill and rewards nearby claimants. Rewarded players get their seals through
 * claimSeals, and refresh then pushes the new state to the client.
 */
package br.sollevik;

import br.exonpcs.Factions;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;

/** Aplica interações autoritativas da campanha e completa conquistas. */
public final class Campaign {
    /** Atualiza o snapshot NBT para outros módulos e envia o estado sincronizado. */
    public static void refresh(EntityPlayerMP mp) {
        // If the tag is missing, getCompoundTag returns a new compound that is not attached to the
        // entity, so writing it back below is what makes the change persist.
        NBTTagCompound data = mp.getEntityData().func_74775_l("exoOrigins");
        data.func_74768_a("pantheonWindStage", Progress.windStage(mp));
        data.func_74757_a("dirty", true);
        mp.getEntityData().func_74782_a("exoOrigins", data);
        // Without ExoData only the NBT snapshot is updated and nothing is sent to the client.
        br.exomod.data.ExoData exo = br.exomod.events.ExoEvents.get(mp);
        if (exo != null) {
            br.exomod.integration.EcosystemBridge.refresh(mp, exo);
            exo.rpgDirty = true;
            br.exomod.rpg.RpgService.refresh(mp, exo);
            br.exomod.network.ExoNetwork.sendSnapshot(mp);
        }
    }

    /** Executa no servidor a ação pedida pelo jogador. */
    public static boolean act(EntityPlayerMP mp, int action, int entity, BlockPos pos) {
        // These routes come before the ExoData check. Inside the Earth dimension, codes 10–19 go
        // to EarthCampaign, so the Wind handlers for those codes further down only run in other
        // dimensions.
        if (action == 8) return EarthCampaign.key(mp);
        if (action >= 80 && action <= 82) return Travel.earth(mp, action - 80, pos, false);
        if (mp.field_71093_bK == Settings.earthDimension && action >= 10 && action <= 19) {
            return EarthCampaign.act(mp, action, entity, pos);
        }
        if (action >= 45 && action <= 55) return EarthProfessions.craft(mp, action);
        NBTTagCompound campaign = Progress.get(mp);
        // Every action handled below this point needs loaded ExoData.
        if (br.exomod.events.ExoEvents.get(mp) == null) {
            return false;
        }
        if (action == 1) {
            // Starting the campaign is one-time, and a repeat request is rejected so the start
            // message is not sent again.
            if (campaign.func_74767_n("started")) return false;
            campaign.func_74757_a("started", true);
            message(mp, "Pesquisa iniciada: recupere um núcleo numa ruína ou derrote oito hostis e volte ao pesquisador.");
            return true;
        }
        if (action == 2) {
            // This needs a started campaign and runs once, because the supplies flag blocks later
            // tries. The exchange takes the cost and gives back an empty stack, so the flag and
            // reputation change only after it succeeds.
            if (!campaign.func_74767_n("started") || campaign.func_74767_n("supplies")) return false;
            if (!Transactions.exchange(mp, Transactions.cost(Items.field_151042_j, 4, Items.field_151121_aF, 4), ItemStack.field_190927_a)) {
                return false;
            }
            campaign.func_74757_a("supplies", true);
            Progress.reputation(mp, "navegadores", 15);
            updateInvitation(mp);
            return true;
        }
        if (action == 3) {
            // The claim needs at least eight recorded hunt kills. The core is given before any
            // flag is set, so a failed give leaves the claim open for another try.
            if (!campaign.func_74767_n("started") || campaign.func_74767_n("huntClaim") || campaign.func_74762_e("huntKills") < 8) return false;
            if (!Transactions.give(mp, new ItemStack(Content.CORE))) {
                return false;
            }
            campaign.func_74757_a("huntClaim", true);
            campaign.func_74757_a("survey", true);
            campaign.func_74757_a("rescued", true);
            Progress.reputation(mp, "navegadores", 10);
            br.exomod.api.ExoApi.completeMission(mp, "sollevik:pesquisa", 200, 0);
            return true;
        }
        if (action == 4) {
            if (!campaign.func_74767_n("started") || !campaign.func_74767_n("survey")) return false;
            // After the first key, a replacement costs one core plus one item and is only allowed
            // while the player holds no key. This stops duplicate keys.
            if (campaign.func_74767_n("pesquisa")) {
                if (Transactions.count(mp, Content.KEY) > 0) return false;
                return Transactions.exchange(mp, Transactions.cost(Content.CORE, 1,
                        Items.field_151079_bi, 1), new ItemStack(Content.KEY));
            }
            if (!Transactions.exchange(mp, Transactions.cost(Content.CORE, 1,
                    Items.field_151045_i, 1, Items.field_151079_bi, 1), new ItemStack(Content.KEY))) {
                return false;
            }
            campaign.func_74757_a("pesquisa", true);
            // Here rescued is granted only when supplies was already delivered. For example,
            // hunting first and then crafting without supplies sets pesquisa but not rescued.
            if (campaign.func_74767_n("supplies")) {
                campaign.func_74757_a("rescued", true);
                Progress.reputation(mp, "navegadores", 10);
            }
            updateInvitation(mp);
            message(mp, "Chave do Vento concluída. Coloque um Pedestal de Passagem e abra o reino.");
            return true;
        }
        if (action >= 5 && action <= 7) return Travel.go(mp, action - 5, pos);
        // This may be null for an unknown id. The instanceof checks below reject null, so no null
        // check is needed.
        Entity clicked = mp.field_70170_p.func_73045_a(entity);
        if (action == 10) {
            updateInvitation(mp);
            return campaign.func_74767_n("invitation");
        }
        if (action == 11) {
            // Each non-hostile faction accepts one offering, tracked by a per-faction flag, and it
            // gives 20 reputation.
            if (!(clicked instanceof EntityEnvoy) || Progress.hostile(mp, ((EntityEnvoy) clicked).faction())) return false;
            String f = ((EntityEnvoy) clicked).faction();
            String key = "offering_" + f;
            if (campaign.func_74767_n(key)) return false;
            if (!Transactions.exchange(mp, Transactions.cost(Content.DUST, 4, Items.field_151121_aF, 2), ItemStack.field_190927_a)) {
                return false;
            }
            campaign.func_74757_a(key, true);
            Progress.reputation(mp, f, 20);
            return true;
        }
        if (action == 12) {
            if (!(clicked instanceof EntityEnvoy)) return false;
            String f = ((EntityEnvoy) clicked).faction();
            // A reparation is only possible while the faction is hostile, once per faction. It
            // resets the faction standing to 0 instead of adding reputation.
            if (!Progress.hostile(mp, f) || campaign.func_74767_n("reparation_" + f)) return false;
            if (!Transactions.exchange(mp, Transactions.cost(Items.field_151166_bC, 8, Content.DUST, 4), ItemStack.field_190927_a)) {
                return false;
            }
            campaign.func_74757_a("reparation_" + f, true);
            Factions.set(mp, f, 0);
            return true;
        }
        if (action >= 13 && action <= 15) {
            // Codes 13–15 map to Rules.PROFESSIONS[0..2]. Each technique needs 20 faction
            // reputation and 20 profession XP, and can be bought once.
            if (!(clicked instanceof EntityEnvoy) || mp.field_71093_bK != Settings.dimension) return false;
            String faction = ((EntityEnvoy) clicked).faction();
            String profession = Rules.PROFESSIONS[action - 13];
            if (Progress.reputation(mp, faction) < 20 || campaign.func_74767_n("tecnica_" + profession)
                    || campaign.func_74762_e("xp_" + profession) < 20) return false;
            if (!Transactions.exchange(mp, Transactions.cost(Content.DUST, 3, Items.field_151166_bC, 2), ItemStack.field_190927_a)) {
                return false;
            }
            campaign.func_74757_a("tecnica_" + profession, true);
            return true;
        }
        // Codes 16–18 challenge roles 0–2. Code 19 is the memory rematch of role 2. Unlisted codes
        // return false.
        if (action >= 16 && action <= 18) return challenge(mp, action - 16, pos, false);
        if (action == 19) return challenge(mp, 2, pos, true);
        if (action >= 30 && action <= 44) return Professions.craft(mp, action);
        return false;
    }

    /**
     * This only ever sets the invitation. Nothing here clears it once it is granted.
     */
    private static void updateInvitation(EntityPlayerMP mp) {
        NBTTagCompound data = Progress.get(mp);
        if (Rules.invitation(Progress.reputation(mp, "navegadores"),
                data.func_74767_n("supplies"), data.func_74767_n("rescued"))) {
            data.func_74757_a("invitation", true);
        }
    }

    /** Cria no servidor o único Sentinela associado ao altar e registro persistente. */
    public static boolean challenge(EntityPlayerMP mp, int role, BlockPos altar, boolean memory) {
        // Guards that need no state come first: the player must be in the Wind dimension, the role
        // must be 0–2 and the world must not be peaceful.
        if (mp.field_71093_bK != Settings.dimension || role < 0 || role > 2
                || mp.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
            return false;
        }
        br.exomod.data.ExoData exo = br.exomod.events.ExoEvents.get(mp);
        NBTTagCompound data = Progress.get(mp);
        if (exo == null || exo.level < DomainRank.requiredLevel(Settings.windRank, role)) return false;
        // The altar must lie on this role's altar column at exactly y 82, so a client cannot spawn
        // a boss at any position.
        if (WindTerrain.altarRole(altar.func_177958_n(), altar.func_177952_p()) != role || altar.func_177956_o() != 82) return false;
        // The player must be within 10 blocks; the distance is compared squared, against 100.
        if (mp.func_174818_b(altar) > 10D * 10D) {
            return false;
        }
        // The whole 33×8×33 area around the altar must be loaded before anything is spawned.
        if (!mp.field_70170_p.func_175707_a(altar.func_177982_a(-16, -2, -16), altar.func_177982_a(16, 5, 16))) {
            return false;
        }
        CampaignWorld campaign = CampaignWorld.get(mp.field_70170_p);
        if (role == 2 && (!data.func_74767_n("boss_0") || !data.func_74767_n("boss_1"))) return false;
        // && binds tighter than ||. A memory fight needs the realm already sealed, and a
        // non-memory final fight needs it still unsealed. Roles 0 and 1 are not affected.
        if (memory && !campaign.sealed("vento") || !memory && role == 2 && campaign.sealed("vento")) return false;
        long now = mp.field_70170_p.func_82737_E();
        String cooldown = "challenge_" + role;
        // The cooldown is stored as an absolute world time, and a missing key reads as 0, which
        // means no cooldown.
        if (now < campaign.state.func_74763_f(cooldown)) return false;
        String active = "active_" + role;
        if (campaign.state.func_186855_b(active)) {
            Entity existing = ((WorldServer) mp.field_70170_p).func_175733_a(campaign.state.func_186857_a(active));
            // A null result, an unloaded entity, still counts as an active encounter. Only a
            // loaded dead Sentinel lets a new one spawn. The fallback position depends on the
            // role, for example role 0 gives 256,82,0.
            if (existing == null || existing.func_70089_S()) {
                BlockPos persisted = campaign.state.func_74764_b("activeAltar_" + role)
                        ? BlockPos.func_177969_a(campaign.state.func_74763_f("activeAltar_" + role))
                        : new BlockPos(role == 1 ? 0 : 256, 82, role == 0 ? 0 : 256);
                message(mp, "Já existe um encontro nesse altar: " + persisted.func_177958_n()
                        + ", " + persisted.func_177952_p() + ". Conclua-o; não será criado um boss duplicado.");
                // A Sentinel within 40 blocks is turned toward the asking player instead of
                // leaving the player with nothing.
                if (existing instanceof EntitySentinel && existing.func_70068_e(mp) < 40D * 40D) {
                    ((EntitySentinel) existing).func_70624_b(mp);
                }
                return false;
            }
        }
        EntitySentinel sentinel = new EntitySentinel(mp.field_70170_p);
        // The boss spawns 5.5 blocks along +z from the altar block, centred on x.
        sentinel.func_70107_b(altar.func_177958_n() + 0.5D, 82D, altar.func_177952_p() + 5.5D);
        sentinel.initialize(role, role == 1 ? 1 : 2, altar, memory, mp);
        // When the spawn fails, no record or cooldown is written, so the player can try again at
        // once.
        if (!mp.field_70170_p.func_72838_d(sentinel)) {
            return false;
        }
        campaign.state.func_74772_a("activeAltar_" + role, altar.func_177986_g());
        campaign.state.func_186854_a(active, sentinel.func_110124_au());
        // A retry is blocked for 600 ticks, 30 seconds at 20 ticks per second. markDirty below is
        // what makes the record get saved.
        campaign.state.func_74772_a(cooldown, now + 600L);
        campaign.func_76185_a();
        return true;
    }

    /** Aplica recompensas e trava selada somente após validar a derrota autoritativa. */
    public static void defeated(EntitySentinel sentinel, DamageSource source, java.util.Set<java.util.UUID> claims) {
        int role = sentinel.role();
        // A negative role marks a Sentinel with no encounter record. It only drops 1–2 dust.
        if (role < 0) {
            sentinel.func_70099_a(new ItemStack(Content.DUST, 1 + sentinel.field_70170_p.field_73012_v.nextInt(2)), 0F);
            return;
        }
        CampaignWorld campaign = CampaignWorld.get(sentinel.field_70170_p);
        String active = "active_" + role;
        // The record is cleared only if it still points at this Sentinel, so an older boss dying
        // cannot free a newer encounter.
        if (campaign.state.func_186855_b(active) && campaign.state.func_186857_a(active).equals(sentinel.func_110124_au())) {
            campaign.state.func_82580_o(active + "Most"); campaign.state.func_82580_o(active + "Least");
        }
        // The cooldown after a defeat is 6000 ticks, five minutes, counted from now.
        campaign.state.func_74772_a("challenge_" + role, sentinel.field_70170_p.func_82737_E() + 6000L);
        campaign.func_76185_a();
        // Only a non-memory final kill seals Vento, posts the domain event and broadcasts to every
        // player on the server.
        if (role == 2 && !sentinel.memory()) {
            campaign.seal("vento");
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new br.sollevik.api.PantheonApi.DomainEvent(
                    sentinel.field_70170_p, "vento", "sealed"));
            sentinel.field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString(
                    "§b[Panteão] Aeron caiu. A âncora do Vento foi rompida: novos Ascendentes do Vento não nascerão."));
        }
        // The killing player is always added to the claims, even if they were not already in it.
        if (source.func_76346_g() instanceof EntityPlayerMP) claims.add(source.func_76346_g().func_110124_au());
        for (net.minecraft.entity.player.EntityPlayer candidate : sentinel.field_70170_p.field_73010_i) {
            if (!(candidate instanceof EntityPlayerMP) || !claims.contains(candidate.func_110124_au())
                    || candidate.func_70068_e(sentinel) >= 96D * 96D) continue;
            EntityPlayerMP mp = (EntityPlayerMP) candidate;
            NBTTagCompound data = Progress.get(mp);
            String reward = "boss_" + role;
            if (!Rules.rewardEligible(sentinel.memory(), data.func_74767_n(reward))) continue;
            data.func_74757_a(reward, true);
            // The provacao flag is set once both earlier bosses are recorded, whatever the order.
            if (data.func_74767_n("boss_0") && data.func_74767_n("boss_1")) {
                data.func_74757_a("provacao", true);
            }
            if (role == 2) {
                data.func_74757_a("dominio", true);
            }
            int grant = role == 2 ? 3 : 1;
            // Pending seals are capped at 64. For example, 62 plus 3 for a final kill gives 64.
            data.func_74768_a("pendingSeals", Math.min(64, data.func_74762_e("pendingSeals") + grant));
            // Role 1 rewards dissidentes; roles 0 and 2 reward navegadores.
            Progress.reputation(mp, role == 0 ? "navegadores" : role == 1 ? "dissidentes" : "navegadores", 20);
            if (!sentinel.memory()) {
                br.exomod.api.ExoApi.completeMission(mp, "sollevik:boss_" + role,
                        role == 2 ? 2500 : 800, 0);
            }
            claimSeals(mp);
            refresh(mp);
        }
        // The dust drop happens even if no player qualified.
        sentinel.func_70099_a(new ItemStack(Content.DUST, role == 2 ? 12 : 6), 0F);
    }

    public static void claimSeals(EntityPlayerMP player) {
        NBTTagCompound data = Progress.get(player);
        int pending = data.func_74762_e("pendingSeals");
        // All pending seals are given as one stack. The counter is zeroed only on success, so a
        // failed give keeps them for a later claim.
        if (pending > 0 && Transactions.give(player, new ItemStack(Content.SEAL, pending))) {
            data.func_74768_a("pendingSeals", 0);
        }
    }

    public static void message(EntityPlayerMP player, String text) {
        // Every campaign message gets the same chat prefix.
        player.func_145747_a(new TextComponentString("[Panteão] " + text));
    }
}
