// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockOldLeaf: leaves of oak, spruce, birch and jungle.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockOldLeaf extends BlockLeaves {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176239_P = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class,
            Arrays.asList(BlockPlanks.EnumType.OAK, BlockPlanks.EnumType.SPRUCE, BlockPlanks.EnumType.BIRCH, BlockPlanks.EnumType.JUNGLE));

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176239_P, field_176236_b}); }
    /**
     * Ignores meta bit 4, which the real BlockOldLeaf reads as decayable being false: meta 12 here
     * gives oak leaves with check_decay and nothing more.
     */
    @Override public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176239_P, BlockPlanks.EnumType.func_176837_a(meta & 3)).func_177226_a(field_176236_b, (meta & 8) > 0);
    }
    @Override public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176239_P).func_176839_a() | (state.func_177229_b(field_176236_b) ? 8 : 0);
    }
}
