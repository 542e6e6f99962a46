// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockLeaves: leaves with their check_decay flag.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockLeaves extends Block {
    public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");

    public BlockLeaves() { super(Material.field_151584_j); func_149711_c(0.2F); func_149713_g(1); }

    /**
     * Only check_decay is declared here, while the real leaves also carry a decayable property.
     */
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[]{field_176236_b}); }
    @Override public boolean func_149662_c(IBlockState state) { return false; }
}
