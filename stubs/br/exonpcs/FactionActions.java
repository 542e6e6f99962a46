// Stand-in for the companion mod exonpcs's br.exonpcs.FactionActions: helping a resident's faction and negotiating reparation.
package br.exonpcs;

import java.util.LinkedHashMap;
import java.util.Map;

import br.exomod.profession.WorkshopService;
import br.exonpcs.entity.EntityCitizen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;

public final class FactionActions {
    // Per realm (index + 1; index 0 is the overworld company): two delivered items, their counts and labels.
    private static final Item[][] ITEMS = {
            {Items.field_151121_aF, Items.field_151042_j}, {Items.field_151121_aF, Items.field_151008_G},
            {Items.field_151042_j, Items.field_151044_h}, {Items.field_151069_bo, Items.field_151102_aT},
            {Items.field_151172_bF, Items.field_151174_bG}, {Items.field_151174_bG, Items.field_151042_j},
            {Items.field_151044_h, Items.field_151042_j}, {Items.field_151128_bU, Items.field_151069_bo},
            {Items.field_151137_ax, Items.field_151042_j}, {Items.field_151128_bU, Items.field_151121_aF},
            {Items.field_151044_h, Items.field_151079_bi}, {Items.field_151166_bC, Items.field_151102_aT},
            {Items.field_151122_aG, Items.field_151079_bi}};
    private static final int[][] COUNTS = {{4, 2}, {4, 2}, {4, 2}, {4, 2}, {4, 4}, {6, 2}, {6, 2}, {4, 2}, {4, 2}, {4, 2}, {4, 1}, {1, 4}, {1, 1}};
    private static final String[][] LABELS = {{"papéis", "ferros"}, {"papéis", "penas"}, {"ferros", "carvões"}, {"frascos", "açúcares"},
            {"cenouras", "batatas"}, {"batatas", "ferros"}, {"carvões", "ferros"}, {"quartzos", "frascos"}, {"redstones", "ferros"},
            {"quartzos", "papéis"}, {"carvões", "pérola"}, {"esmeralda", "açúcares"}, {"livro", "pérola"}};

    static String interest(int realm) {
        return LABELS[realm + 1][0].substring(0, 1).toUpperCase() + LABELS[realm + 1][0].substring(1) + ", " + LABELS[realm + 1][1] + " e boas relações";
    }

    private static int slot(EntityCitizen citizen) {
        Factions.Definition faction = Factions.get(citizen.identity().faction);
        return faction == null ? 0 : faction.realm + 1;
    }

    /** What helping the citizen's faction asks for, e.g. "4 papéis + 2 penas". */
    public static String requirement(EntityCitizen citizen) {
        int s = slot(citizen);
        return COUNTS[s][0] + " " + LABELS[s][0] + " + " + COUNTS[s][1] + " " + LABELS[s][1];
    }

    /**
     * Help (reparation false): not while hostile, once per faction and day, delivers the requirement for +5.
     * Reparation (true): only while hostile, 8 emeralds bring the reputation back to zero.
     */
    public static boolean help(EntityPlayerMP player, EntityCitizen citizen, boolean reparation) {
        Factions.Definition faction = Factions.get(citizen.identity().faction);
        if (faction == null || !citizen.func_70089_S()) return false;
        int reputation = Factions.reputation(player, faction.id);
        if (reparation) {
            Map<Item, Integer> cost = new LinkedHashMap<>();
            cost.put(Items.field_151166_bC, 8);
            if (reputation >= 0 || !WorkshopService.take(player, cost)) return false;
            Factions.set(player, faction.id, 0);
            player.func_145747_a(new TextComponentString(faction.name + ": reparação aceita, reputação 0."));
            return true;
        }
        NBTTagCompound days = Factions.store(player, "exoFactionHelp");
        long day = player.field_70170_p.func_82737_E() / 24000L + 1L;
        if (reputation < 0 || days.func_74763_f(faction.id) == day) return false;
        int s = slot(citizen);
        Map<Item, Integer> cost = new LinkedHashMap<>();
        cost.put(ITEMS[s][0], COUNTS[s][0]);
        cost.merge(ITEMS[s][1], COUNTS[s][1], Integer::sum);
        if (!WorkshopService.take(player, cost)) return false;
        days.func_74772_a(faction.id, day);
        Factions.change(player, faction.id, 5);
        player.func_145747_a(new TextComponentString(faction.name + ": reputação +5 (" + Factions.reputation(player, faction.id) + ")."));
        return true;
    }
}
