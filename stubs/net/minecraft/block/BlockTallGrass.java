// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockTallGrass: dead bush, grass or fern plant.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockTallGrass extends Block {
    public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.func_177709_a("type", EnumType.class);

    public BlockTallGrass() { super(Material.field_151582_l); }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176497_a}); }
    /**
     * Wraps meta with floorMod, so meta 4 gives grass, while the real BlockTallGrass maps any meta
     * outside 0 to 2 to dead bush.
     */
    @Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176497_a, EnumType.values()[Math.floorMod(meta, 3)]); }
    @Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176497_a).ordinal(); }

    public enum EnumType implements IStringSerializable {
        DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

        private final String name;
        EnumType(String name) { this.name = name; }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }
}
