// Stand-in for Minecraft 1.12.2 net.minecraft.util.Mirror: flipping across the X or Z axis.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The rotation that has the same effect as this mirror on the given facing. */
    public Rotation func_185800_a(EnumFacing facing) {
        if (this == LEFT_RIGHT && (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH)) return Rotation.CLOCKWISE_180;
        if (this == FRONT_BACK && (facing == EnumFacing.WEST || facing == EnumFacing.EAST)) return Rotation.CLOCKWISE_180;
        return Rotation.NONE;
    }
}
