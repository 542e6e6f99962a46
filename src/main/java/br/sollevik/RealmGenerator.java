/*
 * Generates chunks for a realm dimension. Realm 2 is handed to WaterWorld and gets no trees,
 * features or portal. For other realms, column heights come from Landscape, using the settlements
 * and trials near the chunk centre. Each column is filled with layered blocks, or with a hollow
 * shell in realm 1. Small trees, landmarks and regional settlements are then stamped on, with the
 * portal and forge written last. All randomness comes from the world seed through hashes, so
 * regenerating a chunk gives the same blocks.
 */
package br.sollevik;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.IChunkGenerator;

public final class RealmGenerator implements IChunkGenerator {
    private final World world;
    private final int realm;

    public RealmGenerator(World world, int realm) { this.world = world; this.realm = realm; }

    @Override
    public Chunk func_185932_a(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        long seed = world.func_72905_C();
        // Realm 2 returns early, so none of the later steps (trees, RealmFeatures, settlements,
        // portal, forge) apply there.
        if (realm == 2) {
            WaterWorld.generate(primer, chunkX, chunkZ, seed);
            Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
            Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(Realms.biome(realm)));
            chunk.func_76603_b();
            return chunk;
        }
        int[][] heights = new int[16][16];
        // Trials and settlements are looked up once, around the chunk centre, and shared by all
        // 256 columns.
        List<TrialPlan> trials = TrialPlan.near(realm, seed, chunkX * 16 + 8, chunkZ * 16 + 8);
        List<SettlementPlan> settlements = SettlementPlan.near(realm, chunkX * 16 + 8, chunkZ * 16 + 8, seed);
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            int worldX = chunkX * 16 + x, worldZ = chunkZ * 16 + z;
            int height = Landscape.height(realm, worldX, worldZ, seed, settlements, trials);
            heights[x][z] = height;
            if (realm == 1) {
                for (int y = 0; y <= 190; y++) {
                    // In realm 1 a cell is hollow between the floor height and the Landscape
                    // ceiling, and solid outside that range.
                    boolean hollow = y > height && y < Landscape.ceiling(worldX, worldZ, seed);
                    // Away from the origin, towns and trials, low noise closes the gap for a whole
                    // column, leaving solid pillars between floor and ceiling.
                    if (Math.hypot(worldX, worldZ) > 120 && !townAt(settlements, worldX, worldZ) && trials.isEmpty() && RealmTerrain.noise(worldX, worldZ, 48, seed + 193) < .14) hollow = false;
                    primer.func_177855_a(x, y, z, y == 0 || y == 190 ? Blocks.field_150357_h.func_176223_P() : hollow ? Blocks.field_150350_a.func_176223_P() : y == height ? Blocks.field_150348_b.func_176223_P() : ore(WindTerrain.hash(worldX, y * 257 + worldZ, seed), y));
                }
                // Realm 1 columns skip the normal layering and the per-realm surface extras below.
                continue;
            }
            // A negative height leaves the column empty.
            if (height < 0) continue;
            // This uses a 12-block margin beyond the settlement radius, wider than townAt, so
            // surface decoration also stops just outside towns.
            boolean town = settlements.stream().anyMatch(plan -> Math.abs(worldX - plan.x) < plan.radius() + 12 && Math.abs(worldZ - plan.z) < plan.radius() + 12);
            int bottom = RealmTerrain.bottom(realm, worldX, worldZ, height, seed);
            for (int y = bottom; y <= height; y++) {
                long hash = WindTerrain.hash(worldX, y * 257 + worldZ, seed);
                // Caves only form from y 9 up to 8 below the surface, leaving a solid floor and
                // crust.
                boolean cave = y > 8 && y < height - 7 && RealmTerrain.noise(worldX + y * 9, worldZ - y * 7, 32, seed + 23) < .18;
                // Layers are chosen in this order: the fixed block at y 0, the surface block at
                // height, three soil layers beneath it, then cave or ore.
                primer.func_177855_a(x, y, z, y == 0 ? Blocks.field_150357_h.func_176223_P() : y == height ? surface(worldX, worldZ, seed, town) : y > height - 4 ? Blocks.field_150346_d.func_176223_P() : cave ? Blocks.field_150350_a.func_176223_P() : ore(hash, y));
            }
            // Realm 5 floods every column lower than 52 with a fixed block up to y 52.
            if (realm == 5 && height < 52) for (int y = height + 1; y <= 52; y++) primer.func_177855_a(x, y, z, Blocks.field_150353_l.func_176223_P());
            // Snow lies above the flat arrival ring (y 81), so the infiltration and war arrival at
            // (0, 82, -4) keeps the free space Travel.safe needs.
            if (realm == 6 && height > 81 && !town) primer.func_177855_a(x, height + 1, z, Blocks.field_150431_aC.func_176223_P());
            // About one column in 47 in realm 9 gets a block placed on its surface, outside towns.
            if (realm == 9 && Math.floorMod(WindTerrain.hash(worldX, worldZ, seed), 47) == 0 && !town) primer.func_177855_a(x, height + 1, z, Blocks.field_150337_Q.func_176223_P());
        }
        // A per-chunk seed makes the tree positions the same every time the chunk is generated.
        Random random = new Random(WindTerrain.hash(chunkX, chunkZ, seed + realm));
        // Realm 3 tries 6 trees per chunk, and other realms try 2.
        for (int tree = 0; tree < (realm == 3 ? 6 : 2); tree++) {
            // Positions 4 to 11 keep the 5x5 flatness check inside the 16x16 heights array.
            int x = 4 + random.nextInt(8), z = 4 + random.nextInt(8);
            int worldX = chunkX * 16 + x, worldZ = chunkZ * 16 + z;
            int base = heights[x][z];
            // Trees need a surface between 73 and 140, must be outside towns and at least 50 from
            // the origin, and are never placed in realms 1, 5, 7 or 11.
            if (base < 73 || base > 140 || SettlementPlan.town(realm, worldX, worldZ, seed) || Math.hypot(worldX, worldZ) < 50 || realm == 1 || realm == 5 || realm == 7 || realm == 11) continue;
            boolean flat = true;
            // Any column in the 5x5 area differing by more than 3 from the centre height cancels
            // the tree.
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) if (Math.abs(heights[x + dx][z + dz] - base) > 3) flat = false;
            if (!flat) continue;
            for (int y = 3; y <= 6; y++) for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) if (Math.abs(dx) + Math.abs(dz) < 4) primer.func_177855_a(x + dx, base + y, z + dz, Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, false));
            // The trunk is written after the leaf diamond, so it replaces leaves at heights 3 to
            // 5.
            for (int y = 1; y <= 5; y++) primer.func_177855_a(x, base + y, z, Blocks.field_150364_r.func_176223_P());
        }
        if (realm == 1) CavernCommunities.generate(primer, chunkX, chunkZ);
        RealmFeatures.generate(primer, chunkX, chunkZ, realm, seed);
        SettlementBuilder.regional(primer, chunkX, chunkZ, realm, seed);
        // The portal at (0, 82, 0) and the forge at (8, 82, 0) are written after settlements and
        // features, so they overwrite anything there.
        SettlementBuilder.put(primer, chunkX, chunkZ, 0, 82, 0, Content.PORTAL.func_176223_P());
        SettlementBuilder.put(primer, chunkX, chunkZ, 8, 82, 0, Content.FORGE.func_176223_P());
        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        // Every column gets the single biome Realms assigns to this realm.
        Arrays.fill(chunk.func_76605_m(), (byte) Biome.func_185362_a(Realms.biome(realm)));
        chunk.func_76603_b();
        return chunk;
    }

    private boolean townAt(List<SettlementPlan> plans, int x, int z) {
        // Unlike the town check in generation, this uses the bare radius with no margin.
        for (SettlementPlan plan : plans) if (Math.abs(x - plan.x) < plan.radius() && Math.abs(z - plan.z) < plan.radius()) return true;
        return false;
    }

    private IBlockState surface(int x, int z, long seed, boolean town) {
        // Surface variation applies only outside towns and beyond 100 blocks from the origin.
        // Otherwise the Landscape surface for the natural terrain is used.
        if (!town && Math.hypot(x, z) > 100) {
            double noise = RealmTerrain.noise(x, z, 64, seed + 12);
            if (realm == 5 && noise < .15) return Blocks.field_150343_Z.func_176223_P();
            if (realm == 6 && noise < .30) return Blocks.field_150403_cj.func_176223_P();
            if (realm == 2) return Blocks.field_150354_m.func_176223_P();
        }
        return Landscape.surface(realm, Landscape.natural(realm, x, z, seed)).func_176223_P();
    }

    private IBlockState ore(long hash, int y) {
        // The value falls in 0 to 996. Realm-specific ores take values under 18 first. The shared
        // table then follows, where value 31 counts only below y 60, and realm fillers apply below
        // 70. For example, value 40 gives realm 6 its filler block but gives realm 3 the default
        // block.
        int value = (int) Math.floorMod(hash, 997L);
        if (realm == 10 && value < 18) return (value < 12 ? Blocks.field_150352_o : Blocks.field_150412_bA).func_176223_P();
        if (realm == 7 && value < 18) return Blocks.field_150450_ax.func_176223_P();
        if (realm == 11 && value < 18) return (value < 14 ? Blocks.field_150369_x : Blocks.field_150482_ag).func_176223_P();
        return (value < 12 ? Blocks.field_150365_q : value < 22 ? Blocks.field_150366_p : value < 26 ? Blocks.field_150352_o : value < 29 ? Blocks.field_150450_ax : value < 31 ? Blocks.field_150369_x : value == 31 && y < 60 ? Blocks.field_150482_ag : value == 32 ? Blocks.field_150412_bA : realm == 5 && value < 70 ? Blocks.field_150343_Z : realm == 6 && value < 70 ? Blocks.field_150403_cj : realm == 8 && value < 70 ? Blocks.field_150371_ca : realm == 9 && value < 70 ? Blocks.field_150343_Z : realm == 11 && value < 70 ? Blocks.field_185767_cT : realm == 2 && value < 70 ? Blocks.field_180397_cI : Blocks.field_150348_b).func_176223_P();
    }

    /**
     * Population, structure recreation and spawning are all no-ops, so this generator adds no
     * creature spawns or structure lookups.
     */
    @Override public void func_185931_b(int chunkX, int chunkZ) {}
    @Override public boolean func_185933_a(Chunk chunk, int x, int z) { return false; }
    @Override public List<Biome.SpawnListEntry> func_177458_a(EnumCreatureType type, BlockPos pos) { return Collections.emptyList(); }
    @Nullable @Override public BlockPos func_180513_a(World world, String name, BlockPos pos, boolean start) { return null; }
    @Override public void func_180514_a(Chunk chunk, int x, int z) {}
    @Override public boolean func_193414_a(World world, String name, BlockPos pos) { return false; }
}
