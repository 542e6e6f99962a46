// Stand-in for the companion mod exomod's br.exomod.network.ExoNetwork: the player's status snapshot for the client.
package br.exomod.network;

import br.exomod.api.ExoApi;
import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public final class ExoNetwork {
    /** Builds the snapshot (RPG data plus every registered progress source) and keeps it as the last one sent. */
    public static void sendSnapshot(EntityPlayerMP player) {
        ExoData data = ExoEvents.get(player);
        if (data == null) return;
        NBTTagCompound snapshot = new NBTTagCompound();
        snapshot.func_74768_a("level", data.level);
        snapshot.func_74772_a("experience", data.experience);
        snapshot.func_74768_a("karma", data.karma);
        snapshot.func_74778_a("profession", data.profession);
        snapshot.func_74782_a("ecosystem", data.ecosystem.func_74737_b());
        snapshot.func_74782_a("progress", ExoApi.progress(player));
        data.snapshot = snapshot;
    }
}
