// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityLiving: a mob with AI task lists, attack target, navigator, looking, persistence and despawning.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    protected PathNavigate field_70699_by;
    private EntityLivingBase attackTarget;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    // look target set by the AI; applied each tick to the head and body rotation
    private double lookX, lookY, lookZ;
    private boolean looking;

    public EntityLiving(World world) {
        super(world);
        field_70714_bg = new EntityAITasks();
        field_70715_bh = new EntityAITasks();
        field_70699_by = func_175447_b(world);
        func_184651_r();
    }

    protected void func_184651_r() { }

    @Override protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    protected PathNavigate func_175447_b(World world) { return new PathNavigateGround(this, world); }
    public PathNavigate func_70661_as() { return field_70699_by; }

    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
    /**
     * Always true here; the game's class answers false for ghasts.
     */
    public boolean func_70686_a(Class<? extends EntityLivingBase> type) { return true; }

    public void func_110163_bv() { persistenceRequired = true; }
    public boolean func_104002_bU() { return persistenceRequired; }
    public void func_98053_h(boolean value) { canPickUpLoot = value; }
    protected boolean func_70692_ba() { return true; }

    // updateEntityActionState: despawn check, target tasks, tasks, navigation, looking
    @Override protected final void func_70626_be() {
        ++field_70708_bq;
        func_70623_bb();
        if (field_70128_L) return;
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        func_70619_bc();
        if (looking) {
            double dx = lookX - field_70165_t, dz = lookZ - field_70161_v, dy = lookY - (field_70163_u + func_70047_e());
            double flat = Math.sqrt(dx * dx + dz * dz);
            // The head snaps to the target in one tick here; the game's look helper turns it by a
            // limited step each tick.
            if (flat > 1.0E-4D) field_70759_as = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            field_70125_A = (float) -(Math.atan2(dy, flat) * 180.0D / Math.PI);
            looking = false;
        }
        if (field_70699_by.func_75500_f()) field_70761_aq = field_70759_as;
        else field_70761_aq = field_70177_z;
    }

    // updateAITasks: subclasses' own per-tick AI
    protected void func_70619_bc() { }

    // despawnEntity: far from every player a mob that may despawn is removed
    protected void func_70623_bb() {
        if (persistenceRequired) { field_70708_bq = 0; return; }
        // No Forge AllowDespawn event is asked here; in the game that event can allow or deny the
        // despawn.
        EntityPlayer nearest = null;
        double best = Double.MAX_VALUE;
        for (EntityPlayer p : field_70170_p.field_73010_i) {
            if (p.func_175149_v()) continue;
            double d = func_70068_e(p);
            if (d < best) { best = d; nearest = p; }
        }
        if (nearest == null || !func_70692_ba()) return;
        if (best > 16384.0D) func_70106_y();
        else if (field_70708_bq > 600 && field_70146_Z.nextInt(800) == 0 && best > 1024.0D) func_70106_y();
        else if (best < 1024.0D) field_70708_bq = 0;
    }

    // host: points the head at a spot this tick (the look helper's job)
    public void lookAt(double x, double y, double z) { lookX = x; lookY = y; lookZ = z; looking = true; }
    public void lookAt(Entity entity) { lookAt(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v); }

    @Override public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // Leads are not handled here; the game's class first ties or unties a leash before this
        // call.
        return func_184645_a(player, hand) || super.func_184230_a(player, hand);
    }

    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) { return false; }

    @Override public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74757_a("CanPickUpLoot", canPickUpLoot);
        nbt.func_74757_a("PersistenceRequired", persistenceRequired);
    }

    @Override public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_150297_b("CanPickUpLoot", 1)) canPickUpLoot = nbt.func_74767_n("CanPickUpLoot");
        persistenceRequired = nbt.func_74767_n("PersistenceRequired");
    }
}
