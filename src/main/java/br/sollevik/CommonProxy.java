/*
 * Proxy whose init and display hooks do nothing.
 */
package br.sollevik;

import net.minecraft.nbt.NBTTagCompound;

public class CommonProxy {
    public void init() {}
    public void display(NBTTagCompound summary) {}
}
