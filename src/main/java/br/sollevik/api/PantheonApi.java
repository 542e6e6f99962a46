/*
 * Builds a read-only NBT snapshot of one player's campaign for outside callers and answers whether
 * an element is sealed in a world. snapshot gathers flags and counters from Progress, per-realm
 * entries from DomainCatalog, RealmJourney, RealmTrials and CampaignWorld, faction data from
 * Factions, and learned techniques per realm, then puts them under the keys "journey",
 * "available", "professions", "domains", "factions" and "counters". DomainEvent is a plain Forge
 * event that carries a world, an element and a phase string.
 */
package br.sollevik.api;

import br.exonpcs.Factions;
import br.sollevik.CampaignWorld;
import br.sollevik.DomainCatalog;
import br.sollevik.Progress;
import br.sollevik.RealmContent;
import br.sollevik.RealmJourney;
import br.sollevik.RealmTrials;
import br.sollevik.Rules;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * API pública do Pantheon. Versão 1.
 */
public final class PantheonApi {
    public static final int VERSION = 1;

    public static boolean sealed(World world, String element) {
        // On the client side this returns false at once and never asks CampaignWorld, so only a
        // server world can report a sealed element.
        return !world.field_72995_K && CampaignWorld.get(world).sealed(element);
    }

    public static NBTTagCompound snapshot(EntityPlayer player) {
        NBTTagCompound root = new NBTTagCompound();
        NBTTagCompound counters = new NBTTagCompound();
        NBTTagCompound journey = Progress.get(player);
        NBTTagCompound campaign = new NBTTagCompound();
        // These five journey flags are copied as booleans; a key absent from the player's data
        // reads as false.
        for (String key : new String[]{"started", "survey", "pesquisa", "supplies", "huntClaim"}) {
            campaign.func_74757_a(key, journey.func_74767_n(key));
        }
        // The kill count is clamped to 0..8, so a stored 11 reports 8 and a stored -3 reports 0.
        campaign.func_74768_a("huntKills", Math.max(0, Math.min(8, journey.func_74762_e("huntKills"))));
        root.func_74782_a("journey", campaign);
        root.func_74757_a("available", true);
        counters.func_74768_a("visited", journey.func_74767_n("visited") ? 1 : 0);
        counters.func_74768_a("provacao", journey.func_74767_n("provacao") ? 1 : 0);
        counters.func_74768_a("dominio", journey.func_74767_n("dominio") ? 1 : 0);
        // "knowledge" is not a flag of its own; it mirrors the "pesquisa" flag.
        counters.func_74768_a("knowledge", journey.func_74767_n("pesquisa") ? 1 : 0);
        for (String faction : Rules.FACTIONS)
            counters.func_74768_a("rep_" + faction, Math.max(0, Progress.reputation(player, faction)));
        for (String name : Rules.PROFESSIONS)
            counters.func_74768_a(name, Progress.professionStage(player, name));
        NBTTagList domains = new NBTTagList();
        // Index i is shared by DomainCatalog, RealmJourney, RealmTrials and RealmContent.KEYS, so
        // these tables must list the realms in the same order.
        for (int i = 0; i < DomainCatalog.ELEMENTS.length; i++) {
            String element = DomainCatalog.ELEMENTS[i];
            NBTTagCompound domain = new NBTTagCompound();
            domain.func_74778_a("id", element);
            domain.func_74768_a("rank", DomainCatalog.rank(i));
            domain.func_74757_a("implemented", DomainCatalog.implemented(i));
            domain.func_74768_a("stage", RealmJourney.stage(player, i));
            domain.func_74757_a("sealed", CampaignWorld.get(player.field_70170_p).sealed(element));
            domain.func_74768_a("trials", RealmTrials.completed(player, i));
            // Every domain entry gets the same global "pesquisa" flag, not a per-realm value.
            domain.func_74757_a("research", journey.func_74767_n("pesquisa"));
            boolean key = false;
            // Scans the player's main inventory for this realm's key item, skipping empty stacks;
            // one match is enough to set hasKey.
            for (ItemStack stack : player.field_71071_by.field_70462_a)
                key |= !stack.func_190926_b() && stack.func_77973_b() == RealmContent.KEYS[i];
            domain.func_74757_a("hasKey", key);
            domain.func_74757_a("invitation", RealmJourney.state(player, i).func_74767_n("invitation"));
            domains.func_74742_a(domain);
            // Copies the stage just written into a flat counter, so "domain_<element>" equals the
            // stage in the domain entry.
            counters.func_74768_a("domain_" + element, domain.func_74762_e("stage"));
        }
        NBTTagList factions = Factions.view(player);
        NBTTagList professions = new NBTTagList();
        // Walks a fixed 12 realms and indexes DomainCatalog.ELEMENTS by them. Only realms with at
        // least one learned technique get an entry, and "learned" joins the names with commas, for
        // example "a, b".
        for (int i = 0; i < 12; i++) {
            StringBuilder learned = new StringBuilder();
            for (String name : Rules.PROFESSIONS)
                if (RealmJourney.state(player, i).func_74767_n("tecnica_" + name)) {
                    if (learned.length() > 0) learned.append(", ");
                    learned.append(name);
                }
            if (learned.length() > 0) {
                NBTTagCompound t = new NBTTagCompound();
                t.func_74778_a("element", DomainCatalog.ELEMENTS[i]);
                t.func_74778_a("learned", learned.toString());
                professions.func_74742_a(t);
            }
        }
        { // contadores agregados dos 12 reinos
            int visited = 0, trials = 0, pacts = 0, methods = 0;
            // Sums over the 12 realm states: realms visited, pacts made, trials completed and
            // techniques learned.
            for (int r = 0; r < 12; r++) {
                NBTTagCompound s = RealmJourney.state(player, r);
                visited += s.func_74767_n("visited") ? 1 : 0;
                pacts += s.func_74767_n("pactGod") ? 1 : 0;
                trials += RealmTrials.completed(player, r);
                for (String name : Rules.PROFESSIONS) if (s.func_74767_n("tecnica_" + name)) {
                    methods++;
                    // Counts the realms in which this profession's technique is learned; the key
                    // starts absent and reads as 0, so the first match stores 1.
                    counters.func_74768_a("tecnicas_" + name, counters.func_74762_e("tecnicas_" + name) + 1);
                }
            }
            // Craft counts are clamped to 0..100000 before they are reported.
            for (String name : Rules.PROFESSIONS) counters.func_74768_a("crafts_" + name, Math.max(0, Math.min(100000, journey.func_74762_e("crafts_" + name))));
            counters.func_74768_a("realms_visited", visited);
            counters.func_74768_a("trials_total", trials);
            counters.func_74768_a("pactos", pacts);
            counters.func_74768_a("tecnicas_total", methods);
        }
        root.func_74782_a("professions", professions);
        root.func_74782_a("domains", domains);
        root.func_74782_a("factions", factions);
        root.func_74782_a("counters", counters);
        return root;
    }

    /**
     * The fields are final and set only by the constructor.
     */
    public static final class DomainEvent extends Event {
        public final World world;
        public final String element, phase;

        public DomainEvent(World world, String element, String phase) {
            this.world = world;
            this.element = element;
            this.phase = phase;
        }
    }
}
