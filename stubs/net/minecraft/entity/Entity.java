// Stand-in for Minecraft 1.12.2 net.minecraft.entity.Entity: a body in a world with id, UUID, position, motion, box, tracking and saved data.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.Teleporter;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity implements ICommandSender {
    private static int nextEntityID;
    // players within this many blocks (per axis) are told the entity is tracked (boss bars)
    private static final double TRACKING_RANGE = 64.0D;

    private int field_145783_c;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    private AxisAlignedBB boundingBox;
    public boolean field_70122_E, field_70123_F, field_70124_G, field_70133_I;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70143_R;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    private int field_190534_ay;
    protected boolean field_70171_ac;
    public int field_70172_ad;
    protected boolean field_70178_ae;
    protected EntityDataManager field_70180_af;
    public int field_71093_bK;
    protected UUID field_96093_i;
    private boolean invulnerable, sneaking, alwaysRenderName;
    private String customName = "";
    private NBTTagCompound customEntityData;
    private Entity ridingEntity;
    private final List<Entity> riddenByEntities = new ArrayList<Entity>();
    private final Set<EntityPlayerMP> trackers = new LinkedHashSet<EntityPlayerMP>();

    public Entity(World world) {
        field_145783_c = nextEntityID++;
        field_70170_p = world;
        field_96093_i = UUID.randomUUID();
        if (world != null && world.field_73011_w != null) field_71093_bK = world.field_73011_w.getDimension();
        func_70107_b(0.0D, 0.0D, 0.0D);
        field_70180_af = new EntityDataManager(this);
        // The game registers its own data entries (flags, air, custom name and others) before
        // entityInit; this stub registers none and keeps the custom name in a plain field.
        func_70088_a();
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound compound);
    protected abstract void func_70014_b(NBTTagCompound compound);

    public int func_145782_y() { return field_145783_c; }
    public void func_145769_d(int id) { field_145783_c = id; }
    public UUID func_110124_au() { return field_96093_i; }
    public void func_184221_a(UUID id) { field_96093_i = id; }
    public EntityDataManager func_184212_Q() { return field_70180_af; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    // ---- position, size, box ----
    public void func_70105_a(float width, float height) {
        // Unlike the game, which rebuilds the box from its minimum corner and pushes a grown
        // entity back, any size change here recentres the box on the position.
        if (width != field_70130_N || height != field_70131_O) {
            field_70130_N = width; field_70131_O = height;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
        double w = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        field_70177_z = yaw; field_70125_A = pitch; field_70126_B = yaw; field_70127_C = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70165_t = x; field_70167_r = field_70163_u = y; field_70166_s = field_70161_v = z;
        field_70177_z = yaw; field_70125_A = Math.max(-90.0F, Math.min(90.0F, pitch));
        field_70126_B = field_70177_z; field_70127_C = field_70125_A;
        func_70107_b(x, y, z);
    }

    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }
    public void func_174826_a(AxisAlignedBB box) { boundingBox = box; }

    public BlockPos func_180425_c() { return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v)); }
    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }
    public float func_70047_e() { return field_70131_O * 0.85F; }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b((int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_174818_b(BlockPos pos) { return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()); }

    // ---- ticking ----
    public void func_70071_h_() {
        // The game increments this in the world's update loop, not in onUpdate; here calling
        // onUpdate directly ages the entity.
        ++field_70173_aa;
        if (field_70170_p != null && !field_70170_p.field_72995_K) updateTracking();
        func_70030_z();
    }

    public void func_70030_z() {
        field_70169_q = field_70165_t; field_70167_r = field_70163_u; field_70166_s = field_70161_v;
        field_70126_B = field_70177_z; field_70127_C = field_70125_A;
        if (ridingEntity != null) {
            if (ridingEntity.field_70128_L) func_184210_p();
            else func_70107_b(ridingEntity.field_70165_t, ridingEntity.field_70163_u + ridingEntity.field_70131_O * 0.75D, ridingEntity.field_70161_v);
        }
        func_70072_I();
        // Unlike the game, lava sets nothing alight and fall distance is not halved there;
        // func_180799_ab only reports lava.
        if (field_190534_ay > 0) {
            if (field_70178_ae) field_190534_ay = Math.max(0, field_190534_ay - 4);
            else { if (field_190534_ay % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F); --field_190534_ay; }
        }
        if (field_70163_u < -64.0D) func_70076_C();
    }

    protected void func_70076_C() { func_70106_y(); }

    // handleWaterMovement: water anywhere in the lower body puts the entity in water
    public boolean func_70072_I() {
        AxisAlignedBB b = boundingBox;
        // Unlike the game, flowing water does not push the entity and there is no splash.
        field_70171_ac = materialIn(b.field_72340_a + 0.001D, b.field_72338_b + 0.4D, b.field_72339_c + 0.001D,
                b.field_72336_d - 0.001D, b.field_72337_e - 0.4D, b.field_72334_f - 0.001D, Material.field_151586_h);
        if (field_70171_ac) { field_70143_R = 0.0F; field_190534_ay = 0; }
        return field_70171_ac;
    }

    public boolean func_70090_H() { return field_70171_ac; }
    public boolean func_180799_ab() {
        AxisAlignedBB b = boundingBox;
        return materialIn(b.field_72340_a + 0.1D, b.field_72338_b + 0.4D, b.field_72339_c + 0.1D, b.field_72336_d - 0.1D, b.field_72337_e - 0.4D, b.field_72334_f - 0.1D, Material.field_151587_i);
    }

    private boolean materialIn(double x1, double y1, double z1, double x2, double y2, double z2, Material material) {
        if (field_70170_p == null) return false;
        if (y2 < y1) y2 = y1;
        for (int x = (int) Math.floor(x1); x <= (int) Math.floor(x2); x++)
            for (int y = (int) Math.floor(y1); y <= (int) Math.floor(y2); y++)
                for (int z = (int) Math.floor(z1); z <= (int) Math.floor(z2); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (field_70170_p.func_175667_e(pos) && field_70170_p.func_180495_p(pos).func_185904_a() == material) return true;
                }
        return false;
    }

    // move: sweeps the box through the solid blocks' collision boxes, Y first, then X, then Z
    public void func_70091_d(MoverType type, double x, double y, double z) {
        if (field_70145_X || field_70170_p == null) {
            func_174826_a(boundingBox.func_72317_d(x, y, z));
            resetPositionToBB();
            return;
        }
        // Unlike the game, there is no stepping up ledges, no sneaking edge guard and no cobweb
        // slowdown.
        double ox = x, oy = y, oz = z;
        AxisAlignedBB box = boundingBox;
        List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, box.func_72321_a(x, y, z));
        for (AxisAlignedBB b : boxes) y = b.func_72323_b(box, y);
        box = box.func_72317_d(0.0D, y, 0.0D);
        for (AxisAlignedBB b : boxes) x = b.func_72316_a(box, x);
        box = box.func_72317_d(x, 0.0D, 0.0D);
        for (AxisAlignedBB b : boxes) z = b.func_72322_c(box, z);
        box = box.func_72317_d(0.0D, 0.0D, z);
        func_174826_a(box);
        resetPositionToBB();
        field_70123_F = ox != x || oz != z;
        field_70124_G = oy != y;
        field_70122_E = field_70124_G && oy < 0.0D;
        if (field_70122_E) {
            if (field_70143_R > 0.0F) { func_180430_e(field_70143_R, 1.0F); field_70143_R = 0.0F; }
        } else if (y < 0.0D) field_70143_R = (float) (field_70143_R - y);
        if (ox != x) field_70159_w = 0.0D;
        if (oz != z) field_70179_y = 0.0D;
        if (oy != y) field_70181_x = 0.0D;
    }

    private void resetPositionToBB() {
        field_70165_t = (boundingBox.field_72340_a + boundingBox.field_72336_d) / 2.0D;
        field_70163_u = boundingBox.field_72338_b;
        field_70161_v = (boundingBox.field_72339_c + boundingBox.field_72334_f) / 2.0D;
    }

    public void func_180430_e(float distance, float damageMultiplier) { }

    // ---- fire ----
    public boolean func_70027_ad() { return !field_70178_ae && field_190534_ay > 0; }
    public boolean func_70045_F() { return field_70178_ae; }

    // ---- damage, life ----
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        field_70133_I = true;
        return false;
    }

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i
                && !(source.func_76346_g() instanceof EntityPlayer && ((EntityPlayer) source.func_76346_g()).field_71075_bZ.field_75098_d);
    }

    public boolean func_70089_S() { return !field_70128_L; }
    public boolean func_70075_an() { return true; }
    public boolean func_184222_aU() { return true; }

    public void func_70106_y() {
        // The game only marks the entity dead; untrackAll below is extra and tells every tracking
        // player at once.
        field_70128_L = true;
        untrackAll();
    }

    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p == null) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        field_70170_p.func_72838_d(item);
        return item;
    }

    // ---- names, flags ----
    public void func_96094_a(String name) { customName = name == null ? "" : name; }
    public String func_95999_t() { return customName; }
    public boolean func_145818_k_() { return !customName.isEmpty(); }
    public void func_174805_g(boolean value) { alwaysRenderName = value; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean value) { sneaking = value; }

    public String func_70005_c_() {
        // The game translates an entity name key; here the text after the first colon is returned,
        // so "minecraft:pig" gives "pig", and an id with no colon comes back whole.
        if (func_145818_k_()) return customName;
        String id = EntityList.func_75621_b(this);
        return id == null ? "generic" : id.substring(id.indexOf(':') + 1);
    }

    // ---- command sender ----
    public void func_145747_a(ITextComponent component) { }
    public boolean func_70003_b(int permissionLevel, String commandName) { return permissionLevel <= 0; }
    public MinecraftServer func_184102_h() { return field_70170_p == null ? null : field_70170_p.func_73046_m(); }

    // ---- riding ----
    public boolean func_184220_m(Entity vehicle) {
        // Unlike the game, which dismounts from the current vehicle first, an entity already
        // riding is refused.
        if (vehicle == this || vehicle == null || ridingEntity != null) return false;
        ridingEntity = vehicle;
        vehicle.riddenByEntities.add(this);
        return true;
    }
    public void func_184210_p() {
        if (ridingEntity != null) { ridingEntity.riddenByEntities.remove(this); ridingEntity = null; }
    }
    public boolean func_184218_aH() { return ridingEntity != null; }
    public boolean func_184207_aI() { return !riddenByEntities.isEmpty(); }

    // ---- interaction ----
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }

    // ---- tracking (players near the entity; boss bars listen here) ----
    public void func_184178_b(EntityPlayerMP player) { }
    public void func_184203_c(EntityPlayerMP player) { }

    // host: refreshes which server players are in range, calling addTrackingPlayer/removeTrackingPlayer
    protected void updateTracking() {
        // The game's entity tracker uses a range per entity type; this host check uses a fixed
        // square in X and Z only, ignoring height.
        if (this instanceof EntityPlayer) return;
        Set<EntityPlayerMP> seen = new LinkedHashSet<EntityPlayerMP>();
        if (!field_70128_L)
            for (EntityPlayer p : field_70170_p.field_73010_i)
                if (p instanceof EntityPlayerMP && !p.field_70128_L && Math.abs(p.field_70165_t - field_70165_t) <= TRACKING_RANGE
                        && Math.abs(p.field_70161_v - field_70161_v) <= TRACKING_RANGE) seen.add((EntityPlayerMP) p);
        for (Iterator<EntityPlayerMP> it = trackers.iterator(); it.hasNext();) {
            EntityPlayerMP p = it.next();
            if (!seen.contains(p)) { it.remove(); func_184203_c(p); }
        }
        for (EntityPlayerMP p : seen) if (trackers.add(p)) func_184178_b(p);
    }

    // host: stops tracking for every player (entity removed or unloaded)
    public void untrackAll() {
        List<EntityPlayerMP> old = new ArrayList<EntityPlayerMP>(trackers);
        trackers.clear();
        for (EntityPlayerMP p : old) func_184203_c(p);
    }

    // ---- dimension change ----
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        if (field_70170_p == null || field_70170_p.field_72995_K || field_70128_L) return null;
        MinecraftServer server = func_184102_h();
        WorldServer target = server == null ? null : server.func_71218_a(dimension);
        if (target == null && server != null) { DimensionManager.initDimension(dimension); target = server.func_71218_a(dimension); }
        if (target == null) return null;
        // Unlike the game, which spawns a fresh copy in the target world and kills this one, the
        // same object moves and is returned.
        func_184210_p();
        field_70170_p.func_72973_f(this);
        untrackAll();
        field_70170_p = target;
        field_71093_bK = dimension;
        if (teleporter instanceof Teleporter) ((Teleporter) teleporter).func_180266_a(this, field_70177_z);
        else teleporter.placeEntity(target, this, field_70177_z);
        target.func_72838_d(this);
        return this;
    }

    // ---- saving ----
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        // The game writes "id" only from its optional and atomic save methods, not here; Air,
        // PortalCooldown, Silent, NoGravity, Glowing, Tags and Passengers are also not saved.
        String id = EntityList.func_75621_b(this);
        if (id != null) nbt.func_74778_a("id", id);
        nbt.func_74782_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        nbt.func_74782_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(field_70125_A));
        nbt.func_74782_a("Rotation", rotation);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74777_a("Fire", (short) field_190534_ay);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74768_a("Dimension", field_71093_bK);
        nbt.func_74757_a("Invulnerable", invulnerable);
        nbt.func_186854_a("UUID", field_96093_i);
        if (func_145818_k_()) nbt.func_74778_a("CustomName", customName);
        if (alwaysRenderName) nbt.func_74757_a("CustomNameVisible", true);
        if (customEntityData != null) nbt.func_74782_a("ForgeData", customEntityData);
        func_70014_b(nbt);
        return nbt;
    }

    public void func_70020_e(NBTTagCompound nbt) {
        NBTTagList pos = nbt.func_150295_c("Pos", 6), motion = nbt.func_150295_c("Motion", 6), rotation = nbt.func_150295_c("Rotation", 5);
        field_70159_w = clampMotion(motion.func_150309_d(0));
        field_70181_x = clampMotion(motion.func_150309_d(1));
        field_70179_y = clampMotion(motion.func_150309_d(2));
        field_70169_q = field_70165_t = pos.func_150309_d(0);
        field_70167_r = field_70163_u = pos.func_150309_d(1);
        field_70166_s = field_70161_v = pos.func_150309_d(2);
        field_70126_B = field_70177_z = rotation.func_150308_e(0);
        field_70127_C = field_70125_A = rotation.func_150308_e(1);
        field_70143_R = nbt.func_74760_g("FallDistance");
        field_190534_ay = nbt.func_74765_d("Fire");
        field_70122_E = nbt.func_74767_n("OnGround");
        if (nbt.func_74764_b("Dimension")) field_71093_bK = nbt.func_74762_e("Dimension");
        invulnerable = nbt.func_74767_n("Invulnerable");
        if (nbt.func_186855_b("UUID")) field_96093_i = nbt.func_186857_a("UUID");
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        if (nbt.func_150297_b("CustomName", 8)) func_96094_a(nbt.func_74779_i("CustomName"));
        alwaysRenderName = nbt.func_74767_n("CustomNameVisible");
        if (nbt.func_74764_b("ForgeData")) customEntityData = nbt.func_74775_l("ForgeData");
        func_70037_a(nbt);
    }

    private static double clampMotion(double v) { return Math.abs(v) > 10.0D ? 0.0D : v; }

    protected static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) list.func_74742_a(new NBTTagDouble(v));
        return list;
    }

    @Override public String toString() {
        // The game prints the world's name in the l= slot; this stub prints "dim" and the
        // dimension number.
        return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(), field_145783_c,
                field_70170_p == null ? "~NULL~" : "dim " + field_71093_bK, field_70165_t, field_70163_u, field_70161_v);
    }
}
