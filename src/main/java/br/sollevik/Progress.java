/*
 * Keeps a player's progress in a compound stored under the player's persisted entity data, and
 * every reader and writer here goes through get to reach it. Reputation is handed to Factions, and
 * hostility is derived from it. The wind stage comes from three boolean flags. The profession
 * stage comes from per-profession experience and flags, and craft adds to that experience.
 */
package br.sollevik;

import br.exonpcs.Factions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class Progress {
    public static NBTTagCompound get(EntityPlayer player) {
        NBTTagCompound persisted = player.getEntityData().func_74775_l("PlayerPersisted");
        // Writing the compound back makes sure a compound freshly created by the read stays
        // attached to the player, so later edits persist.
        player.getEntityData().func_74782_a("PlayerPersisted", persisted);
        // Type 10 is the compound tag type. A missing key, or one holding another type, is
        // replaced with an empty compound.
        if (!persisted.func_150297_b("exoPantheon", 10)) persisted.func_74782_a("exoPantheon", new NBTTagCompound());
        return persisted.func_74775_l("exoPantheon");
    }

    public static int reputation(EntityPlayer player, String faction) {
        return Factions.reputation(player, faction);
    }

    public static void reputation(EntityPlayer player, String faction, int amount) {
        Factions.change(player, faction, amount);
    }

    public static boolean hostile(EntityPlayer player, String faction) {
        // A reputation of zero counts as not hostile.
        return reputation(player, faction) < 0;
    }

    public static int windStage(EntityPlayer player) {
        NBTTagCompound data = get(player);
        // The highest flag wins regardless of the lower ones, so "dominio" alone gives 3 even when
        // "visited" is unset.
        return data.func_74767_n("dominio") ? 3 : data.func_74767_n("provacao") ? 2 : data.func_74767_n("visited") ? 1 : 0;
    }

    public static int professionStage(EntityPlayer player, String profession) {
        NBTTagCompound data = get(player);
        return Rules.professionalStage(data.func_74762_e("xp_" + profession), data.func_74767_n("tecnica_" + profession), data.func_74767_n("dominio"));
    }

    public static void craft(EntityPlayer player, String profession, int xp) {
        NBTTagCompound data = get(player);
        // Both counters are capped at 100000. For example, 99990 xp plus 50 stores 100000.
        data.func_74768_a("xp_" + profession, Math.min(100_000, data.func_74762_e("xp_" + profession) + xp));
        data.func_74768_a("crafts_" + profession, Math.min(100_000, data.func_74762_e("crafts_" + profession) + 1));
    }
}
