/*
 * Handles player trades against the inventory list field_70462_a. exchange first checks every
 * required count, then uses fits to simulate whether the gift can be inserted after the removals.
 * Only after both checks pass does it remove the items, add the gift, mark the inventory changed
 * and sync the open container. cost builds the requirement maps, and give is an exchange with no
 * cost.
 */
package br.sollevik;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public final class Transactions {

    public static int count(EntityPlayerMP player, Item item) {
        int total = 0;
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (!stack.func_190926_b() && stack.func_77973_b() == item) total += stack.func_190916_E();
        return total;
    }

    // Checks whether the gift still fits once the removals have been taken out of the inventory.
    public static boolean fits(EntityPlayerMP player, ItemStack gift, Map<Item, Integer> removals) {
        int left = gift.func_190916_E();
        Map<Item, Integer> removing = new HashMap<>(removals);
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            int amount = stack.func_190916_E();
            if (!stack.func_190926_b()) {
                // Reservations are used up stack by stack in slot order, the same order in which
                // exchange later removes items.
                int reserved = removing.getOrDefault(stack.func_77973_b(), 0), used = Math.min(amount, reserved);
                amount -= used;
                removing.put(stack.func_77973_b(), reserved - used);
            }
            // A slot that is empty, or emptied by removals, counts as a full free stack of at most
            // 64. A matching stack counts only its remaining room. For example, a gift of 20 next
            // to a stack of 50 whose limit is 64 leaves 6 still to place.
            if (stack.func_190926_b() || amount == 0) left -= Math.min(64, gift.func_77976_d());
            else if (ItemStack.func_179545_c(stack, gift) && ItemStack.func_77970_a(stack, gift)) left -= Math.max(0, Math.min(64, stack.func_77976_d()) - amount);
            if (left <= 0) return true;
        }
        return false;
    }

    public static boolean exchange(EntityPlayerMP player, Map<Item, Integer> requirements, ItemStack gift) {
        // Every count is checked before anything is removed, so a failed check leaves the
        // inventory unchanged.
        for (Map.Entry<Item, Integer> entry : requirements.entrySet()) if (count(player, entry.getKey()) < entry.getValue()) return false;
        if (!gift.func_190926_b() && !fits(player, gift, requirements)) return false;
        for (Map.Entry<Item, Integer> entry : requirements.entrySet()) {
            int remaining = entry.getValue();
            for (ItemStack stack : player.field_71071_by.field_70462_a) {
                if (stack.func_77973_b() != entry.getKey()) continue;
                int used = Math.min(remaining, stack.func_190916_E());
                stack.func_190918_g(used);
                remaining -= used;
                if (remaining == 0) break;
            }
        }
        // Reaching this throw means the removals have already happened.
        if (!gift.func_190926_b() && !player.field_71071_by.func_70441_a(gift)) throw new IllegalStateException("Inventory transaction preflight mismatch");
        player.field_71071_by.func_70296_d();
        player.field_71069_bz.func_75142_b();
        return true;
    }

    public static boolean give(EntityPlayerMP player, ItemStack gift) {
        return exchange(player, Collections.emptyMap(), gift);
    }

    public static Map<Item, Integer> cost(Object... values) {
        Map<Item, Integer> result = new LinkedHashMap<>();
        // Arguments alternate between item and count, and repeated items are summed in first-seen
        // order. For example, (a, 2, b, 1, a, 3) gives {a=5, b=1}. An odd number of arguments
        // fails with an out-of-bounds index.
        for (int index = 0; index < values.length; index += 2) result.merge((Item) values[index], (Integer) values[index + 1], Integer::sum);
        return result;
    }

}
