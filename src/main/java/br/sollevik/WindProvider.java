/*
 * Supplies the wind dimension type and one WindGenerator per call, bound to this provider's world.
 * It also sets up a single-biome provider. Spawn, sky colour and one more time-dependent value are
 * constants independent of time and partial tick.
 */
package br.sollevik;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;

/** Wind dimension: a single biome, fixed sky colour and a fixed spawn point. */
public final class WindProvider extends WorldProvider {

    @Override
    protected void func_76572_b() {
        // Every position reports the same biome that WindGenerator writes into chunk biome arrays.
        this.field_76578_c = new BiomeProviderSingle(Biomes.field_76770_e);
        this.field_191067_f = true;
    }

    @Override
    public DimensionType func_186058_p() {
        return PantheonMod.WIND;
    }

    @Override
    public IChunkGenerator func_186060_c() {
        return new WindGenerator(this.field_76579_a);
    }

    @Override
    public boolean func_76567_e() {
        return false;
    }

    @Override
    public boolean func_76569_d() {
        return true;
    }

    @Override
    public boolean func_76566_a(final int x, final int z) {
        // Accepts columns within 9 blocks of the origin on each axis. The z test against 0 matches
        // ORIGIN_Z, which is 0.
        return Math.abs(x - WindTerrain.ORIGIN_X) < 10 && Math.abs(z) < 10;
    }

    @Override
    public BlockPos func_177496_h() {
        // Spawn is at y 83, one above the y-82 portal station.
        return new BlockPos(WindTerrain.ORIGIN_X, 83, WindTerrain.ORIGIN_Z);
    }

    @Override
    public Vec3d func_76562_b(final float angle, final float tick) {
        return new Vec3d(0.66, 0.80, 0.88);
    }

    @Override
    public float func_76563_a(final long time, final float tick) {
        return 0.16F;
    }

    @Override
    public float func_76571_f() {
        return 120.0F;
    }

    @Override
    public boolean func_76568_b(final int x, final int z) {
        return false;
    }
}
