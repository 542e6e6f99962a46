// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.RandomPositionGenerator: random walk targets near a creature, toward or away from a point, inside its home.
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator {
    public static Vec3d func_75463_a(EntityCreature entity, int xz, int y) { return find(entity, xz, y, null, false); }

    public static Vec3d func_75464_a(EntityCreature entity, int xz, int y, Vec3d toward) {
        return find(entity, xz, y, new Vec3d(toward.field_72450_a - entity.field_70165_t, toward.field_72448_b - entity.field_70163_u, toward.field_72449_c - entity.field_70161_v), false);
    }

    public static Vec3d func_75461_b(EntityCreature entity, int xz, int y, Vec3d awayFrom) {
        return find(entity, xz, y, new Vec3d(entity.field_70165_t - awayFrom.field_72450_a, entity.field_70163_u - awayFrom.field_72448_b, entity.field_70161_v - awayFrom.field_72449_c), false);
    }

    // getLandPos: a target on dry ground
    public static Vec3d func_191377_b(EntityCreature entity, int xz, int y) { return find(entity, xz, y, null, true); }

    // ten tries; a try is kept when it lies in the wanted direction, inside the home radius (when the creature is home) and, for land, not on water
    private static Vec3d find(EntityCreature entity, int xz, int y, Vec3d direction, boolean land) {
        Random rand = entity.func_70681_au();
        boolean home = entity.func_110175_bO() && entity.func_110173_bK();
        Vec3d best = null;
        float bestWeight = -99999.0F;
        for (int i = 0; i < 10; i++) {
            int dx = rand.nextInt(2 * xz + 1) - xz, dy = rand.nextInt(2 * y + 1) - y, dz = rand.nextInt(2 * xz + 1) - xz;
            if (direction != null && dx * direction.field_72450_a + dz * direction.field_72449_c < 0.0D) continue;
            BlockPos pos = new BlockPos((int) Math.floor(entity.field_70165_t) + dx, (int) Math.floor(entity.field_70163_u) + dy, (int) Math.floor(entity.field_70161_v) + dz);
            if (home && !entity.func_180485_d(pos)) continue;
            if (!entity.field_70170_p.func_175667_e(pos)) continue;
            if (land && entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151586_h) continue;
            float weight = entity.func_180484_a(pos);
            if (weight > bestWeight) { bestWeight = weight; best = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D); }
        }
        return best;
    }
}
