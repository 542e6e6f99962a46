// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemFood: food eaten over 32 ticks, then onFoodEaten.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }
    public ItemFood(int amount, boolean isWolfFood) { this(amount, 0.6F, isWolfFood); }

    public ItemFood func_77848_i() { alwaysEdible = true; return this; }

    /** Starts eating: the player holds the item in use (setActiveHand); eating ends in onItemUseFinish. */
    @Override public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // This stub always starts eating, where Minecraft fails when the player cannot eat and the
        // food is not always edible.
        player.func_184598_c(hand);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
    @Override public int func_77626_a(ItemStack stack) { return 32; }

    @Override public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // No hunger or saturation is added to the player here, unlike Minecraft.
            func_77849_c(stack, world, player);
            if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        } else stack.func_190918_g(1);
        return stack;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {}
}
