/*
 * Moves a player into a realm dimension (Settings.dimension) or the earth dimension, and back out
 * again. go, visitForTest and earth each find the target world and load it through
 * DimensionManager when it is absent. Each then picks a standable block with safe and moves the
 * player with transfer, which hands a Placement to changeDimension. They share state in the
 * player's Progress compound. returnDim and returnPos hold the point a realm exit leads back to,
 * and travelAt holds a cooldown measured against dimension 0's world time. On outbound trips the
 * return point is written only after the move succeeds, so a failed move keeps the earlier one.
 */
package br.sollevik;

import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public final class Travel
{
    /**
     * Inside a realm this is the return trip, and site and stable are ignored. Otherwise site
     * picks one of three arrival points (0, 1 or 2), and the block above stable becomes the return
     * point.
     */
    public static boolean go(EntityPlayerMP player, int site, BlockPos stable)
    {
        if(player.func_184218_aH() || player.func_184207_aI()) return false;
        NBTTagCompound data = Progress.get(player);
        long now = player.func_184102_h().func_71218_a(0).func_82737_E();
        // Cooldown gate: each successful go sets travelAt to now + 100. A second call within 100
        // time units of dimension 0's world returns false.
        if(now < data.func_74763_f("travelAt")) return false;
        if(isRealm(player.field_71093_bK))
        {
            int dim = data.func_74764_b("returnDim") ? data.func_74762_e("returnDim") : 0;
            // A stored realm or an unregistered dimension is replaced by 0, so the return trip
            // never lands in another realm.
            if(isRealm(dim) || !DimensionManager.isDimensionRegistered(dim)) dim = 0;
            BlockPos back = data.func_74764_b("returnPos") ? BlockPos.func_177969_a(data.func_74763_f("returnPos")) : player.func_184102_h().func_71218_a(0).func_175694_M();
            WorldServer world = player.func_184102_h().func_71218_a(dim);
            if(world == null) { DimensionManager.initDimension(dim); world = player.func_184102_h().func_71218_a(dim); }
            if(world == null) return false;
            BlockPos safe = safe(world, back);
            // If the stored point yields no standable block, the player goes to dimension 0
            // instead. Its spawn point is tried first, then the position func_175672_r computes
            // from it.
            if(safe == null)
            {
                // fall back to the overworld spawn
                world = player.func_184102_h().func_71218_a(0);
                safe = safe(world, world.func_175694_M());
                if(safe == null) safe = safe(world, world.func_175672_r(world.func_175694_M()));
            }
            if(safe == null) return false;
            if(!transfer(player, world, safe)) return false;
            data.func_74772_a("travelAt", now + 100L);
            return true;
        }
        // Outbound gates: an ExoEvents record must exist, the pesquisa flag must be set, and the
        // player must hold at least one Content.KEY.
        if(ExoEvents.get(player) == null || !data.func_74767_n("pesquisa") || Transactions.count(player, Content.KEY) < 1) return false;
        if(site == 0)
        {
            // Site 0 also needs the invitation flag and no hostility with navegadores. Any site
            // other than 0, 1 or 2 is refused.
            if(!data.func_74767_n("invitation") || Progress.hostile(player, "navegadores")) return false;
        }
        else if(site != 1 && site != 2) return false;
        WorldServer world = player.func_184102_h().func_71218_a(Settings.dimension);
        if(world == null) { DimensionManager.initDimension(Settings.dimension); world = player.func_184102_h().func_71218_a(Settings.dimension); }
        if(world == null) return false;
        // Site 1 aims at (WindTerrain.ORIGIN_X, 82, 0), while sites 0 and 2 take their x from rows
        // 0 and 1 of WindTerrain.SITES.
        BlockPos target = site == 0 ? new BlockPos(WindTerrain.SITES[0][0], 82, -3) : site == 1 ? new BlockPos(WindTerrain.ORIGIN_X, 82, 0) : new BlockPos(WindTerrain.SITES[1][0], 82, 0);
        world.func_72863_F().func_186025_d(target.func_177958_n() >> 4, target.func_177952_p() >> 4);
        BlockPos safe = safe(world, target);
        if(safe == null) return false;
        // Both values are captured before transfer because the move changes the player's
        // dimension. The stored point is the block above stable, packed into a long.
        int home = player.field_71093_bK; long stableKey = stable.func_177984_a().func_177986_g();
        if(!transfer(player, world, safe)) return false;
        data.func_74768_a("returnDim", home); data.func_74772_a("returnPos", stableKey); data.func_74757_a("visited", true);
        // Arriving at site 2 costs 40 points of trono reputation.
        if(site == 2) Progress.reputation(player, "trono", -40);
        data.func_74772_a("travelAt", now + 100L); Campaign.refresh(player);
        return true;
    }

    /**
     * Sends the player to a fixed point near the realm origin with no key, flag, hostility or
     * cooldown check, and sets no cooldown.
     */
    public static boolean visitForTest(EntityPlayerMP player)
    {
        if(player.func_184218_aH() || player.func_184207_aI()) return false;
        WorldServer world = player.func_184102_h().func_71218_a(Settings.dimension);
        if(world == null) { DimensionManager.initDimension(Settings.dimension); world = player.func_184102_h().func_71218_a(Settings.dimension); }
        if(world == null) return false;
        BlockPos safe = safe(world, new BlockPos(WindTerrain.ORIGIN_X, 82, -4));
        if(safe == null) return false;
        NBTTagCompound data = Progress.get(player); int home = player.field_71093_bK; long stable = player.func_180425_c().func_177986_g();
        // When the player is already in the realm, they are repositioned in place and their motion
        // is zeroed, because transfer would call changeDimension for the current dimension.
        if(home == Settings.dimension) { player.field_71135_a.func_147364_a(safe.func_177958_n() + .5D, safe.func_177956_o(), safe.func_177952_p() + .5D, player.field_70177_z, 0F); player.field_70143_R = 0F; player.field_70181_x = 0D; player.field_70159_w = 0D; player.field_70179_y = 0D; }
        else if(!transfer(player, world, safe)) return false;
        // Here the return point is the player's own position. It is left unchanged when the trip
        // starts in the target dimension or in a realm, so an earlier exit point survives.
        if(home != Settings.dimension && !isRealm(home)) { data.func_74768_a("returnDim", home); data.func_74772_a("returnPos", stable); }
        return true;
    }

    public static boolean isRealm(int dimension) { return Realms.index(dimension) >= 0; }

    /**
     * skipGates bypasses the cooldown, key, flag and hostility checks. It also skips the visited
     * flag, the cooldown stamp, the reputation cost and Campaign.refresh.
     */
    public static boolean earth(EntityPlayerMP player, int site, BlockPos stable, boolean skipGates)
    {
        if(player.func_184218_aH() || player.func_184207_aI() || site < 0 || site > 2) return false;
        NBTTagCompound earth = EarthProgress.get(player), data = Progress.get(player);
        long now = player.func_184102_h().func_71218_a(0).func_82737_E();
        if(!skipGates)
        {
            ExoData core = ExoEvents.get(player);
            // With gates on, a player already in the earth dimension is refused, so the in-place
            // branch below is reached only with skipGates.
            if(now < data.func_74763_f("travelAt") || player.field_71093_bK == Settings.earthDimension || core == null || !data.func_74767_n("pesquisa") || Transactions.count(player, Content.EARTH_KEY) < 1) return false;
            if(site == 0 && (!earth.func_74767_n("invitation") || Progress.hostile(player, "canteiros"))) return false;
        }
        WorldServer world = player.func_184102_h().func_71218_a(Settings.earthDimension);
        if(world == null) { DimensionManager.initDimension(Settings.earthDimension); world = player.func_184102_h().func_71218_a(Settings.earthDimension); }
        if(world == null) return false;
        // Site 0 aims at (-64, 82, -3), while sites 1 and 2 share (0, 82, -4).
        BlockPos target = safe(world, site == 0 ? new BlockPos(-64, 82, -3) : new BlockPos(0, 82, -4));
        if(target == null) return false;
        int home = player.field_71093_bK; long stableKey = stable.func_177984_a().func_177986_g();
        if(home == Settings.earthDimension) { player.field_71135_a.func_147364_a(target.func_177958_n() + .5D, target.func_177956_o(), target.func_177952_p() + .5D, player.field_70177_z, 0F); player.field_70159_w = 0D; player.field_70181_x = 0D; player.field_70179_y = 0D; player.field_70143_R = 0F; }
        else if(!transfer(player, world, target)) return false;
        if(home != Settings.earthDimension && !isRealm(home)) { data.func_74768_a("returnDim", home); data.func_74772_a("returnPos", stableKey); }
        // Site 2 costs 40 points of trono_rocha reputation.
        if(!skipGates) { earth.func_74757_a("visited", true); data.func_74772_a("travelAt", now + 100L); if(site == 2) Progress.reputation(player, "trono_rocha", -40); Campaign.refresh(player); }
        return true;
    }

    /**
     * Returns false if changeDimension hands back another entity or leaves the player outside
     * world's dimension. On success the player is placed again at the centre of safe with pitch 0.
     */
    static boolean transfer(EntityPlayerMP player, WorldServer world, BlockPos safe)
    {
        Entity moved = player.changeDimension(world.field_73011_w.getDimension(), new Placement(world, safe));
        if(moved != player || player.field_71093_bK != world.field_73011_w.getDimension()) return false;
        player.field_71135_a.func_147364_a(safe.func_177958_n() + .5D, safe.func_177956_o(), safe.func_177952_p() + .5D, player.field_70177_z, 0F);
        player.field_70143_R = 0F;
        return true;
    }

    /**
     * Tries up to 50 candidates. For each rise from 0 to 9 it checks the base column, then x+1,
     * x-1, z+1 and z-1 at that height. It returns the first spot that passes func_175667_e, has y
     * from 2 to 250, has a solid material below, and passes func_175623_d at itself and one block
     * up. Example: base (10, 82, -3) tries (10,82,-3), (11,82,-3), (9,82,-3), (10,82,-2) and
     * (10,82,-4) before moving to y 83. It returns null when nothing fits.
     */
    public static BlockPos safe(WorldServer world, BlockPos base)
    {
        // Only the chunk holding base is requested, by chunk coordinates (x >> 4, z >> 4). The
        // neighbours at offset 1 may lie in another chunk.
        world.func_72863_F().func_186025_d(base.func_177958_n() >> 4, base.func_177952_p() >> 4);
        // search upward around the base for solid ground with two free blocks above
        for(int rise = 0; rise < 10; rise++)
            for(int[] spot : new int[][] {{0,0},{1,0},{-1,0},{0,1},{0,-1}})
            {
                BlockPos pos = base.func_177982_a(spot[0], rise, spot[1]);
                if(world.func_175667_e(pos) && pos.func_177956_o() >= 2 && pos.func_177956_o() <= 250 && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a() && world.func_175623_d(pos) && world.func_175623_d(pos.func_177984_a())) return pos;
            }
        return null;
    }

    /**
     * Teleporter used by transfer. It puts the entity at the centre of the stored block with the
     * yaw passed in, pitch 0 and zeroed motion fields. The other overrides return true or do
     * nothing and never call the base class.
     */
    private static final class Placement extends Teleporter
    {
        final BlockPos position;
        Placement(WorldServer world, BlockPos position) { super(world); this.position = position; }
        @Override public void func_180266_a(Entity entity, float yaw)
        {
            entity.func_70012_b(position.func_177958_n() + .5D, position.func_177956_o(), position.func_177952_p() + .5D, yaw, 0F);
            entity.field_70159_w = 0D; entity.field_70181_x = 0D; entity.field_70179_y = 0D;
        }
        @Override public boolean func_180620_b(Entity entity, float yaw) { func_180266_a(entity, yaw); return true; }
        @Override public boolean func_85188_a(Entity entity) { return true; }
        @Override public void func_85189_a(long time) {}
    }
}
