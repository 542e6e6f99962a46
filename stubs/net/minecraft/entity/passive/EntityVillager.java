// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityVillager: a villager with a profession (no trading screen here).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {
    private int profession;

    public EntityVillager(World world) { this(world, 0); }

    public EntityVillager(World world, int profession) {
        super(world);
        func_70938_b(profession);
        func_70105_a(0.6F, 1.95F);
        ((PathNavigateGround) func_70661_as()).func_179688_b(true);
        func_98053_h(true);
    }

    /**
     * Minecraft's villager also has tasks for trading, doors, going indoors, mating and following
     * golems, none of which are set up here.
     */
    @Override protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        // Flees every EntityMob, creepers and skeletons included; Minecraft's villager flees only
        // zombies, evokers, vindicators and vexes.
        field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity<EntityMob>(this, EntityMob.class, 8.0F, 0.6D, 0.6D));
        field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 0.6D));
        field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 3.0F, 1.0F));
        field_70714_bg.func_75776_a(9, new EntityAIWanderAvoidWater(this, 0.6D));
        field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
    }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    @Override protected boolean func_70692_ba() { return false; }

    public void func_70938_b(int value) { profession = value; }

    // processInteract: a living grown villager takes a plain click (trading is not part of this host)
    @Override public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return func_70089_S() && !func_70631_g_() && !player.func_70093_af();
    }

    @Override public EntityVillager func_90011_a(EntityAgeable partner) { return new EntityVillager(field_70170_p); }

    @Override public void func_70014_b(NBTTagCompound nbt) { super.func_70014_b(nbt); nbt.func_74768_a("Profession", profession); }
    @Override public void func_70037_a(NBTTagCompound nbt) { super.func_70037_a(nbt); func_70938_b(nbt.func_74762_e("Profession")); }
}
