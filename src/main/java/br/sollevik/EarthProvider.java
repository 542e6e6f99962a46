/*
 * Configures the Earth dimension. It uses a single fixed biome and a terrain generator built from
 * this world with the value 1. Spawn sits above the terrain origin, the fog colour is constant and
 * the light table is raised. The coordinate check returns true only when both coordinates are
 * within 9 of the origin.
 */
package br.sollevik;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

/** Terra: bioma único, cor de névoa fixa e luz mínima elevada. */
public final class EarthProvider extends WorldProvider {
    @Override protected void func_76572_b() {
        field_76578_c = new BiomeProviderSingle(Biomes.field_150580_W);
        field_191067_f = false;
    }
    @Override public DimensionType func_186058_p() { return PantheonMod.EARTH; }
    @Override public IChunkGenerator func_186060_c() { return new RealmGenerator(field_76579_a, 1); }
    @Override public boolean func_76567_e() { return false; }
    @Override public boolean func_76569_d() { return true; }
    @Override public boolean func_76566_a(int x, int z) {
        return Math.abs(x - EarthTerrain.ORIGIN_X) < 10 && Math.abs(z - EarthTerrain.ORIGIN_Z) < 10;
    }
    /**
     * The fixed height of 83 is two above the level 81 that EarthTerrain.height flattens sites to.
     */
    @Override public BlockPos func_177496_h() { return new BlockPos(EarthTerrain.ORIGIN_X, 83, EarthTerrain.ORIGIN_Z); }
    /**
     * Both arguments are ignored, so the fog colour never changes over time.
     */
    @Override public Vec3d func_76562_b(float angle, float partial) { return new Vec3d(0.64, 0.59, 0.47); }
    @Override public float func_76563_a(long time, float partial) { return super.func_76563_a(time, partial); }
    @Override public float func_76571_f() { return 120.0F; }
    @Override public boolean func_76568_b(int x, int z) { return false; }
    @Override protected void func_76556_a() {
        super.func_76556_a();
        // Eleva o piso da tabela de luz para 0.18 mantendo o teto.
        for (int i = 0; i < 16; i++) field_76573_f[i] = 0.18F + 0.82F * field_76573_f[i];
    }
}
