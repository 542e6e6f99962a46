// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.PlayerCapabilities: what a player may do (creative, flying, invulnerable).
package net.minecraft.entity.player;

import net.minecraft.nbt.NBTTagCompound;

public class PlayerCapabilities {
    public boolean field_75102_a, field_75100_b, field_75101_c, field_75098_d, field_75099_e = true;

    /**
     * Vanilla also writes flySpeed and walkSpeed floats into the abilities tag and reads them
     * back; this stub has no speeds.
     */
    public void func_75091_a(NBTTagCompound nbt) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("invulnerable", field_75102_a);
        tag.func_74757_a("flying", field_75100_b);
        tag.func_74757_a("mayfly", field_75101_c);
        tag.func_74757_a("instabuild", field_75098_d);
        tag.func_74757_a("mayBuild", field_75099_e);
        nbt.func_74782_a("abilities", tag);
    }

    public void func_75095_b(NBTTagCompound nbt) {
        if (!nbt.func_150297_b("abilities", 10)) return;
        NBTTagCompound tag = nbt.func_74775_l("abilities");
        field_75102_a = tag.func_74767_n("invulnerable");
        field_75100_b = tag.func_74767_n("flying");
        field_75101_c = tag.func_74767_n("mayfly");
        field_75098_d = tag.func_74767_n("instabuild");
        if (tag.func_150297_b("mayBuild", 1)) field_75099_e = tag.func_74767_n("mayBuild");
    }
}
