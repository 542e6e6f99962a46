/*
 * Declares the recipes three professions can craft from Earth materials, and runs one craft
 * request. recipes builds a fresh list of eleven Recipe entries (ids 45 to 55) on every call.
 * craft looks up the entry by id, checks dimension, profession and stage, builds the output stack,
 * then hands inputs, output and xp to the ExoServices workshop queue. EarthProgress records xp
 * only after the queue accepts the job.
 */
package br.sollevik;

import br.exoapi.ExoServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public final class EarthProfessions {
    /**
     * output null means the result is the item registered under gear, looked up at craft time;
     * otherwise gear is empty.
     */
    public static final class Recipe {
        public final int id, stage, xp;
        public final String profession, title, description, gear;
        public final Map<Item, Integer> inputs;
        public final Item output;

        Recipe(int id, String profession, int stage, int xp, String title, String description, Map<Item, Integer> inputs, Item output, String gear) {
            this.id = id; this.profession = profession; this.stage = stage; this.xp = xp; this.title = title; this.description = description; this.inputs = inputs; this.output = output; this.gear = gear;
        }
    }

    /**
     * Inputs come from Transactions.cost as item and count pairs; ids are unique, and craft
     * selects by them.
     */
    public static List<Recipe> recipes() {
        List<Recipe> list = new ArrayList<>();
        list.add(new Recipe(45, "ferreiro", 2, 8, "Refinar liga da Terra", "Ferro temperado + 3 pós da Terra → liga planar", Transactions.cost(Content.TEMPER, 1, Content.EARTH_DUST, 3), Content.EARTH_ALLOY, ""));
        list.add(new Recipe(46, "alquimista", 2, 8, "Destilar essência", "2 pós da Terra + frasco + quartzo → essência", Transactions.cost(Content.EARTH_DUST, 2, Items.field_151069_bo, 1, Items.field_151128_bU, 1), Content.EARTH_ESSENCE, ""));
        list.add(new Recipe(47, "encantador", 2, 8, "Inscrever runa rochosa", "Sigilo + pó da Terra + quartzo → runa", Transactions.cost(Content.SIGIL, 1, Content.EARTH_DUST, 1, Items.field_151128_bU, 1), Content.EARTH_RUNE, ""));
        list.add(new Recipe(48, "ferreiro", 2, 10, "Forjar lâmina rochosa", "4 ligas + 1 runa → espada com afinidade Terra", Transactions.cost(Content.EARTH_ALLOY, 4, Content.EARTH_RUNE, 1), null, "exoorigens:sword"));
        list.add(new Recipe(49, "ferreiro", 2, 10, "Forjar peitoral planar", "6 ligas + runa → peitoral Guardião da Terra", Transactions.cost(Content.EARTH_ALLOY, 6, Content.EARTH_RUNE, 1), null, "exoarsenal:warden_chestplate"));
        list.add(new Recipe(50, "alquimista", 2, 10, "Preparar tônico mineral", "2 essências + 1 açúcar → três tônicos", Transactions.cost(Content.EARTH_ESSENCE, 2, Items.field_151102_aT, 1), Content.EARTH_TONIC, ""));
        list.add(new Recipe(51, "encantador", 2, 10, "Forjar amuleto dos canteiros", "Runa + essência + 2 ferros → amuleto Terra", Transactions.cost(Content.EARTH_RUNE, 1, Content.EARTH_ESSENCE, 1, Items.field_151042_j, 2), null, "exoorigens:amulet"));
        list.add(new Recipe(52, "ferreiro", 3, 12, "Forjar rifle das Montanhas", "6 ligas + 2 runas + selo → rifle de precisão da Terra", Transactions.cost(Content.EARTH_ALLOY, 6, Content.EARTH_RUNE, 2, Content.EARTH_SEAL, 1), null, "exoarsenal:marksman_rifle"));
        list.add(new Recipe(53, "ferreiro", 3, 12, "Forjar botas do domínio", "4 ligas + essência + selo → botas da Terra", Transactions.cost(Content.EARTH_ALLOY, 4, Content.EARTH_ESSENCE, 1, Content.EARTH_SEAL, 1), null, "exoarsenal:warden_boots"));
        list.add(new Recipe(54, "encantador", 3, 12, "Inscrever sinete do domínio", "2 runas + liga + selo → anel da Terra", Transactions.cost(Content.EARTH_RUNE, 2, Content.EARTH_ALLOY, 1, Content.EARTH_SEAL, 1), null, "exoorigens:ring"));
        list.add(new Recipe(55, "alquimista", 3, 12, "Condensar essência mestra", "4 pós + quartzo + selo → três essências", Transactions.cost(Content.EARTH_DUST, 4, Items.field_151128_bU, 1, Content.EARTH_SEAL, 1), Content.EARTH_ESSENCE, ""));
        return list;
    }

    /**
     * False whenever no workshop service is registered.
     */
    public static boolean active(EntityPlayerMP player, String profession) { return ExoServices.workshops() != null && ExoServices.workshops().active(player, profession); }

    public static boolean craft(EntityPlayerMP player, int id) {
        // Linear scan by id; an id without a match falls through to false.
        for (Recipe recipe : recipes()) if (recipe.id == id) {
            // Only stage 2 recipes require the player to be in the Earth dimension; stage 3
            // recipes skip this check.
            if (recipe.stage == 2 && player.field_71093_bK != Settings.earthDimension) return false;
            // The stage test uses <, so a player at stage 3 can still craft stage 2 recipes.
            if (!active(player, recipe.profession) || EarthProgress.professionStage(player, recipe.profession) < recipe.stage) return false;
            ItemStack output;
            // Ids 50 and 55 yield three items, all other item recipes yield one.
            if (recipe.output != null) output = new ItemStack(recipe.output, id == 50 || id == 55 ? 3 : 1);
            else {
                Item gear = Item.field_150901_e.func_82594_a(new ResourceLocation(recipe.gear));
                // A missing registry entry rejects the craft before anything is queued.
                if (gear == null || gear == Items.field_190931_a) return false;
                output = new ItemStack(gear);
                NBTTagCompound nbt = new NBTTagCompound();
                nbt.func_74768_a("schema", 3); nbt.func_74757_a("rolled", true); nbt.func_74768_a("arsenalSchema", 1); nbt.func_74768_a("appearanceSchema", 2);
                // Stage 3 gear gets tier 3 and power 9, every other recipe tier 2 and power 6.
                nbt.func_74778_a("element", "terra"); nbt.func_74768_a("tier", recipe.stage == 3 ? 3 : 2); nbt.func_74768_a("power", recipe.stage == 3 ? 9 : 6);
                // style, coverage, ornament and identity are drawn from the world's random, so two
                // crafts of the same recipe can differ.
                nbt.func_74768_a("prefix", 3); nbt.func_74768_a("prefixPower", 1); nbt.func_74768_a("epithet", 1); nbt.func_74768_a("style", player.field_70170_p.field_73012_v.nextInt(16));
                nbt.func_74768_a("finish", 0); nbt.func_74768_a("coverage", player.field_70170_p.field_73012_v.nextInt(4)); nbt.func_74768_a("ornament", player.field_70170_p.field_73012_v.nextInt(4));
                nbt.func_74768_a("mechanism", 1); nbt.func_74772_a("identity", player.field_70170_p.field_73012_v.nextLong()); nbt.func_74778_a("forgedDomain", "terra"); output.func_77982_d(nbt);
            }
            // ok is false if the service is absent or queue refuses the job.
            boolean ok = ExoServices.workshops() != null && ExoServices.workshops().queue(player, recipe.profession, recipe.inputs, output, recipe.xp);
            if (ok) EarthProgress.craft(player, recipe.profession, recipe.xp);
            return ok;
        }
        return false;
    }
}
