/*
 * Builds a villager-based inhabitant that belongs to one of three factions and never produces a
 * child. Faction and appearance are kept in synced data parameters and reduced mod 3 and mod 8 on
 * read. initialize seeds a generator from position, world seed and spawn key, so the same spot and
 * key always give the same appearance. A main-hand use on the server opens a screen through
 * Network. Player damage costs that player 25 reputation with the faction. Faction, appearance,
 * key and home are saved and restored.
 */
package br.sollevik;

import java.util.Random;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Habitante ligado a uma de três facções; abre sua interface ao ser usado com a mão principal. */
public final class EntityEnvoy extends EntityVillager
{
    private static final DataParameter<Integer> FACTION = EntityDataManager.func_187226_a(EntityEnvoy.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> LOOK = EntityDataManager.func_187226_a(EntityEnvoy.class, DataSerializers.field_187192_b);
    /**
     * An empty key means none was given; spawnKey() then falls back to "envoy_" plus the faction
     * index.
     */
    private String spawnKey = "";

    public EntityEnvoy(World world)
    {
        super(world);
        func_110163_bv();
        func_70938_b(1);
    }

    @Override protected void func_70088_a()
    {
        super.func_70088_a();
        field_70180_af.func_187214_a(FACTION, 0);
        field_70180_af.func_187214_a(LOOK, 0);
    }

    @Override protected void func_184651_r()
    {
        // Lower numbers take precedence: swimming, then panic, then avoiding monsters within 7
        // blocks, then returning toward home, wandering and watching players.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 0.75D));
        field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity<>(this, EntityMob.class, 7.0F, 0.65D, 0.85D));
        field_70714_bg.func_75776_a(3, new EntityAIMoveTowardsRestriction(this, 0.55D));
        field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.45D));
        field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
    }

    /**
     * Returning null means breeding never creates a child.
     */
    @Override public EntityVillager func_90011_a(EntityAgeable partner) { return null; }
    /**
     * floorMod keeps the index in 0 to 2 even if a negative or larger value was synced.
     */
    public int factionIndex() { return Math.floorMod(field_70180_af.func_187225_a(FACTION), 3); }
    public int appearance() { return Math.floorMod(field_70180_af.func_187225_a(LOOK), 8); }
    /**
     * The Earth dimension uses its own faction names and every other dimension uses the default
     * list. Both arrays are indexed by 0 to 2.
     */
    public String faction() { return (field_70170_p.field_73011_w.getDimension() == Settings.earthDimension ? Rules.EARTH_FACTIONS : Rules.FACTIONS)[factionIndex()]; }
    public String spawnKey() { return spawnKey.isEmpty() ? "envoy_" + factionIndex() : spawnKey; }

    public void initialize(int index){initialize(index,"",true);}

    public void initialize(int index, String key, boolean displayFaction)
    {
        field_70180_af.func_187227_b(FACTION, Math.floorMod(index, 3));
        spawnKey = key;
        // Adding key.hashCode gives envoys at the same spot different rolls for different keys.
        // The appearance is drawn first, so this draw order fixes the later draws.
        Random roll = new Random(WindTerrain.hash(func_180425_c().func_177958_n(), func_180425_c().func_177952_p(), field_70170_p.func_72905_C()) + key.hashCode());
        field_70180_af.func_187227_b(LOOK, roll.nextInt(8));
        // The name comes from br.exonpcs.NpcNames when that class and method load. Otherwise the
        // same generator picks from the local list.
        String name; try { name = (String) Class.forName("br.exonpcs.NpcNames").getMethod("roll", Integer.TYPE, Random.class).invoke(null, 2, roll); }
        catch (ReflectiveOperationException | LinkageError ignored) { String[] fallback = {"Mira", "Caio", "Nara", "Liora", "Elara", "Soren", "Yara", "Célia", "Ravi", "Tobias", "Maelis", "Íris", "Gael"}; name = fallback[roll.nextInt(fallback.length)]; }
        // With displayFaction false, the suffix names only the kind of realm, Earth or not.
        func_96094_a(name + " — " + (displayFaction ? faction() : (field_70170_p.field_73011_w.getDimension() == Settings.earthDimension ? "Habitante das Montanhas" : "Habitante das Correntes")));
        func_174805_g(false);
        // Home is the spawn position with radius 12, which the move-towards-restriction task uses.
        func_175449_a(func_180425_c(), 12);
        if(func_70661_as() instanceof PathNavigateGround) ((PathNavigateGround)func_70661_as()).func_179693_d(true);
    }

    @Override public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        // Opens the screen only on the server, for a live envoy, a non-spectator player and the
        // main hand. The method returns true in every case, so any use is treated as handled.
        if (!player.func_175149_v() && func_70089_S() && !field_70170_p.field_72995_K && player instanceof EntityPlayerMP && hand == EnumHand.MAIN_HAND)
            Network.open((EntityPlayerMP) player, 3, func_180425_c(), func_145782_y());
        return true;
    }

    @Override public boolean func_70097_a(DamageSource source, float amount)
    {
        boolean damaged = super.func_70097_a(source, amount);
        // Reputation drops only when the damage was applied and the source's entity is a server
        // player.
        if (damaged && !field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayerMP)
            Progress.reputation((EntityPlayerMP) source.func_76346_g(), faction(), -25);
        return damaged;
    }

    @Override public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74768_a("pantheonFaction", factionIndex());
        nbt.func_74768_a("appearance", appearance());
        nbt.func_74778_a("spawnKey", spawnKey);
        // Home is stored as a packed long only when one is set.
        if (func_110175_bO()) nbt.func_74772_a("windHome", func_180486_cf().func_177986_g());
    }

    @Override public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        field_70180_af.func_187227_b(FACTION, Math.floorMod(nbt.func_74762_e("pantheonFaction"), 3));
        // Older saves without an appearance key derive it from the UUID, so the look stays the
        // same across loads.
        field_70180_af.func_187227_b(LOOK, nbt.func_74764_b("appearance") ? nbt.func_74762_e("appearance") : Math.floorMod(func_110124_au().hashCode(), 8));
        spawnKey = nbt.func_74779_i("spawnKey");
        // Without a stored home, the current position becomes home, again with radius 12.
        func_175449_a(nbt.func_74764_b("windHome") ? BlockPos.func_177969_a(nbt.func_74763_f("windHome")) : func_180425_c(), 12);
        func_110163_bv();
    }
}
