// Stand-in for the companion mod exomod's br.exomod.api.VisualIdentity: stable look variants from an entity's UUID.
package br.exomod.api;

import java.util.UUID;

public final class VisualIdentity {
    /** A variant in 0..count-1 that depends only on the UUID and the salt. */
    public static int variant(UUID id, int salt, int count) {
        long h = id.getMostSignificantBits() * 31L + id.getLeastSignificantBits() + salt * 0x9E3779B97F4A7C15L;
        h = (h ^ (h >>> 33)) * 0xFF51AFD7ED558CCDL;
        h = (h ^ (h >>> 33)) * 0xC4CEB9FE1A85EC53L;
        return (int) Math.floorMod(h ^ (h >>> 33), (long) Math.max(1, count));
    }
}
