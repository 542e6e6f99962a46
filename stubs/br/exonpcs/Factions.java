// Stand-in for the companion mod exonpcs's br.exonpcs.Factions: faction catalogue per realm and group, per-player reputation.
package br.exonpcs;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class Factions {
    public static final class Definition {
        public final String id, name, element, interest;
        public final int realm, group;
        Definition(String id, String name, String element, int realm, int group, String interest) {
            this.id = id; this.name = name; this.element = element; this.realm = realm; this.group = group; this.interest = interest;
        }
    }

    static final String[] ELEMENTS = {"vento", "terra", "agua", "natureza", "vigor", "fogo", "gelo", "raio", "luz", "trevas", "fortuna", "arcano"};
    // Realm names with their Portuguese article, used to name the factions of realms 2 to 11.
    private static final String[] OF = {"do Vento", "da Terra", "da Água", "da Natureza", "do Vigor", "do Fogo", "do Gelo", "do Raio", "da Luz", "das Trevas", "da Fortuna", "do Arcano"};
    private static final String[][] IDS = new String[12][3];
    private static final Map<String, Definition> CATALOGUE = new LinkedHashMap<>();

    static {
        String[][] first = {{"navegadores", "Navegadores"}, {"dissidentes", "Dissidentes"}, {"trono", "Trono"},
                {"canteiros", "Canteiros"}, {"raizes", "Raízes"}, {"trono_rocha", "Trono da Rocha"}};
        for (int realm = 0; realm < 12; realm++) for (int group = 0; group < 3; group++) {
            String id, name;
            if (realm < 2) { id = first[realm * 3 + group][0]; name = first[realm * 3 + group][1]; }
            else { id = ELEMENTS[realm] + "_" + new String[]{"guardioes", "dissidentes", "trono"}[group];
                name = new String[]{"Guardiões ", "Dissidentes ", "Trono "}[group] + OF[realm]; }
            IDS[realm][group] = id;
            add(new Definition(id, name, ELEMENTS[realm], realm, group, FactionActions.interest(realm)));
        }
        add(new Definition("companhia", "Companhia das Travessias", "mundo", -1, 0, FactionActions.interest(-1)));
    }

    private static void add(Definition definition) { CATALOGUE.put(definition.id, definition); }

    /** Faction id of a realm (0 to 11) and group (0 community, 1 dissidents, 2 throne); null outside the catalogue. */
    public static String id(int realm, int group) {
        return realm >= 0 && realm < 12 && group >= 0 && group < 3 ? IDS[realm][group] : null;
    }

    public static Definition get(String id) { return id == null ? null : CATALOGUE.get(id); }

    // Reputation and help days live in the player's persisted data, so they survive death and restarts.
    static NBTTagCompound store(EntityPlayer player, String name) {
        NBTTagCompound persisted = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        player.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persisted);
        NBTTagCompound store = persisted.func_74775_l(name);
        persisted.func_74782_a(name, store);
        return store;
    }

    public static int reputation(EntityPlayer player, String faction) { return store(player, "exoFactions").func_74762_e(faction); }

    /** Sets the reputation, clamped to -100..100. */
    public static void set(EntityPlayer player, String faction, int value) {
        store(player, "exoFactions").func_74768_a(faction, Math.max(-100, Math.min(100, value)));
    }

    public static void change(EntityPlayer player, String faction, int delta) { set(player, faction, reputation(player, faction) + delta); }

    /** One compound per catalogue faction: id, name, element, group and the player's reputation. */
    public static NBTTagList view(EntityPlayer player) {
        NBTTagList list = new NBTTagList();
        for (Definition d : CATALOGUE.values()) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("id", d.id); entry.func_74778_a("name", d.name); entry.func_74778_a("element", d.element);
            entry.func_74768_a("group", d.group); entry.func_74768_a("reputation", reputation(player, d.id));
            list.func_74742_a(entry);
        }
        return list;
    }
}
