/*
 * Reads and updates a player's Earth progress on top of the shared record that Progress.get
 * returns. Earth flags live in a nested "terra" compound. Profession experience and craft counters
 * stay in the shared record itself. Reputation calls delegate to Progress, and any negative
 * reputation counts as hostile.
 */
package br.sollevik;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/** Progressão da Terra guardada no composto "terra" do progresso do jogador. */
public final class EarthProgress
{
    public static NBTTagCompound get(EntityPlayer player)
    {
        NBTTagCompound data = Progress.get(player);
        // Creates the nested compound on first access so later reads find it. The check asks for
        // type 10, so a tag of another type under "terra" is replaced by an empty compound.
        if (!data.func_150297_b("terra", 10)) data.func_74782_a("terra", new NBTTagCompound());
        return data.func_74775_l("terra");
    }

    public static int reputation(EntityPlayer player, String faction)
    {
        return Progress.reputation(player, faction);
    }

    public static void reputation(EntityPlayer player, String faction, int delta)
    {
        Progress.reputation(player, faction, delta);
    }

    public static boolean hostile(EntityPlayer player, String faction)
    {
        return reputation(player, faction) < 0;
    }

    public static int earthStage(EntityPlayer player)
    {
        NBTTagCompound data = get(player);
        // Checks the highest stage first, so "dominio" alone yields 3 even when "visited" is
        // unset. With none of the three flags the stage is 0.
        return data.func_74767_n("dominio") ? 3 : data.func_74767_n("provacao") ? 2
                : data.func_74767_n("visited") ? 1 : 0;
    }

    public static int professionStage(EntityPlayer player, String profession)
    {
        NBTTagCompound data = get(player);
        // Experience is read from the shared record, not from "terra", matching where craft writes
        // it.
        return Rules.professionalStage(Progress.get(player).func_74762_e("xp_" + profession),
                data.func_74767_n("tecnica_" + profession), data.func_74767_n("dominio"));
    }

    public static void craft(EntityPlayer player, String profession, int quality)
    {
        NBTTagCompound data = Progress.get(player);
        // Both counters stop at 100000; for example, xp 99990 plus quality 30 stores 100000.
        data.func_74768_a("xp_" + profession, Math.min(100000, data.func_74762_e("xp_" + profession) + quality));
        data.func_74768_a("crafts_" + profession, Math.min(100000, data.func_74762_e("crafts_" + profession) + 1));
    }
}
