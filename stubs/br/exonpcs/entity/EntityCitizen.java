// Stand-in for the companion mod exonpcs's br.exonpcs.entity.EntityCitizen: a faction resident with identity, role and profession.
package br.exonpcs.entity;

import br.exonpcs.Factions;
import br.exonpcs.ResidentIdentity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityCitizen extends EntityCreature {
    public static final class Variation {
        /** 0 none, 1 to 3 the profession (ferreiro, alquimista, encantador). */
        public final int profession;
        Variation(int profession) { this.profession = profession; }
    }

    private ResidentIdentity identity = new ResidentIdentity("companhia", "mundo", "humano", 1, new int[]{5, 5, 5, 5});
    private int role = 2, rank = 1;
    private Variation variation = new Variation(0);
    private String key = "";

    public EntityCitizen(World world) {
        super(world);
        func_110163_bv();
    }

    /** Host-internal: set once by FactionApi.resident. */
    public void setup(ResidentIdentity identity, int role, int profession, int rank, String key) {
        this.identity = identity; this.role = role; this.variation = new Variation(profession); this.rank = rank; this.key = key;
    }

    public ResidentIdentity identity() { return identity; }
    /** 0 artisan, 1 trader, 2 traveller, 3 defender. */
    public int role() { return role; }
    public Variation variation() { return variation; }
    public int rank() { return rank; }
    public String key() { return key; }

    @Override protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 0.55D));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.45D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    /** A player who hurts a resident loses 10 reputation with its faction. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        boolean hurt = super.func_70097_a(source, amount);
        if (hurt && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer)
            Factions.change((EntityPlayer) source.func_76346_g(), identity.faction, -10);
        return hurt;
    }

    @Override public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("identity", identity.write());
        tag.func_74768_a("role", role); tag.func_74768_a("profession", variation.profession);
        tag.func_74768_a("rank", rank); tag.func_74778_a("residentKey", key);
    }

    @Override public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b("identity")) identity = ResidentIdentity.read(tag.func_74775_l("identity"));
        role = tag.func_74762_e("role"); variation = new Variation(tag.func_74762_e("profession"));
        rank = Math.max(1, tag.func_74762_e("rank")); key = tag.func_74779_i("residentKey");
    }
}
