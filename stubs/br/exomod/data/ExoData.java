// Stand-in for the companion mod exomod's br.exomod.data.ExoData: one player's RPG data (level, experience, karma, profession, missions).
package br.exomod.data;

import net.minecraft.nbt.NBTTagCompound;

public final class ExoData {
    public int level = 1;
    public long experience;
    public int karma;
    /** The selected profession, "" when none. */
    public String profession = "";
    /** Set when level-related data changed; RpgService.refresh recomputes and clears it. */
    public boolean rpgDirty;
    /** Completed mission ids (each key true). */
    public NBTTagCompound missions = new NBTTagCompound();
    /** Data other mods left for the ecosystem bridge, and the last snapshot sent to the client. */
    public NBTTagCompound ecosystem = new NBTTagCompound(), snapshot = new NBTTagCompound();

    public void read(NBTTagCompound tag) {
        level = Math.max(1, tag.func_74762_e("level"));
        experience = tag.func_74763_f("experience");
        karma = tag.func_74762_e("karma");
        profession = tag.func_74779_i("profession");
        rpgDirty = tag.func_74767_n("rpgDirty");
        missions = tag.func_74775_l("missions");
        ecosystem = tag.func_74775_l("ecosystem");
    }

    public void write(NBTTagCompound tag) {
        tag.func_74768_a("level", level);
        tag.func_74772_a("experience", experience);
        tag.func_74768_a("karma", karma);
        tag.func_74778_a("profession", profession == null ? "" : profession);
        tag.func_74757_a("rpgDirty", rpgDirty);
        tag.func_74782_a("missions", missions);
        tag.func_74782_a("ecosystem", ecosystem);
    }
}
