/*
 * Sets up a realm dimension: one biome, a RealmGenerator, fixed spawn and arrival points,
 * realm-specific fog, sky angle, cloud height and raised minimum light. Every setting goes through
 * realm(), which clamps the index to at least 2.
 */
package br.sollevik;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

/** World provider of a realm dimension: a single biome, its own generator, fog, celestial angle and light. */
public final class RealmProvider extends WorldProvider {
    /**
     * Example: an index of -1 or 1 becomes 2, so REALM_TYPES[realm() - 2] never reads below index
     * 0.
     */
    private int realm() { return Math.max(2, Realms.index(getDimension())); }

    @Override protected void func_76572_b() {
        field_76578_c = new BiomeProviderSingle(Realms.biome(realm()));
        field_191067_f = true;
    }

    @Override public DimensionType func_186058_p() { return PantheonMod.REALM_TYPES[realm() - 2]; }
    @Override public IChunkGenerator func_186060_c() { return new RealmGenerator(field_76579_a, realm()); }
    @Override public boolean func_76567_e() { return false; }
    @Override public boolean func_76569_d() { return true; }
    @Override public BlockPos func_177496_h() { return Realms.arrival(realm()); }

    /**
     * Accepts only columns within 7 blocks of the origin on both axes.
     */
    @Override public boolean func_76566_a(int x, int z) { return Math.abs(x) < 8 && Math.abs(z) < 8; }

    @Override public Vec3d func_76562_b(float angle, float partialTick) { return Realms.fog(realm()); }
    @Override public float func_76563_a(long time, float partialTick) {
        // Realms 9 and 8 return a fixed angle, so their sky does not move with time.
        return realm() == 9 ? 0.55F : realm() == 8 ? 0.18F : super.func_76563_a(time, partialTick);
    }
    @Override public float func_76571_f() { return realm() == 11 ? 180.0F : 140.0F; }

    @Override protected void func_76556_a() {
        super.func_76556_a();
        /* Raise the lower end of the brightness table to a per-realm minimum. */
        float floor = realm() == 2 ? 0.25F : realm() == 9 ? 0.1F : 0.04F;
        // Linear remap: with floor 0.25 a dark entry of 0 becomes 0.25 and full light 1 stays 1.
        for (int i = 0; i <= 15; ++i) field_76573_f[i] = floor + (1.0F - floor) * field_76573_f[i];
    }
}
