// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockCrops: a crop with its age 0-7.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockCrops extends Block {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockCrops() { super(Material.field_151585_k); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176488_a}); }
    /**
     * Masks meta with 7, so meta 9 gives age 1, while the real BlockCrops passes meta on unmasked
     * to its age property.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176488_a, meta & 7); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176488_a); }
}
