// Stand-in for Minecraft 1.12.2 net.minecraft.block.state.IBlockState: a block with property values; the behaviour asks the block.
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Collection<IProperty<?>> func_177227_a();
    Map<IProperty<?>, Comparable<?>> func_177228_b();
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);
    Block func_177230_c();

    Material func_185904_a();
    boolean func_185913_b();
    boolean func_185914_p();
    boolean func_185917_h();
    int func_185891_c();
    int func_185906_d();
    float func_185887_b(World world, BlockPos pos);
    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);
    @Nullable AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);
    void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, @Nullable Entity entity, boolean actual);
    BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing facing);
    IBlockState func_185907_a(Rotation rotation);
    IBlockState func_185902_a(Mirror mirror);
}
