/*
 * A block entity holding one flag, spent, which is written to its saved compound under "spent" and
 * read back when the entity loads.
 */
package br.sollevik;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public final class StationTile extends TileEntity {
    public boolean spent;

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74757_a("spent", spent);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        spent = compound.func_74767_n("spent");
    }

}
