// Stand-in for the companion mod exomod's br.exomod.integration.EcosystemBridge: takes in what other mods left in the player's "exoOrigins" tag.
package br.exomod.integration;

import br.exomod.data.ExoData;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public final class EcosystemBridge {
    /** Copies a dirty "exoOrigins" compound into the player's ExoData and marks it read. */
    public static void refresh(EntityPlayerMP player, ExoData data) {
        NBTTagCompound origins = player.getEntityData().func_74775_l("exoOrigins");
        if (!origins.func_74767_n("dirty")) return;
        origins.func_74757_a("dirty", false);
        player.getEntityData().func_74782_a("exoOrigins", origins);
        data.ecosystem = origins.func_74737_b();
    }
}
