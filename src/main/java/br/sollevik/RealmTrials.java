/*
 * Runs each realm's ordered trials for a player. act() decodes a journal action into tracking a
 * trial, challenging the altar's sentinel or buying a pact. defeated() rewards nearby eligible
 * players when a sentinel dies, and lines() builds the journal page with one trackable option per
 * trial. Per-player progress lives in RealmJourney.state flags such as trial_N and pact_N. The
 * world-wide CampaignWorld state holds, under key(realm, step), the UUID of the sentinel bound to
 * each altar and its recovery time, and finish() is the one place that marks a trial done and
 * grants first-time rewards.
 */
package br.sollevik;

import br.exomod.api.ExoApi;
import br.exonpcs.Factions;
import br.sollevik.api.PantheonApi;

import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

public final class RealmTrials {
    /**
     * Counts the trial_0 to trial_(COUNT-1) flags set in the player's state for this realm;
     * finish() compares this count against 7 to set provacao.
     */
    public static int completed(EntityPlayer player, int realm) {
        NBTTagCompound data = RealmJourney.state(player, realm);
        int result = 0;
        for (int step = 0; step < TrialPlan.COUNT; step++) {
            if (data.func_74767_n("trial_" + step)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the lowest step whose flag is unset, so a gap is found before later finished steps;
     * when every flag is set it returns 7, which lines() then shows as the destination.
     */
    public static int next(EntityPlayer player, int realm) {
        for (int step = 0; step < TrialPlan.COUNT; step++) {
            if (!RealmJourney.state(player, realm).func_74767_n("trial_" + step)) {
                return step;
            }
        }
        return 7;
    }

    /**
     * Trials unlock in order: step 0 is always open and step n needs trial_(n-1), so step 3
     * requires trial_2. Challenges, pacts, defeat rewards and journal states all use this check.
     */
    public static boolean allowed(EntityPlayer player, int realm, int step) {
        return step == 0 || RealmJourney.state(player, realm).func_74767_n("trial_" + (step - 1));
    }

    /**
     * Builds a compass word and rounded distance, with x growing east and z growing south. An axis
     * adds a word only when its offset exceeds 20 blocks. For example, east 30 and south -10 yield
     * "leste • 31 blocos", because hypot(30, 10) ≈ 31.6 truncates to 31. With both offsets within
     * 20, the text starts with " • ".
     */
    public static String bearing(EntityPlayer player, BlockPos target) {
        double east = target.func_177958_n() - player.field_70165_t;
        double south = target.func_177952_p() - player.field_70161_v;
        String vertical = south < -20.0D ? "norte" : south > 20.0D ? "sul" : "";
        String horizontal = east < -20.0D ? "oeste" : east > 20.0D ? "leste" : "";
        String direction = vertical.isEmpty() ? horizontal :
                horizontal.isEmpty() ? vertical : vertical + " / " + horizontal;
        return direction + " • " + (int) Math.hypot(east, south) + " blocos";
    }

    /**
     * Returns whether the action took effect; a dimension that is not a realm, or a step outside
     * 0..COUNT-1, is refused.
     */
    public static boolean act(EntityPlayerMP player, int action, BlockPos anchor) {
        int realm = Realms.index(player.field_71093_bK);
        if (realm < 0) {
            return false;
        }
        // 800+: acompanhar a provação; 1000+: desafiar o guardião; 1100+: firmar acordo.
        int step = action >= 1100 ? action - 1100 :
                action >= 1000 ? action - 1000 : action - 800;
        if (step < 0 || step >= TrialPlan.COUNT) {
            return false;
        }
        TrialPlan plan = new TrialPlan(realm, step, player.field_70170_p.func_72905_C());
        // Tracking needs no altar or distance check; it only records the step so that lines()
        // shows it as the destination until another step is tracked.
        if (action < 1000) {
            NBTTagCompound data = RealmJourney.state(player, realm);
            data.func_74768_a("trackedTrial", step);
            data.func_74757_a("hasTrackedTrial", true);
            Campaign.message(player, "Destino: " + plan.name() + " — " + bearing(player, plan.altar()) +
                    ". O diário acompanha sua posição.");
            return true;
        }
        // Challenge and pact both need the anchor to be this step's altar, to be within the 64
        // threshold of the player, and the previous trial to be done.
        if (!plan.altar().equals(anchor) || player.func_174818_b(anchor) > 64.0D || !allowed(player, realm, step)) {
            return false;
        }
        if (action >= 1100) {
            // A pact is refused for a trial already completed, or when the realm's first faction
            // reputation is below 20 + 3·step, which is 32 for step 4.
            if (RealmJourney.state(player, realm).func_74767_n("trial_" + step)
                    || Factions.reputation(player, Factions.id(realm, 0)) < 20 + step * 3) {
                return false;
            }
            // For step 4 the cost is 12 realm dust, 6 of the second item and a fixed 4 of the
            // third. A failed exchange returns before finish(), so no progress is written.
            if (!Transactions.exchange(player,
                    Transactions.cost(RealmContent.DUSTS[realm], 4 + step * 2, Items.field_151166_bC, 2 + step,
                            Items.field_151121_aF, 4), ItemStack.field_190927_a)) {
                return false;
            }
            finish(player, realm, step, true);
            // On the last step a pact still places the deity, but without a bound player, and an
            // already bound sentinel counts as success; the pact returns true whatever deity()
            // reports.
            if (step == 7) {
                deity(player, plan, false);
            }
            return true;
        }
        // Challenges are refused on peaceful difficulty and unless the box from anchor −8,−1,−8 to
        // +8,+4,+8 passes the world's area check.
        if (player.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL ||
                !player.field_70170_p.func_175707_a(anchor.func_177982_a(-8, -1, -8), anchor.func_177982_a(8, 4, 8))) {
            return false;
        }
        CampaignWorld campaign = CampaignWorld.get(player.field_70170_p);
        String key = key(realm, step);
        // defeated() sets this time to the defeat time plus 6000 ticks, which blocks a new
        // challenge at the same altar until then.
        if (player.field_70170_p.func_82737_E() < campaign.state.func_74763_f(key + "_recover")) {
            return false;
        }
        // A living bound sentinel with no current target is turned on this player. One that is
        // already fighting refuses the new challenge.
        Entity linked = campaign.state.func_186855_b(key) ?
                ((WorldServer) player.field_70170_p).func_175733_a(campaign.state.func_186857_a(key)) : null;
        if (linked instanceof EntitySentinel && linked.func_70089_S()) {
            EntitySentinel active = (EntitySentinel) linked;
            if (active.func_70638_az() == null) {
                active.engage(player);
                return true;
            }
            return false;
        }
        // Reaching here with a stored UUID means the bound sentinel was not found alive. Its
        // record is dropped only when the wider box from −48,−2,−48 to +48,+24,+48 passes the area
        // check, which lets a new sentinel spawn. Otherwise the record stays and the call fails.
        if (campaign.state.func_186855_b(key)) {
            if (!player.field_70170_p.func_175707_a(anchor.func_177982_a(-48, -2, -48),
                    anchor.func_177982_a(48, 24, 48))) {
                return false;
            }
            campaign.state.func_82580_o(key + "Most");
            campaign.state.func_82580_o(key + "Least");
            campaign.func_76185_a();
        }
        return deity(player, plan, true);
    }

    /**
     * Spawns the trial's sentinel and binds its UUID to the altar key. If a sentinel is already
     * bound, nothing spawns and the method returns !acceptPact: false for a challenge, true for
     * the final-step pact. The player is passed as opponent only when acceptPact is true.
     */
    private static boolean deity(EntityPlayerMP player, TrialPlan plan, boolean acceptPact) {
        CampaignWorld campaign = CampaignWorld.get(player.field_70170_p);
        String key = key(plan.realm, plan.step);
        if (campaign.state.func_186855_b(key)) {
            return !acceptPact;
        }
        EntitySentinel sentinel = new EntitySentinel(player.field_70170_p);
        sentinel.func_70107_b(plan.x + 0.5D, plan.floor + 1, plan.z + 6.5D);
        sentinel.initializeTrial(plan.step, plan.altar(), campaign.sealed(DomainCatalog.ELEMENTS[plan.realm]),
                acceptPact ? player : null);
        // The position test, a collision with existing boxes, or a refused spawn each return false
        // before the UUID is stored, so a failed spawn leaves the altar free.
        if (!player.field_70170_p.func_175667_e(sentinel.func_180425_c()) ||
                !player.field_70170_p.func_184144_a(sentinel, sentinel.func_174813_aQ()).isEmpty() ||
                !player.field_70170_p.func_72838_d(sentinel)) {
            return false;
        }
        // The UUID is stored only after a successful spawn, under key+"Most" and key+"Least";
        // act() and defeated() both compare against it.
        campaign.state.func_186854_a(key, sentinel.func_110124_au());
        campaign.func_76185_a();
        return true;
    }

    /**
     * Gives the altar slot name shared by the UUID halves and the _recover time; realm 3, step 5
     * gives trial_v2_3_5.
     */
    public static String key(int realm, int step) {
        return "trial_v2_" + realm + "_" + step;
    }

    /**
     * Marks a trial complete for one player. The pact path calls it with pact true and defeated()
     * calls it with pact false.
     */
    private static void finish(EntityPlayerMP player, int realm, int step, boolean pact) {
        NBTTagCompound data = RealmJourney.state(player, realm);
        // first is read before the flag is written. A repeat, such as a later victory over a
        // pacted trial, therefore refreshes state and message but grants no mission, dust, seals
        // or reputation.
        boolean first = !data.func_74767_n("trial_" + step);
        data.func_74757_a("trial_" + step, true);
        data.func_74757_a("visited", true);
        if (pact) {
            data.func_74757_a("pact_" + step, true);
        }
        // The count is taken after this step's flag is set, so the seventh completion sets
        // provacao at once.
        if (completed(player, realm) >= 7) {
            data.func_74757_a("provacao", true);
        }
        if (step == 7) {
            data.func_74757_a("dominio", true);
            // This is overwritten on every final-step finish, so a later victory resets it to
            // false.
            data.func_74757_a("pactGod", pact);
        }
        if (first) {
            // The mission reward is (160 + 100·step) times the realm rank; step 2 in a rank 3
            // realm gives 360·3 = 1080.
            ExoApi.completeMission(player, "sollevik:trial/" + realm + "/" + step,
                    (160 + step * 100) * DomainCatalog.rank(realm), 0);
            String type = step == 7 ? "pendingSeals" : "pendingDust";
            // The last step adds 3 pending seals and other steps add 6 pending dust, capped at 64,
            // so 62 dust plus 6 stores 64.
            data.func_74768_a(type, Math.min(64, data.func_74762_e(type) + (step == 7 ? 3 : 6)));
            Factions.change(player, Factions.id(realm, 0), 5);
            RealmJourney.claim(player);
        }
        Campaign.refresh(player);
        Campaign.message(player, (pact ? "Acordo firmado: " : "Provação concluída: ") +
                new TrialPlan(realm, step, player.field_70170_p.func_72905_C()).name());
    }

    public static void defeated(EntitySentinel sentinel, Set<UUID> eligible) {
        int realm = Realms.index(sentinel.field_71093_bK);
        int step = sentinel.trial();
        if (realm < 0 || step < 0) {
            return;
        }
        CampaignWorld campaign = CampaignWorld.get(sentinel.field_70170_p);
        String key = key(realm, step);
        // Only the sentinel still bound to the slot clears it and starts the cooldown, so an
        // older, unbound sentinel's death cannot free or lock an altar held by a newer one.
        if (campaign.state.func_186855_b(key) && campaign.state.func_186857_a(key).equals(sentinel.func_110124_au())) {
            campaign.state.func_82580_o(key + "Most");
            campaign.state.func_82580_o(key + "Least");
            campaign.state.func_74772_a(key + "_recover", sentinel.field_70170_p.func_82737_E() + 6000L);
        }
        // A memory fight on the last step still rewards players, but it neither seals the element
        // nor posts the event.
        if (step == 7 && !sentinel.memory()) {
            campaign.seal(DomainCatalog.ELEMENTS[realm]);
            MinecraftForge.EVENT_BUS.post(
                    new PantheonApi.DomainEvent(sentinel.field_70170_p, DomainCatalog.ELEMENTS[realm], "sealed"));
        }
        campaign.func_76185_a();
        // Each UUID must resolve to a server player in this world who passes both player-state
        // checks and is within 64 blocks (squared distance up to 64·64). That player also needs
        // the prior trial done.
        for (UUID id : eligible) {
            EntityPlayer entity = sentinel.field_70170_p.func_152378_a(id);
            if (entity instanceof EntityPlayerMP && !entity.field_71075_bZ.field_75098_d && !entity.func_175149_v() &&
                    entity.func_70068_e(sentinel) <= 64.0D * 64.0D && allowed(entity, realm, step)) {
                finish((EntityPlayerMP) entity, realm, step, false);
            }
        }
    }

    /**
     * Adds the trail page: summary paragraphs, then one option per step whose id 800+step is the
     * tracking action act() decodes. Each id also goes into the caller's set, and the allowed(...)
     * calls below still call the method, not the parameter.
     */
    public static void lines(EntityPlayerMP player, NBTTagList paragraphs, NBTTagList options, Set<Integer> allowed) {
        int realm = Realms.index(player.field_71093_bK);
        if (realm < 0) {
            return;
        }
        NBTTagCompound data = RealmJourney.state(player, realm);
        addLine(paragraphs, "§bTRILHA DE " + Realms.NAMES[realm].toUpperCase() + " • " +
                completed(player, realm) + "/8");
        addLine(paragraphs, "Acordos preservam os deuses; vitória no trono encerra a âncora.");
        // A tracked step is clamped to 0..7, so a stored 12 shows step 7; with no tracked step,
        // next() picks the first unfinished trial.
        int displayed = data.func_74767_n("hasTrackedTrial") ?
                Math.max(0, Math.min(7, data.func_74762_e("trackedTrial"))) : next(player, realm);
        TrialPlan objective = new TrialPlan(realm, displayed, player.field_70170_p.func_72905_C());
        addLine(paragraphs, "§eDestino: " + objective.name());
        addLine(paragraphs, bearing(player, objective.altar()) + " • altitude " + (objective.floor + 1));
        addLine(paragraphs, "Diário ou /panteao trilha: atualize a orientação durante a viagem.");
        for (int step = 0; step < TrialPlan.COUNT; step++) {
            TrialPlan plan = new TrialPlan(realm, step, player.field_70170_p.func_72905_C());
            // A finished trial shows ACORDO if its pact flag is set, otherwise VITÓRIA. An
            // unfinished one shows DISPONÍVEL once its predecessor is done, otherwise PENDENTE.
            String state = data.func_74767_n("trial_" + step) ?
                    data.func_74767_n("pact_" + step) ? "ACORDO" : "VITÓRIA" :
                    allowed(player, realm, step) ? "DISPONÍVEL" : "PENDENTE";
            NBTTagCompound option = new NBTTagCompound();
            option.func_74768_a("id", 800 + step);
            option.func_74778_a("label", (step + 1) + ". " + TrialPlan.TITLES[step] + " • " + state);
            option.func_74778_a("detail", plan.name() + ". " + TrialPlan.SPELLS[step].length +
                    " habilidades elementais. " + TrialPlan.classes(step) + ". " +
                    bearing(player, plan.altar()));
            options.func_74742_a(option);
            allowed.add(800 + step);
        }
    }

    private static void addLine(NBTTagList paragraphs, String text) {
        NBTTagCompound line = new NBTTagCompound();
        line.func_74778_a("text", text);
        paragraphs.func_74742_a(line);
    }
}
