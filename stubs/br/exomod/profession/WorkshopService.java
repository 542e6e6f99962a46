// Stand-in for the companion mod exomod's br.exomod.profession.WorkshopService: professions and workshop crafting.
package br.exomod.profession;

import java.util.Map;

import br.exoapi.ExoServices;
import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public final class WorkshopService {
    public static String selected(ExoData data) { return data == null ? null : data.profession; }

    /**
     * Opens the workshop of a profession at a block: the profession (when given) becomes the player's
     * selected one, and the player is handed to the registered legacy workshop.
     */
    public void open(EntityPlayerMP player, BlockPos pos, String profession) {
        ExoData data = ExoEvents.get(player);
        if (data == null) return;
        if (profession != null && !profession.isEmpty()) { data.profession = profession; ExoEvents.get(player); }
        ExoServices.openLegacy(player, pos);
    }

    /** Whether the profession is the player's selected one. */
    public boolean active(EntityPlayerMP player, String profession) {
        ExoData data = ExoEvents.get(player);
        return data != null && profession != null && profession.equals(data.profession);
    }

    /**
     * Crafts at once with the active profession: takes the inputs from the inventory and gives the result
     * (the calling mod records its own practice). Refused, with nothing taken, when inactive, short of inputs or without room.
     */
    public boolean queue(EntityPlayerMP player, String profession, Map<Item, Integer> inputs, ItemStack result, int practice) {
        if (!active(player, profession) || !has(player, inputs) || !room(player, result)) return false;
        take(player, inputs);
        if (!result.func_190926_b()) player.field_71071_by.func_70441_a(result);
        player.field_71071_by.func_70296_d();
        return true;
    }

    private static boolean has(EntityPlayer player, Map<Item, Integer> items) {
        for (Map.Entry<Item, Integer> entry : items.entrySet()) {
            int count = 0;
            for (ItemStack stack : player.field_71071_by.field_70462_a) if (!stack.func_190926_b() && stack.func_77973_b() == entry.getKey()) count += stack.func_190916_E();
            if (count < entry.getValue()) return false;
        }
        return true;
    }

    // Room for the result in empty slots or on stacks of the same item and tag (before the inputs leave).
    private static boolean room(EntityPlayer player, ItemStack result) {
        int left = result.func_190916_E();
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack.func_190926_b()) left -= result.func_77976_d();
            else if (ItemStack.func_179545_c(stack, result) && ItemStack.func_77970_a(stack, result)) left -= stack.func_77976_d() - stack.func_190916_E();
            if (left <= 0) return true;
        }
        return result.func_190926_b();
    }

    /** Host-internal: removes the items when all are there (earliest slots first); answers whether it did. */
    public static boolean take(EntityPlayer player, Map<Item, Integer> items) {
        if (!has(player, items)) return false;
        for (Map.Entry<Item, Integer> entry : items.entrySet()) {
            int remaining = entry.getValue();
            for (ItemStack stack : player.field_71071_by.field_70462_a) {
                if (remaining == 0) break;
                if (stack.func_190926_b() || stack.func_77973_b() != entry.getKey()) continue;
                int used = Math.min(remaining, stack.func_190916_E());
                stack.func_190918_g(used);
                remaining -= used;
            }
        }
        player.field_71071_by.func_70296_d();
        return true;
    }
}
