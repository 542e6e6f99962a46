// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockOldLog: logs of oak, spruce, birch and jungle.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockOldLog extends Block {
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class,
            Arrays.asList(BlockPlanks.EnumType.OAK, BlockPlanks.EnumType.SPRUCE, BlockPlanks.EnumType.BIRCH, BlockPlanks.EnumType.JUNGLE));

    public BlockOldLog() { super(Material.field_151575_d); func_149711_c(2.0F); }

    /**
     * Only the variant is declared here, while the real BlockOldLog also has an axis property
     * stored in meta bits 4 and 8, which meta & 3 drops.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176301_b}); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.func_176837_a(meta & 3)); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176301_b).func_176839_a(); }
    @Override public int func_180651_a(IBlockState state) { return func_176201_c(state); }
}
