// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.EntityPlayerMP: a server player with messages, permission level, game mode and the host's actions.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/**
 * Vanilla's constructor takes a GameProfile and a PlayerInteractionManager; this one takes a plain
 * name, and the game mode is kept as an int in this class.
 */
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;
    // host: command permission level (4 for an operator in single player with cheats)
    public int permissionLevel;
    // host: every chat and status message this player received, as plain text, in order
    public final List<String> messages = new ArrayList<String>();
    private int gameMode;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
        new NetHandlerPlayServer(server, this);
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
    @Override public MinecraftServer func_184102_h() { return field_71133_b; }

    /**
     * Vanilla sends the component to the client in a chat packet; here only its unformatted text
     * is appended to messages, and nothing is sent.
     */
    @Override public void func_145747_a(ITextComponent component) { messages.add(component.func_150260_c()); }
    // sendStatusMessage: action-bar and chat status lines are kept with the chat
    public void func_146105_b(ITextComponent component, boolean actionBar) { messages.add(component.func_150260_c()); }

    /**
     * Vanilla lets any player use tell, help, me and trigger, and seed in single player, whatever
     * the level, and reads other levels from the server's op list; here commandName is ignored and
     * only permissionLevel is compared.
     */
    @Override public boolean func_70003_b(int level, String commandName) { return permissionLevel >= level; }

    // ---- game mode: 0 survival, 1 creative, 2 adventure, 3 spectator ----
    public void setGameMode(int mode) {
        gameMode = mode;
        field_71075_bZ.field_75098_d = mode == 1;
        field_71075_bZ.field_75101_c = mode == 1 || mode == 3;
        field_71075_bZ.field_75102_a = mode == 1 || mode == 3;
        field_71075_bZ.field_75100_b = mode == 3 || (mode == 1 && field_71075_bZ.field_75100_b);
        field_71075_bZ.field_75099_e = mode == 0 || mode == 1;
    }
    public int gameMode() { return gameMode; }
    @Override public boolean func_175149_v() { return gameMode == 3; }
    @Override public boolean func_184812_l_() { return gameMode == 1; }

    @Override public void func_70634_a(double x, double y, double z) { field_71135_a.func_147364_a(x, y, z, field_70177_z, field_70125_A); }

    /**
     * Vanilla broadcasts the combat tracker's translated death message, and only when the
     * showDeathMessages game rule is on; here a fixed English line goes to every player in
     * players() with no rule check.
     */
    @Override public void func_70645_a(DamageSource cause) {
        boolean wasDead = field_70729_aU;
        super.func_70645_a(cause);
        if (wasDead || !field_70729_aU || field_71133_b == null) return;
        Entity killer = cause.func_76346_g();
        String text = killer == null ? func_70005_c_() + " died" : func_70005_c_() + " was slain by " + (killer.func_145818_k_() ? killer.func_95999_t() : killer.func_70005_c_());
        for (EntityPlayerMP player : new ArrayList<EntityPlayerMP>(field_71133_b.players())) player.func_145747_a(new TextComponentString(text));
    }

    // ---- host actions ----

    // right-clicks a block: the block first (unless sneaking with something in hand), then the held item on the block, then the item itself
    public EnumActionResult rightClickBlock(BlockPos pos, EnumHand hand) { return rightClickBlock(pos, hand, EnumFacing.UP); }

    public EnumActionResult rightClickBlock(BlockPos pos, EnumHand hand, EnumFacing face) {
        if (func_175149_v() || func_110143_aJ() <= 0.0F) return EnumActionResult.PASS;
        IBlockState state = field_70170_p.func_180495_p(pos);
        float hx = 0.5F + face.func_82601_c() * 0.5F, hy = 0.5F + face.func_96559_d() * 0.5F, hz = 0.5F + face.func_82599_e() * 0.5F;
        boolean emptyHands = func_184614_ca().func_190926_b() && func_184592_cb().func_190926_b();
        if ((!func_70093_af() || emptyHands) && state.func_177230_c().func_180639_a(field_70170_p, pos, state, this, hand, face, hx, hy, hz))
            return EnumActionResult.SUCCESS;
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        EnumActionResult used = stack.func_77973_b().func_180614_a(this, field_70170_p, pos, hand, face, hx, hy, hz);
        if (used == EnumActionResult.SUCCESS) return used;
        return useItem(hand);
    }

    // uses the held item in the air (onItemRightClick); the hand then holds the result
    public EnumActionResult useItem(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_175149_v() || func_110143_aJ() <= 0.0F) return EnumActionResult.PASS;
        int count = stack.func_190916_E();
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
        ItemStack held = result.func_188398_b();
        if (held != stack || held.func_190916_E() != count) {
            if (func_184812_l_() && !held.func_190926_b()) held.func_190920_e(count);
            func_184611_a(hand, held.func_190926_b() ? ItemStack.field_190927_a : held);
        }
        return result.func_188397_a();
    }

    // right-clicks an entity: EntityInteract event first (a cancel answers its result), then the entity's processInitialInteract
    public EnumActionResult interactWith(Entity target, EnumHand hand) {
        if (func_175149_v() || target == null || func_110143_aJ() <= 0.0F) return EnumActionResult.PASS;
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return target.func_184230_a(this, hand) ? EnumActionResult.SUCCESS : EnumActionResult.PASS;
    }

    // attacks an entity with the player's attack damage
    public boolean attack(Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return attack(target, damage);
    }

    public boolean attack(Entity target, float damage) {
        if (func_175149_v() || target == null || !target.func_70075_an() || func_110143_aJ() <= 0.0F) return false;
        boolean hit = target.func_70097_a(DamageSource.func_76365_a(this), damage);
        if (hit) func_130011_c(target);
        return hit;
    }

    // breaks a block: BreakEvent first (a cancel keeps the block); survival players get its drops and can't break unbreakable (hardness < 0) blocks
    public boolean breakBlock(BlockPos pos) {
        if (func_175149_v() || gameMode == 2 || func_110143_aJ() <= 0.0F) return false;
        IBlockState state = field_70170_p.func_180495_p(pos);
        if (state.func_185904_a() == Material.field_151579_a) return false;
        if (!func_184812_l_() && state.func_177230_c().func_176195_g(state, field_70170_p, pos) < 0.0F) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_70170_p, pos, state, this))) return false;
        field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
        if (!func_184812_l_()) state.func_177230_c().func_176226_b(field_70170_p, pos, state, 0);
        return true;
    }

    @Override public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("playerGameType", gameMode);
    }

    @Override public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        if (nbt.func_150297_b("playerGameType", 99)) setGameMode(nbt.func_74762_e("playerGameType"));
    }
}
