// Stand-in for the companion mod exomod's br.exomod.api.ExoApi: missions, skill targeting and progress sources.
package br.exomod.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import br.exomod.rpg.RpgService;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public final class ExoApi {
    private static final Map<String, Function<EntityPlayer, NBTTagCompound>> SOURCES = new LinkedHashMap<>();

    /** Records the mission once; the first time it pays experience and karma. Answers whether it was new. */
    public static boolean completeMission(EntityPlayerMP player, String id, int experience, int karma) {
        ExoData data = ExoEvents.get(player);
        if (data == null || data.missions.func_74767_n(id)) return false;
        data.missions.func_74757_a(id, true);
        data.experience += Math.max(0, experience);
        data.karma += karma;
        data.rpgDirty = true;
        RpgService.refresh(player, data);
        return true;
    }

    /** A skill may hit a living target other than its caster, in the same world, that is no creative or spectator player. */
    public static boolean canSkillHit(Entity attacker, Entity target) {
        if (target == null || target == attacker || !target.func_70089_S() || attacker != null && target.field_70170_p != attacker.field_70170_p) return false;
        return !(target instanceof EntityPlayer) || !((EntityPlayer) target).field_71075_bZ.field_75098_d && !((EntityPlayer) target).func_175149_v();
    }

    public static void registerProgressSource(String id, Function<EntityPlayer, NBTTagCompound> source) { SOURCES.put(id, source); }

    /** Host-internal: every registered source's snapshot of the player, under its id. */
    public static NBTTagCompound progress(EntityPlayer player) {
        NBTTagCompound all = new NBTTagCompound();
        for (Map.Entry<String, Function<EntityPlayer, NBTTagCompound>> source : SOURCES.entrySet()) all.func_74782_a(source.getKey(), source.getValue().apply(player));
        return all;
    }
}
