// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockLadder: a ladder on a wall, with its horizontal facing.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockLadder extends Block {
    public static final PropertyDirection field_176382_a = PropertyDirection.func_177712_a("facing", PropertyDirection.HORIZONTAL);

    public BlockLadder() { super(Material.field_151594_q); }

    /**
     * Unlike the real BlockLadder, this stub does not override the opaque-cube and full-cube
     * checks, which return false there.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176382_a}); }
    @Override public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        return func_176223_P().func_177226_a(field_176382_a, facing.isHorizontal() ? facing : EnumFacing.NORTH);
    }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176382_a).func_176745_a(); }
}
