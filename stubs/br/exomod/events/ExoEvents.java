// Stand-in for the companion mod exomod's br.exomod.events.ExoEvents: gives each player's ExoData, kept in the player's persisted data.
package br.exomod.events;

import java.util.Map;
import java.util.WeakHashMap;

import br.exomod.data.ExoData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ExoEvents {
    private static final Map<EntityPlayer, ExoData> LOADED = new WeakHashMap<>();

    /**
     * The player's data, read from the persisted tag the first time and written back on every later call,
     * so changes survive saving, death and restarts. Null for no player.
     */
    public static synchronized ExoData get(EntityPlayer player) {
        if (player == null) return null;
        NBTTagCompound persisted = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        player.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persisted);
        NBTTagCompound tag = persisted.func_74775_l("exoData");
        persisted.func_74782_a("exoData", tag);
        ExoData data = LOADED.get(player);
        if (data == null) { data = new ExoData(); data.read(tag); LOADED.put(player, data); }
        else data.write(tag);
        return data;
    }
}
