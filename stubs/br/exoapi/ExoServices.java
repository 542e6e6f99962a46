// Stand-in for the companion mod exoapi's br.exoapi.ExoServices: the service registry (workshops, legacy workshops).
package br.exoapi;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;

import br.exomod.profession.WorkshopService;
import br.exonpcs.entity.EntityCitizen;
import br.exonpcs.entity.EntityDefender;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public final class ExoServices {
    private static final WorkshopService WORKSHOPS = new WorkshopService();
    private static final Map<Integer, BiConsumer<EntityPlayerMP, BlockPos>> LEGACY = new TreeMap<>();

    // The companion mods' own entity registrations, done when their services are first reached (the mod's init).
    static {
        EntityList.register(new ResourceLocation("exonpcs", "citizen"), EntityCitizen.class);
        EntityList.register(new ResourceLocation("exonpcs", "defender"), EntityDefender.class);
    }

    public static WorkshopService workshops() { return WORKSHOPS; }

    /** A workshop screen of another mod, opened for a player at a block. */
    public static void registerLegacyWorkshop(int id, BiConsumer<EntityPlayerMP, BlockPos> workshop) { LEGACY.put(id, workshop); }

    /** Host-internal: hands the player to the legacy workshop with the lowest id; false when none is registered. */
    public static boolean openLegacy(EntityPlayerMP player, BlockPos pos) {
        if (LEGACY.isEmpty()) return false;
        LEGACY.values().iterator().next().accept(player, pos);
        return true;
    }
}
