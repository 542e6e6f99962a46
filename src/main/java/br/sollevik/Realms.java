/*
 * Maps the twelve realms to dimension IDs and supplies per-realm names, gods, interests, colours,
 * biomes and building blocks. It also provides geometry helpers for the arrival point, distance
 * rings and the three altar sites. Realms 0 and 1 read single Settings IDs and realms 2 to 11 read
 * Settings.realmDimensions, so index(int) follows whatever Settings.load configured.
 */
package br.sollevik;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;

public final class Realms {
    public static final String[] NAMES = {"Vento", "Terra", "Água", "Natureza", "Vigor", "Fogo",
            "Gelo", "Raio", "Luz", "Trevas", "Fortuna", "Arcano"};
    public static final String[] GODS = {"Aeron", "Orun", "Neraya", "Sylvara", "Valgor", "Ignar",
            "Isyra", "Raelis", "Elyon", "Nyvara", "Vaelis", "Asterion"};
    public static final String[] INTERESTS = {
            "Papel, lã, sementes e navegação", "Ferro, carvão, pedra e raízes",
            "Peixes, argila, prismarina e cana", "Madeira, sementes, frutos e ervas",
            "Carne, couro, grãos e metais resistentes", "Carvão, ouro, obsidiana e alimentos assados",
            "Gelo, quartzo, peixes e conservas", "Redstone, ferro, ouro e mecanismos",
            "Quartzo, glowstone, papel e conhecimento", "Obsidiana, cogumelos, pérolas e abrigo",
            "Esmeraldas, ouro, alimentos e comércio", "Lápis-lazúli, diamantes, pérolas e runas"};
    public static final int[] COLORS = {10873324, 10190932, 4231124, 4894563, 11957836,
            15689783, 10412010, 9989855, 16770721, 7559047, 14598500, 9592036};

    /**
     * Searches the twelve realms in order and returns the first realm whose configured ID matches.
     * -1 means the dimension is no realm, and callers treat that as refusal.
     */
    public static int index(int dimension) {
        for (int realm = 0; realm < 12; realm++) {
            if (dimension(realm) == dimension) return realm;
        }
        return -1;
    }

    /**
     * Realm 2 maps to realmDimensions[0] and realm 11 to realmDimensions[9]; indexes below 0 or
     * above 11 throw from the array.
     */
    public static int dimension(int realm) {
        return realm == 0 ? Settings.dimension :
                realm == 1 ? Settings.earthDimension : Settings.realmDimensions[realm - 2];
    }

    /**
     * Returns the element's position in DomainCatalog.ELEMENTS, or -1 when it is absent.
     */
    public static int index(String element) {
        return Arrays.asList(DomainCatalog.ELEMENTS).indexOf(element);
    }

    /**
     * Only realm 0 is shifted on x; every other realm is centred on x 0.
     */
    public static int origin(int realm) {
        return realm == 0 ? WindTerrain.ORIGIN_X : 0;
    }

    public static BlockPos arrival(int realm) {
        return new BlockPos(origin(realm), 82, -4);
    }

    /**
     * This lookup and the two below it build a fresh 12-entry array on each call and index it by
     * realm, so any realm outside 0..11 throws.
     */
    public static Biome biome(int realm) {
        return new Biome[]{Biomes.field_76770_e, Biomes.field_76770_e, Biomes.field_76771_b,
                Biomes.field_76767_f, Biomes.field_76772_c, Biomes.field_150589_Z,
                Biomes.field_76774_n, Biomes.field_76770_e, Biomes.field_150583_P,
                Biomes.field_150585_R, Biomes.field_150588_X, Biomes.field_76770_e}[realm];
    }

    public static Block wall(int realm) {
        return new Block[]{Blocks.field_150344_f, Blocks.field_150417_aV, Blocks.field_180397_cI,
                Blocks.field_150344_f, Blocks.field_150405_ch, Blocks.field_150385_bj,
                Blocks.field_150371_ca, Blocks.field_150417_aV, Blocks.field_150371_ca,
                Blocks.field_150417_aV, Blocks.field_150322_A,
                Blocks.field_185767_cT}[realm];
    }

    public static Block roof(int realm) {
        return new Block[]{Blocks.field_150476_ad, Blocks.field_150390_bg, Blocks.field_150390_bg,
                Blocks.field_150485_bF, Blocks.field_150400_ck, Blocks.field_150387_bl,
                Blocks.field_150370_cb, Blocks.field_150390_bg, Blocks.field_150370_cb,
                Blocks.field_150401_cl, Blocks.field_150372_bz, Blocks.field_185769_cV}[realm];
    }

    public static Vec3d fog(int realm) {
        int color = COLORS[realm];
        // Each channel is divided by 320 rather than 255, so a full channel of 255 gives about
        // 0.797 and a channel of 160 gives 0.5.
        return new Vec3d((color >> 16 & 255) / 320D, (color >> 8 & 255) / 320D, (color & 255) / 320D);
    }

    /**
     * Returns a ring by distance from (origin, 0) in steps of 1536 blocks, capped at 4: 3072
     * blocks out gives 2, and anything past 6144 gives 4.
     */
    public static int depth(int realm, int x, int z) {
        return Math.min(4, (int) (Math.hypot((double) x - origin(realm), z) / 1536.0D));
    }

    /**
     * An out-of-range part is clamped, so -5 returns {384, 0} and 9 returns {384, 384}.
     */
    public static int[] altar(int part) {
        return new int[][]{{384, 0}, {0, 384}, {384, 384}}
                [Math.max(0, Math.min(2, part))];
    }

    /**
     * Returns the first role whose altar, taken at y 82, lies within the 64 threshold of pos, or
     * -1 when none does.
     */
    public static int altarRole(BlockPos pos) {
        for (int role = 0; role < 3; role++) {
            int[] altar = altar(role);
            if (pos.func_177951_i(new BlockPos(altar[0], 82, altar[1])) < 64.0D) return role;
        }
        return -1;
    }
}
