// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockColored: a block in the sixteen dye colours (wool).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;

public class BlockColored extends Block {
    public static final PropertyEnum<EnumDyeColor> field_176581_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);

    /**
     * Minecraft's constructor also sets a white default state and the building-blocks creative
     * tab; this stub does neither.
     */
    public BlockColored(Material material) { super(material); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176581_a}); }
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176581_a, EnumDyeColor.func_176764_b(meta)); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176581_a).func_176765_a(); }
    @Override public int func_180651_a(IBlockState state) { return func_176201_c(state); }
}
