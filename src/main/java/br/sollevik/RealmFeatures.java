/*
 * Places one landmark structure per qualifying 96-block cell into a chunk being generated, for
 * realms 3 and above. Landmark positions come from a seeded hash of the cell, so every chunk
 * computes the same landmark. Each chunk writes only its own share of a landmark through
 * SettlementBuilder.put. Landmarks are skipped near the origin, inside towns, near trials, and
 * where RealmTerrain reports no natural ground.
 */
package br.sollevik;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.init.Blocks;
import net.minecraft.world.chunk.ChunkPrimer;

public final class RealmFeatures {
    public static void generate(ChunkPrimer primer, int chunkX, int chunkZ, int realm, long seed) {
        // Realms 0, 1 and 2 get no landmarks.
        if (realm < 3) return;
        // One landmark candidate per 96-block cell; the neighbouring cells are checked so landmarks can cross chunk borders.
        int cellX = Math.floorDiv(chunkX * 16, 96), cellZ = Math.floorDiv(chunkZ * 16, 96);
        for (int gx = cellX - 1; gx <= cellX + 1; gx++) for (int gz = cellZ - 1; gz <= cellZ + 1; gz++) {
            // Adding realm * 911 to the cell x gives each realm a different layout for the same
            // seed.
            long hash = WindTerrain.hash(gx + realm * 911, gz, seed + 774);
            // Only about one cell in three holds a landmark.
            if (Math.floorMod(hash, 3) != 0) continue;
            // The offset is 20 + 0..55, so the centre lies 20 to 75 blocks into the cell. A
            // landmark's 12-block reach therefore stays inside its own cell.
            int x = gx * 96 + 20 + Math.floorMod((int) hash, 56);
            int z = gz * 96 + 20 + Math.floorMod((int) (hash >>> 24), 56);
            // A landmark reaches 12 blocks and the chunk centre lies 8 from its edges, so centres
            // more than 28 away on either axis cannot touch this chunk.
            if (Math.abs(x - (chunkX * 16 + 8)) > 28 || Math.abs(z - (chunkZ * 16 + 8)) > 28 || Math.hypot(x, z) < 80 || SettlementPlan.town(realm, x, z, seed) || !TrialPlan.near(realm, seed, x, z).isEmpty()) continue;
            // A negative base means no natural ground at the centre, and the landmark is dropped.
            int base = RealmTerrain.natural(realm, x, z, seed);
            if (base < 0) continue;
            for (int dx = -12; dx <= 12; dx++) for (int dz = -12; dz <= 12; dz++) {
                if (realm == 3) {
                    // Realm 3 gets a 3x3 trunk 22 tall, topped by a canopy whose radius shrinks by
                    // 0.7 per layer, from under 11 at y+20 to under 7.5 at y+25.
                    if (Math.abs(dx) <= 1 && Math.abs(dz) <= 1) for (int y = 1; y <= 22; y++) put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, Blocks.field_150364_r);
                    if (Math.hypot(dx, dz) < 11) for (int y = 20; y <= 25; y++) if (Math.hypot(dx, dz) < 11 - (y - 20) * .7) SettlementBuilder.put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, Blocks.field_150362_t.func_176223_P().func_177226_a(BlockLeaves.field_176236_b, false));
                } else if (realm == 9) {
                    // Realm 9 gets a 3x3 stem 10 tall with a 13x13 cap at height 11.
                    if (Math.abs(dx) <= 1 && Math.abs(dz) <= 1) for (int y = 1; y < 11; y++) put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, Blocks.field_150420_aW);
                    if (Math.abs(dx) <= 6 && Math.abs(dz) <= 6) put(primer, chunkX, chunkZ, x + dx, base + 11, z + dz, Blocks.field_150420_aW);
                } else if (realm == 5 || realm == 7 || realm == 8 || realm == 11) {
                    double distance = Math.hypot(dx, dz);
                    if (distance < 4) {
                        // The cone is (4 - distance) times 5 in realm 5 and times 4 otherwise. At
                        // the centre that is 20 or 16, and at distance 2 it is 10 or 8.
                        int height = (int) ((4 - distance) * (realm == 5 ? 5 : 4));
                        for (int y = 1; y <= height; y++) put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, realm == 5 ? Blocks.field_150343_Z : realm == 7 ? Blocks.field_150339_S : realm == 8 ? Blocks.field_150371_ca : Blocks.field_185767_cT);
                        // Only the innermost columns, under 1.2 from the centre, get the capping
                        // block one above the cone.
                        if (distance < 1.2) put(primer, chunkX, chunkZ, x + dx, base + height + 1, z + dz, Blocks.field_180398_cJ);
                    }
                } else if (realm == 6) {
                    // Realm 6 gets two 3-wide pillars 12 tall at dx = ±7, joined by a beam across
                    // at height 12.
                    if (Math.abs(dx) == 7 && Math.abs(dz) <= 1) for (int y = 1; y <= 12; y++) put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, Blocks.field_150403_cj);
                    if (Math.abs(dx) <= 7 && Math.abs(dz) <= 1) put(primer, chunkX, chunkZ, x + dx, base + 12, z + dz, Blocks.field_150403_cj);
                } else if (realm == 4 || realm == 10) {
                    // Realms 4 and 10 get four corner posts 8 tall at (±8, ±8), with lintels along
                    // the z = ±8 sides at height 9.
                    if (Math.abs(dx) == 8 && Math.abs(dz) == 8) for (int y = 1; y <= 8; y++) put(primer, chunkX, chunkZ, x + dx, base + y, z + dz, realm == 10 ? Blocks.field_150322_A : Blocks.field_150417_aV);
                    if (Math.abs(dx) <= 8 && Math.abs(dz) == 8) put(primer, chunkX, chunkZ, x + dx, base + 9, z + dz, realm == 10 ? Blocks.field_150322_A : Blocks.field_150417_aV);
                }
            }
        }
    }

    private static void put(ChunkPrimer primer, int chunkX, int chunkZ, int x, int y, int z, Block block) {
        SettlementBuilder.put(primer, chunkX, chunkZ, x, y, z, block.func_176223_P());
    }
}
