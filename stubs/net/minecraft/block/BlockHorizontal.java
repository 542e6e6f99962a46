// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockHorizontal: blocks facing one of the four horizontal directions.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;

public abstract class BlockHorizontal extends Block {
    public static final PropertyDirection field_185512_D = PropertyDirection.func_177712_a("facing", PropertyDirection.HORIZONTAL);

    protected BlockHorizontal(Material material) { super(material); }
}
