// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockDoor: a two-block door with facing and half.
package net.minecraft.block;

import java.util.Locale;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDoor extends Block {
    public static final PropertyDirection field_176520_a = BlockHorizontal.field_185512_D;
    public static final PropertyEnum<EnumDoorHalf> field_176523_O = PropertyEnum.func_177709_a("half", EnumDoorHalf.class);

    public BlockDoor(Material material) { super(material); }

    /**
     * Only facing and half are declared here, while the real BlockDoor also has open, hinge and
     * powered properties.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176520_a, field_176523_O}); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }

    public enum EnumDoorHalf implements IStringSerializable {
        UPPER, LOWER;
        @Override public String func_176610_l() { return this == UPPER ? "upper" : "lower"; }
        @Override public String toString() { return name().toLowerCase(Locale.ROOT); }
    }
}
