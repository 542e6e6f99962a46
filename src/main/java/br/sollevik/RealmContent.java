/*
 * Builds six item kinds (key, dust, alloy, rune, seal, essence) for each of twelve realms, indexed
 * by realm number. Realms 0 and 1 reuse items from Content. Realms 2 to 11 get anonymous items
 * created once, in the static initializer. Only those created items go into ITEMS, which the
 * registry event handler registers.
 */
package br.sollevik;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class RealmContent {
    /**
     * Each array is indexed by realm number, 0 to 11.
     */
    public static final Item[] KEYS = new Item[12], DUSTS = new Item[12], ALLOYS = new Item[12], RUNES = new Item[12], SEALS = new Item[12], ESSENCES = new Item[12];
    /**
     * Holds only the 60 items built by item (ten realms times six kinds), not the Content items in
     * slots 0 and 1.
     */
    public static final List<Item> ITEMS = new ArrayList<>();

    static {
        KEYS[0] = Content.KEY; DUSTS[0] = Content.DUST; ALLOYS[0] = Content.INGOT; RUNES[0] = Content.RUNE; SEALS[0] = Content.SEAL; ESSENCES[0] = Content.ESSENCE;
        KEYS[1] = Content.EARTH_KEY; DUSTS[1] = Content.EARTH_DUST; ALLOYS[1] = Content.EARTH_ALLOY; RUNES[1] = Content.EARTH_RUNE; SEALS[1] = Content.EARTH_SEAL; ESSENCES[1] = Content.EARTH_ESSENCE;
        for (int realm = 2; realm < 12; realm++) {
            KEYS[realm] = item(realm, "key", "Chave");
            DUSTS[realm] = item(realm, "dust", "Pó");
            ALLOYS[realm] = item(realm, "alloy", "Liga");
            RUNES[realm] = item(realm, "rune", "Runa");
            SEALS[realm] = item(realm, "seal", "Selo de domínio");
            ESSENCES[realm] = item(realm, "essence", "Essência");
        }
    }

    private static Item item(int realm, String kind, String name) {
        Item item = new Item() {
            // The display name is fixed rather than translated. For example, a key for realm 4
            // shows as "Chave de " followed by Realms.NAMES[4].
            @Override public String func_77653_i(ItemStack stack) { return name + " de " + Realms.NAMES[realm]; }
        };
        // The registry path is the realm's element name plus the kind, such as "<element>_key" in
        // the "sollevik" namespace. The translation key reuses the same stem.
        item.setRegistryName("sollevik", DomainCatalog.ELEMENTS[realm] + "_" + kind);
        item.func_77655_b("sollevik." + DomainCatalog.ELEMENTS[realm] + "_" + kind);
        item.func_77637_a(CreativeTabs.field_78026_f);
        ITEMS.add(item);
        return item;
    }

    @SubscribeEvent
    public void items(RegistryEvent.Register<Item> event) {
        // Touching ITEMS triggers the static initializer if it has not run, so the list is full by
        // the time it is registered.
        event.getRegistry().registerAll(ITEMS.toArray(new Item[0]));
    }
}
