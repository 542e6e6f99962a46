// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockStairs: stairs of a model block, with their horizontal facing.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockStairs extends Block {
    public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;
    private final IBlockState modelState;

    public BlockStairs(IBlockState modelState) {
        super(modelState.func_185904_a());
        this.modelState = modelState;
        func_149711_c(modelState.func_177230_c().field_149782_v);
        func_149752_b(modelState.func_177230_c().field_149781_w / 3.0F);
    }

    public IBlockState modelState() { return modelState; }

    /**
     * Only facing is declared here, while the real BlockStairs also has half and shape properties
     * and keeps the top half in meta bit 4, which meta & 3 drops.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176309_a}); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176309_a, net.minecraft.util.EnumFacing.func_82600_a(5 - (meta & 3))); }
    @Override public int func_176201_c(IBlockState state) { return 5 - state.func_177229_b(field_176309_a).func_176745_a(); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
}
