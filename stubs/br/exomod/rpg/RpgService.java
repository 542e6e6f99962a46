// Stand-in for the companion mod exomod's br.exomod.rpg.RpgService: turns experience into levels.
package br.exomod.rpg;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import net.minecraft.entity.player.EntityPlayerMP;

public final class RpgService {
    /** Experience needed to go from this level to the next. */
    public static long needed(int level) { return 100L * level; }

    /** When the data is dirty, spends experience on levels (100 per current level) and clears the flag. */
    public static void refresh(EntityPlayerMP player, ExoData data) {
        if (data == null || !data.rpgDirty) return;
        while (data.experience >= needed(data.level)) { data.experience -= needed(data.level); data.level++; }
        data.rpgDirty = false;
        ExoEvents.get(player);
    }
}
