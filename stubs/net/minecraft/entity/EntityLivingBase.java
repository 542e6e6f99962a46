// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityLivingBase: a living body with health, attributes, effects, damage, death, hands and walking physics.
package net.minecraft.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class EntityLivingBase extends Entity {
    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<Potion, PotionEffect>();
    private final ItemStack[] handInventory = { ItemStack.field_190927_a, ItemStack.field_190927_a };
    private float health;
    public int field_70737_aN, field_70738_aO, field_70725_aQ;
    public int field_70771_an = 20;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    public float field_70759_as, field_70761_aq;
    public float field_70702_br, field_70701_bs;
    protected int field_70708_bq;
    protected boolean field_70703_bu;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private EntityLivingBase lastAttackedEntity;
    private int lastAttackedEntityTime;
    protected EntityPlayer field_70717_bb;
    protected int field_70718_bc;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private EnumHand activeHand = EnumHand.MAIN_HAND;
    private int jumpTicks;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        field_70759_as = field_70177_z;
    }

    @Override protected void func_70088_a() { }

    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new AbstractAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); }

    private double attribute(IAttribute attribute, double fallback) {
        IAttributeInstance instance = func_110148_a(attribute);
        return instance == null ? fallback : instance.func_111126_e();
    }

    // ---- health ----
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) attribute(SharedMonsterAttributes.field_111267_a, 20.0D); }
    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(func_110138_aP(), value)); }
    /**
     * No Forge LivingHealEvent is posted here; in the game that event can change or cancel the
     * amount.
     */
    public void func_70691_i(float amount) { if (func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount); }
    public int func_70658_aO() { return (int) Math.floor(attribute(SharedMonsterAttributes.field_188791_g, 0.0D)); }

    @Override public boolean func_70089_S() { return !field_70128_L && func_110143_aJ() > 0.0F; }
    public boolean func_70631_g_() { return false; }

    // ---- ticking ----
    @Override public void func_70030_z() {
        // Suffocation inside blocks and air supply under water are not handled here, unlike the
        // game's class, so neither deals damage.
        super.func_70030_z();
        if (field_70737_aN > 0) --field_70737_aN;
        if (field_70172_ad > 0) --field_70172_ad;
        if (func_110143_aJ() > func_110138_aP()) func_70606_j(func_110138_aP());
        if (func_110143_aJ() <= 0.0F) func_70609_aI();
        if (field_70718_bc > 0) --field_70718_bc; else field_70717_bb = null;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100)) func_70604_c(null);
        if (lastAttackedEntity != null && !lastAttackedEntity.func_70089_S()) lastAttackedEntity = null;
        func_70679_bo();
    }

    // onDeathUpdate: the body stays 20 ticks, then is removed
    protected void func_70609_aI() {
        // No experience orbs or death particles come when the body is removed, unlike the game.
        ++field_70725_aQ;
        if (field_70725_aQ >= 20 && !field_70128_L) func_70106_y();
    }

    @Override public void func_70071_h_() {
        super.func_70071_h_();
        updateActiveHand();
        if (!field_70128_L) func_70636_d();
    }

    public void func_70636_d() {
        if (jumpTicks > 0) --jumpTicks;
        if (Math.abs(field_70159_w) < 0.003D) field_70159_w = 0.0D;
        if (Math.abs(field_70181_x) < 0.003D) field_70181_x = 0.0D;
        if (Math.abs(field_70179_y) < 0.003D) field_70179_y = 0.0D;
        if (func_110143_aJ() <= 0.0F) { field_70703_bu = false; field_70702_br = 0.0F; field_70701_bs = 0.0F; }
        else if (field_70170_p != null && !field_70170_p.field_72995_K) func_70626_be();
        if (field_70703_bu) {
            if (func_70090_H() || func_180799_ab()) field_70181_x += 0.04D;
            else if (field_70122_E && jumpTicks == 0) { func_70664_aZ(); jumpTicks = 10; }
            // a jump request lasts one tick, as the jump helper's
            field_70703_bu = false;
        } else jumpTicks = 0;
        if (movesByPhysics()) func_191986_a(field_70702_br, 0.0F, field_70701_bs);
    }

    // updateEntityActionState: AI of the subclasses
    protected void func_70626_be() { }

    // host: false for entities whose moves come from elsewhere (server players are moved by their client/host)
    protected boolean movesByPhysics() { return true; }

    public void func_70637_d(boolean jumping) { field_70703_bu = jumping; }

    protected float func_175134_bD() { return 0.42F; }

    // jump
    protected void func_70664_aZ() {
        // Sprinting adds no forward push and no Forge LivingJumpEvent is posted here; the game's
        // jump does both.
        field_70181_x = func_175134_bD();
        if (func_70644_a(MobEffects.field_76430_j)) field_70181_x += (func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1) * 0.1F;
        field_70133_I = true;
    }

    // travel: moves by motion, then gravity (unless noGravity) and friction
    public void func_191986_a(float strafe, float vertical, float forward) {
        // strafe, vertical and forward are never read, so walking input makes no motion, and
        // ground friction is fixed; the game adds input by movement speed, uses the slipperiness
        // of the block below, and handles lava, ladders and gliding.
        if (func_70090_H()) {
            func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.8D; field_70181_x *= 0.8D; field_70179_y *= 0.8D;
            if (!hasNoGravity()) field_70181_x -= 0.02D;
            return;
        }
        float friction = field_70122_E ? 0.546F : 0.91F;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        if (func_70644_a(MobEffects.field_188424_y)) field_70181_x += (0.05D * (func_70660_b(MobEffects.field_188424_y).func_76458_c() + 1) - field_70181_x) * 0.2D;
        else if (!hasNoGravity()) field_70181_x -= 0.08D;
        field_70181_x *= 0.98D;
        field_70159_w *= friction;
        field_70179_y *= friction;
    }

    // host: flying bodies override to skip gravity
    protected boolean hasNoGravity() { return false; }

    /**
     * No Forge LivingFallEvent is posted and no landing sounds play here, unlike the game's fall.
     */
    @Override public void func_180430_e(float distance, float damageMultiplier) {
        float boost = func_70644_a(MobEffects.field_76430_j) ? func_70660_b(MobEffects.field_76430_j).func_76458_c() + 1 : 0;
        int damage = (int) Math.ceil((distance - 3.0F - boost) * damageMultiplier);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    // ---- effects ----
    protected void func_70679_bo() {
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext();) {
            PotionEffect effect = it.next();
            // Effects run out on both sides here without a PotionExpiryEvent; in the game only the
            // server removes them.
            if (!effect.func_76455_a(this)) {
                it.remove();
                effect.func_188419_a().func_111187_a(this, func_110140_aT(), effect.func_76458_c());
            }
        }
    }

    /**
     * No applicability check is made here; the game refuses regeneration and poison for undead
     * bodies.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotionsMap.get(effect.func_188419_a());
        if (current == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
            effect.func_188419_a().func_111185_a(this, func_110140_aT(), effect.func_76458_c());
        } else {
            current.func_76452_a(effect);
            current.func_188419_a().func_111187_a(this, func_110140_aT(), current.func_76458_c());
            current.func_188419_a().func_111185_a(this, func_110140_aT(), current.func_76458_c());
        }
        if (func_110143_aJ() > func_110138_aP()) func_70606_j(func_110138_aP());
    }

    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }
    public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }

    // ---- targets remembered from combat ----
    public EntityLivingBase func_70643_av() { return revengeTarget; }
    public int func_142015_aE() { return revengeTimer; }
    public void func_70604_c(EntityLivingBase target) { revengeTarget = target; revengeTimer = field_70173_aa; }
    public void func_130011_c(Entity target) {
        lastAttackedEntity = target instanceof EntityLivingBase ? (EntityLivingBase) target : null;
        lastAttackedEntityTime = field_70173_aa;
    }
    public int func_70654_ax() { return field_70708_bq; }
    public java.util.Random func_70681_au() { return field_70146_Z; }

    // canEntityBeSeen: steps block by block along the line between the eyes; a solid block in between blocks the sight
    public boolean func_70685_l(Entity other) {
        // The game ray-traces against each block's collision shape; here a whole cell blocks sight
        // when its material is solid, and cells in unloaded chunks never block.
        if (other == null || field_70170_p == null || other.field_70170_p != field_70170_p) return false;
        double x0 = field_70165_t, y0 = field_70163_u + func_70047_e(), z0 = field_70161_v;
        double x1 = other.field_70165_t, y1 = other.field_70163_u + other.func_70047_e(), z1 = other.field_70161_v;
        int bx = (int) Math.floor(x0), by = (int) Math.floor(y0), bz = (int) Math.floor(z0);
        int ex = (int) Math.floor(x1), ey = (int) Math.floor(y1), ez = (int) Math.floor(z1);
        double dx = x1 - x0, dy = y1 - y0, dz = z1 - z0;
        int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
        double tdx = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx), tdy = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy), tdz = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tx = dx == 0 ? Double.MAX_VALUE : (sx > 0 ? bx + 1 - x0 : x0 - bx) * tdx;
        double ty = dy == 0 ? Double.MAX_VALUE : (sy > 0 ? by + 1 - y0 : y0 - by) * tdy;
        double tz = dz == 0 ? Double.MAX_VALUE : (sz > 0 ? bz + 1 - z0 : z0 - bz) * tdz;
        int limit = Math.abs(ex - bx) + Math.abs(ey - by) + Math.abs(ez - bz) + 1;
        for (int step = 0; step <= limit; step++) {
            if (solidAt(bx, by, bz)) return false;
            if (bx == ex && by == ey && bz == ez) return true;
            if (tx <= ty && tx <= tz) { bx += sx; tx += tdx; }
            else if (ty <= tz) { by += sy; ty += tdy; }
            else { bz += sz; tz += tdz; }
        }
        return true;
    }

    private boolean solidAt(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        return field_70170_p.func_175667_e(pos) && field_70170_p.func_180495_p(pos).func_185904_a().func_76220_a();
    }

    // ---- damage ----
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        // No Forge LivingAttackEvent is posted first and shields never block here; in the game a
        // canceled event makes this return false.
        if (func_180431_b(source) || field_70170_p == null || field_70170_p.field_72995_K) return false;
        if (func_110143_aJ() <= 0.0F) return false;
        if (source.func_76347_k() && (func_70045_F() || func_70644_a(MobEffects.field_76426_n))) return false;
        field_70708_bq = 0;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
            field_70738_aO = field_70737_aN = 10;
            Entity attacker = source.func_76346_g();
            if (attacker != null) {
                if (attacker instanceof EntityLivingBase) func_70604_c((EntityLivingBase) attacker);
                if (attacker instanceof EntityPlayer) { field_70718_bc = 100; field_70717_bb = (EntityPlayer) attacker; }
                double kx = attacker.field_70165_t - field_70165_t, kz = attacker.field_70161_v - field_70161_v;
                while (kx * kx + kz * kz < 1.0E-4D) { kx = (Math.random() - Math.random()) * 0.01D; kz = (Math.random() - Math.random()) * 0.01D; }
                func_70653_a(attacker, 0.4F, kx, kz);
            }
        }
        if (func_110143_aJ() <= 0.0F) func_70645_a(source);
        return true;
    }

    // damageEntity: armor and resistance reduce the amount, then health drops
    protected void func_70665_d(DamageSource source, float amount) {
        // No LivingHurtEvent is posted, absorption hearts are not spent, worn armor does not wear
        // down and protection enchantments are not applied here, unlike the game.
        if (func_180431_b(source)) return;
        if (!source.func_76363_c()) {
            float armor = func_70658_aO(), toughness = (float) attribute(SharedMonsterAttributes.field_189429_h, 0.0D);
            float f = 2.0F + toughness / 4.0F;
            float effective = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
            amount = amount * (1.0F - effective / 25.0F);
        }
        if (!source.func_151517_h() && func_70644_a(MobEffects.field_76429_m) && source != DamageSource.field_76380_i) {
            int level = (func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1) * 5;
            amount = Math.max(amount * (25 - level) / 25.0F, 0.0F);
        }
        if (amount != 0.0F) func_70606_j(func_110143_aJ() - amount);
    }

    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        if (field_70146_Z.nextDouble() >= attribute(SharedMonsterAttributes.field_111266_c, 0.0D)) {
            field_70133_I = true;
            float f = (float) Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            if (f == 0.0F) return;
            field_70159_w /= 2.0D; field_70179_y /= 2.0D;
            field_70159_w -= xRatio / f * strength;
            field_70179_y -= zRatio / f * strength;
            if (field_70122_E) { field_70181_x /= 2.0D; field_70181_x += strength; if (field_70181_x > 0.4D) field_70181_x = 0.4D; }
        }
    }

    public boolean func_70652_k(Entity target) { func_130011_c(target); return false; }

    // onDeath: posts LivingDeathEvent (a canceled event keeps the entity alive), then the body is dead and drops
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) return;
        if (field_70729_aU) return;
        field_70729_aU = true;
        // Looting is always 0, the doMobLoot rule is not checked and drops skip the
        // LivingDropsEvent here, unlike the game.
        if (field_70170_p != null && !field_70170_p.field_72995_K) func_70628_a(field_70718_bc > 0, 0, cause);
    }

    // dropLoot: what a body leaves behind (held items here; players drop their inventory)
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        for (int i = 0; i < handInventory.length; i++) {
            if (!handInventory[i].func_190926_b()) { func_70099_a(handInventory[i], 0.0F); handInventory[i] = ItemStack.field_190927_a; }
        }
    }

    @Override protected void func_70076_C() { func_70097_a(DamageSource.field_76380_i, 4.0F); }

    // ---- hands ----
    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }
    public ItemStack func_184614_ca() { return handInventory[0]; }
    public ItemStack func_184592_cb() { return handInventory[1]; }
    public void func_184611_a(EnumHand hand, ItemStack stack) { handInventory[hand == EnumHand.MAIN_HAND ? 0 : 1] = stack; }

    // setActiveHand: starts using the held item (eating); it finishes after the item's use duration
    public void func_184598_c(EnumHand hand) {
        // No LivingEntityUseItemEvent is posted here, so nothing can change or cancel the use
        // duration, unlike the game.
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        field_184627_bm = stack;
        field_184628_bn = stack.func_77973_b().func_77626_a(stack);
        activeHand = hand;
    }
    public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }
    public void func_184602_cy() { field_184627_bm = ItemStack.field_190927_a; field_184628_bn = 0; }

    private void updateActiveHand() {
        if (!func_184587_cr()) return;
        // Use ticks and the finish post no use-item events and show no eating particles here,
        // unlike the game.
        if (func_184586_b(activeHand) != field_184627_bm) { func_184602_cy(); return; }
        if (--field_184628_bn <= 0 && field_70170_p != null && !field_70170_p.field_72995_K) {
            ItemStack used = field_184627_bm;
            ItemStack result = used.func_77973_b().func_77654_b(used, field_70170_p, this);
            func_184602_cy();
            func_184611_a(activeHand, result);
        }
    }

    // ---- saving ----
    @Override public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74776_a("Health", func_110143_aJ());
        nbt.func_74777_a("HurtTime", (short) field_70737_aN);
        nbt.func_74777_a("DeathTime", (short) field_70725_aQ);
        NBTTagList attributes = new NBTTagList();
        // Only each attribute's base is saved; the game also saves its modifiers.
        for (IAttributeInstance instance : func_110140_aT().func_111146_a()) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("Name", instance.func_111123_a().func_111108_a());
            entry.func_74780_a("Base", instance.func_111125_b());
            attributes.func_74742_a(entry);
        }
        nbt.func_74782_a("Attributes", attributes);
        if (!activePotionsMap.isEmpty()) {
            NBTTagList effects = new NBTTagList();
            for (PotionEffect effect : activePotionsMap.values()) effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
            nbt.func_74782_a("ActiveEffects", effects);
        }
        NBTTagList hands = new NBTTagList();
        for (ItemStack stack : handInventory) hands.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
        nbt.func_74782_a("HandItems", hands);
    }

    @Override public void func_70037_a(NBTTagCompound nbt) {
        NBTTagList attributes = nbt.func_150295_c("Attributes", 10);
        for (int i = 0; i < attributes.func_74745_c(); i++) {
            NBTTagCompound entry = attributes.func_150305_b(i);
            IAttributeInstance instance = func_110140_aT().func_111152_a(entry.func_74779_i("Name"));
            if (instance != null) instance.func_111128_a(entry.func_74769_h("Base"));
        }
        NBTTagList effects = nbt.func_150295_c("ActiveEffects", 10);
        for (int i = 0; i < effects.func_74745_c(); i++) {
            PotionEffect effect = PotionEffect.func_82722_b(effects.func_150305_b(i));
            if (effect != null) func_70690_d(effect);
        }
        if (nbt.func_150297_b("Health", 99)) func_70606_j(nbt.func_74760_g("Health"));
        field_70737_aN = nbt.func_74765_d("HurtTime");
        field_70725_aQ = nbt.func_74765_d("DeathTime");
        NBTTagList hands = nbt.func_150295_c("HandItems", 10);
        for (int i = 0; i < Math.min(2, hands.func_74745_c()); i++) handInventory[i] = new ItemStack(hands.func_150305_b(i));
    }
}
