/*
 * Persists one global campaign compound per world under a fixed saved-data name. Campaign and the
 * command read and change its state directly, and changes are saved only after markDirty.
 */
package br.sollevik;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

/** Estado global persistente da campanha do Panteão. */
public final class CampaignWorld extends WorldSavedData {
    private static final String NAME = "exo_pantheon_campaign";
    public NBTTagCompound state = new NBTTagCompound();

    public CampaignWorld() { super(NAME); }
    public CampaignWorld(String name) { super(name); }

    public static CampaignWorld get(World world) {
        // Loads the saved data, or creates it and registers it on first use, so later calls return
        // the same instance.
        CampaignWorld data = (CampaignWorld) world.func_175693_T().func_75742_a(CampaignWorld.class, NAME);
        if (data == null) {
            data = new CampaignWorld();
            world.func_175693_T().func_75745_a(NAME, data);
        }
        return data;
    }

    @Override public void func_76184_a(NBTTagCompound nbt) {
        // Reading copies the loaded tag, and writing copies state into the output tag, so the two
        // never share an object.
        state = nbt.func_74775_l("campaign").func_74737_b();
    }

    @Override public NBTTagCompound func_189551_b(NBTTagCompound nbt) {
        nbt.func_74782_a("campaign", state.func_74737_b());
        return nbt;
    }

    public boolean sealed(String real) { return state.func_74767_n("sealed_" + real); }
    /**
     * seal and flag mark the data dirty themselves. Direct changes to state must call markDirty.
     */
    public void seal(String real) { state.func_74757_a("sealed_" + real, true); func_76185_a(); }
    public void flag(String key) { state.func_74757_a(key, true); func_76185_a(); }
}
