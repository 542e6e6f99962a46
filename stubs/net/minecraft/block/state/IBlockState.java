// Stand-in for Minecraft 1.12.2 net.minecraft.block.state.IBlockState: a block with property values; the behaviour asks the block.
package net.minecraft.block.state;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Declares only property reading and changing, the block, the material, one opacity test and two
 * bounding boxes, a small part of what Minecraft's IBlockState offers.
 */
public interface IBlockState {
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);
    Block func_177230_c();

    Material func_185904_a();
    boolean func_185914_p();
    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);
    @Nullable AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);
}
