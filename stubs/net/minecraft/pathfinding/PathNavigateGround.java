// Stand-in for Minecraft 1.12.2 net.minecraft.pathfinding.PathNavigateGround: the walking navigator with its door and swimming options.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
    private boolean canSwim, breakDoors;

    public PathNavigateGround(EntityLiving entity, World world) { super(entity, world); }

    public void func_179693_d(boolean value) { canSwim = value; }
    public void func_179688_b(boolean value) { breakDoors = value; }

    @Override protected boolean canSwim() { return canSwim; }
}
