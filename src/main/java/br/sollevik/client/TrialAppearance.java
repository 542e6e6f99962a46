/*
 * Builds all 12x3x8 sentinel texture locations once when the class loads, so a lookup only indexes
 * the array. Out-of-range realms and roles are clamped, and variants are wrapped modulo 8. For a
 * sentinel, realm comes from its dimension and the variant is either fixed by realm or derived
 * from the entity's UUID.
 */
package br.sollevik.client;

import br.exomod.api.VisualIdentity;
import br.sollevik.EntitySentinel;
import br.sollevik.Realms;

import net.minecraft.util.ResourceLocation;

/** Cache determinístico do catálogo visual; nenhum caminho é montado em render crítico. */
public final class TrialAppearance {
    private static final ResourceLocation[][][] TEXTURES = new ResourceLocation[12][3][8];

    static {
        for (int realm = 0; realm < 12; realm++) for (int role = 0; role < 3; role++)
            for (int variant = 0; variant < 8; variant++)
                TEXTURES[realm][role][variant] = new ResourceLocation("sollevik", "textures/entity/trial_" + realm + "_" + role + "_v" + variant + ".png");
    }

    public static ResourceLocation texture(int realm, int role) { return texture(realm, role, 0); }
    public static ResourceLocation texture(int realm, int role, int variant) {
        return TEXTURES[Math.max(0, Math.min(11, realm))][Math.max(0, Math.min(2, role))][Math.floorMod(variant, 8)];
    }
    public static ResourceLocation texture(EntitySentinel sentinel) {
        int realm = Math.max(0, Realms.index(sentinel.field_71093_bK));
        // Role 2 uses variant realm % 8, so realm 10 gives variant 2; other roles take
        // VisualIdentity.variant of the UUID with 300 + realm and 8.
        return texture(realm, sentinel.role(), sentinel.role() == 2 ? realm % 8
                : VisualIdentity.variant(sentinel.func_110124_au(), 300 + realm, 8));
    }
}
