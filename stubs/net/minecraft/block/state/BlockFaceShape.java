// Stand-in for Minecraft 1.12.2 net.minecraft.block.state.BlockFaceShape: the shape a block shows on one face.
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID, BOWL, CENTER_SMALL, MIDDLE_POLE_THIN, CENTER, MIDDLE_POLE, CENTER_BIG, MIDDLE_POLE_THICK, UNDEFINED
}
