// Stand-in for Minecraft 1.12.2 / Forge net.minecraft.world.WorldProvider: a dimension's generator, biomes, spawn, sky, fog and light table.
package net.minecraft.world;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.ChunkGeneratorFlat;
import net.minecraft.world.gen.IChunkGenerator;

public abstract class WorldProvider {
    protected World field_76579_a;
    protected BiomeProvider field_76578_c;
    protected boolean field_191067_f;
    protected final float[] field_76573_f = new float[16];
    private int dimensionId;

    /** registerWorld: binds the world, then init() and the light table. */
    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        func_76572_b();
        func_76556_a();
    }

    protected void func_76572_b() {
        field_191067_f = true;
        // One fixed biome everywhere, where Forge's provider takes its biome source from the world
        // type.
        field_76578_c = new BiomeProviderSingle(Biomes.field_76772_c);
    }

    protected void func_76556_a() {
        for (int i = 0; i <= 15; ++i) {
            float f = 1.0F - i / 15.0F;
            field_76573_f[i] = (1.0F - f) / (f * 3.0F + 1.0F);
        }
    }

    public abstract DimensionType func_186058_p();

    /**
     * Always flat here; the real provider picks the generator from the world type.
     */
    public IChunkGenerator func_186060_c() { return new ChunkGeneratorFlat(field_76579_a); }

    /** canCoordinateBeSpawn: grass at the surface there. */
    public boolean func_76566_a(int x, int z) {
        // No biome exempts a column from this check, unlike the real provider.
        BlockPos top = field_76579_a.func_175645_m(new BlockPos(x, 0, z));
        return field_76579_a.func_180495_p(top.func_177977_b()).func_177230_c() == Blocks.field_150349_c;
    }

    public float func_76563_a(long worldTime, float partialTicks) {
        int i = (int) (worldTime % 24000L);
        float f = (i + partialTicks) / 24000.0F - 0.25F;
        if (f < 0.0F) ++f;
        if (f > 1.0F) --f;
        float f1 = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0D) / 2.0D);
        return f + (f1 - f) / 3.0F;
    }

    public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
        float f = (float) Math.cos(celestialAngle * Math.PI * 2.0D) * 2.0F + 0.5F;
        f = Math.max(0.0F, Math.min(1.0F, f));
        return new Vec3d(0.7529412F * (f * 0.94F + 0.06F), 0.84705883F * (f * 0.94F + 0.06F), 1.0F * (f * 0.91F + 0.09F));
    }

    public boolean func_76569_d() { return true; }

    public boolean func_76567_e() { return true; }

    public float func_76571_f() { return 128.0F; }

    public boolean func_76568_b(int x, int z) { return false; }

    /** A fixed spawn coordinate, or null to use the world's spawn point. */
    public BlockPos func_177496_h() { return null; }

    public int getDimension() { return dimensionId; }

    public void setDimension(int dimension) { this.dimensionId = dimension; }
}
