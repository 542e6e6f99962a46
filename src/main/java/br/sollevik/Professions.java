/*
 * Defines the fixed recipes of the "ferreiro", "alquimista" and "encantador" professions and
 * queues crafts through the shared workshop service. craft finds a recipe by id and checks the
 * dimension, the active profession and the player's stage. It then builds either a plain stack or
 * a gear item with generated NBT. Profession xp goes to Progress only when the workshop accepts
 * the job.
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

public final class Professions {
    /**
     * output is null for gear recipes, which name a registry item in gear instead, and plain
     * recipes carry an empty gear string. inputs maps each item to its required count.
     */
    public static final class Recipe { public final int id; public final String profession; public final int stage,xp; public final String title,description; public final String gear; public final Map<Item,Integer> inputs; public final Item output; Recipe(int id,String p,int s,int xp,String t,String d,Map<Item,Integer> in,Item out,String gear){this.id=id;profession=p;stage=s;this.xp=xp;title=t;description=d;inputs=in;output=out;this.gear=gear;}}
    /**
     * Builds a new list on every call, with ids 30 to 44 and stages 1 to 3. Transactions.cost
     * takes alternating item and count arguments. Recipes 36, 37 and 39 to 42 have no output item
     * and are crafted as gear from their registry name.
     */
    public static List<Recipe> recipes(){ List<Recipe> r=new ArrayList<>(); r.add(new Recipe(30,"ferreiro",1,5,"Temperar ferro","3 ferros + 1 carvão → ferro temperado",Transactions.cost(Items.field_151042_j,3,Items.field_151044_h,1),Content.TEMPER,"")); r.add(new Recipe(31,"alquimista",1,5,"Preparar tônico","1 frasco + 2 açúcares + 1 pena → tônico de movimento",Transactions.cost(Items.field_151069_bo,1,Items.field_151102_aT,2,Items.field_151008_G,1),Content.TONIC,"")); r.add(new Recipe(32,"encantador",1,5,"Inscrever sigilo","2 tintas (qualquer cor) + papel + redstone → sigilo",Transactions.cost(Items.field_151100_aR,2,Items.field_151121_aF,1,Items.field_151137_ax,1),Content.SIGIL,"")); r.add(new Recipe(33,"ferreiro",2,8,"Refinar liga do Vento","Ferro temperado + 3 pós do Vento → liga planar",Transactions.cost(Content.TEMPER,1,Content.DUST,3),Content.INGOT,"")); r.add(new Recipe(34,"alquimista",2,8,"Destilar essência","2 pós do Vento + frasco + quartzo → essência",Transactions.cost(Content.DUST,2,Items.field_151069_bo,1,Items.field_151128_bU,1),Content.ESSENCE,"")); r.add(new Recipe(35,"encantador",2,8,"Inscrever runa aérea","Sigilo + pó do Vento + quartzo → runa",Transactions.cost(Content.SIGIL,1,Content.DUST,1,Items.field_151128_bU,1),Content.RUNE,"")); r.add(new Recipe(36,"ferreiro",2,10,"Forjar lâmina aérea","4 ligas + 1 runa → espada com afinidade Vento",Transactions.cost(Content.INGOT,4,Content.RUNE,1),null,"exoorigens:sword")); r.add(new Recipe(37,"ferreiro",2,10,"Forjar peitoral planar","6 ligas + runa → peitoral Guardião do Vento",Transactions.cost(Content.INGOT,6,Content.RUNE,1),null,"exoarsenal:warden_chestplate")); r.add(new Recipe(38,"alquimista",2,10,"Preparar tônico planar","2 essências + 1 açúcar → três tônicos",Transactions.cost(Content.ESSENCE,2,Items.field_151102_aT,1),Content.TONIC,"")); r.add(new Recipe(39,"encantador",2,10,"Forjar amuleto dos navegadores","Runa + essência + 2 ferros → amuleto Vento",Transactions.cost(Content.RUNE,1,Content.ESSENCE,1,Items.field_151042_j,2),null,"exoorigens:amulet")); r.add(new Recipe(40,"ferreiro",3,12,"Forjar rifle das Correntes","6 ligas + 2 runas + selo → rifle de precisão do Vento",Transactions.cost(Content.INGOT,6,Content.RUNE,2,Content.SEAL,1),null,"exoarsenal:marksman_rifle")); r.add(new Recipe(41,"ferreiro",3,12,"Forjar botas do domínio","4 ligas + essência + selo → botas do Vento",Transactions.cost(Content.INGOT,4,Content.ESSENCE,1,Content.SEAL,1),null,"exoarsenal:warden_boots")); r.add(new Recipe(42,"encantador",3,12,"Inscrever sinete do domínio","2 runas + liga + selo → anel do Vento",Transactions.cost(Content.RUNE,2,Content.INGOT,1,Content.SEAL,1),null,"exoorigens:ring")); r.add(new Recipe(43,"alquimista",3,12,"Condensar essência mestra","4 pós + quartzo + selo → três essências",Transactions.cost(Content.DUST,4,Items.field_151128_bU,1,Content.SEAL,1),Content.ESSENCE,"")); r.add(new Recipe(44,"encantador",3,12,"Inscrever runas mestras","2 sigilos + 2 essências + selo → três runas",Transactions.cost(Content.SIGIL,2,Content.ESSENCE,2,Content.SEAL,1),Content.RUNE,"")); return r; }
    /**
     * Returns false when no workshop service is registered, so every profession then counts as
     * inactive.
     */
    public static boolean active(EntityPlayerMP p,String s){ return ExoServices.workshops()!=null&&ExoServices.workshops().active(p,s); }
    /**
     * Rejects unknown ids, inactive professions and players whose stage is below the recipe's.
     * Stage 2 recipes are also rejected outside Settings.dimension, while stages 1 and 3 have no
     * dimension rule. Ids 38, 43 and 44 give three items and the rest one. Gear fails if the
     * registry yields nothing or air. Its tag sets tier 3 and power 9 for stage 3 and otherwise 2
     * and 6, so recipe 36 gets tier 2, power 6. It also holds element "vento", style 0 to 15,
     * coverage and ornament 0 to 3 and a random identity. A refused queue grants no xp.
     */
    public static boolean craft(EntityPlayerMP player,int id){ Recipe r=null; for(Recipe c:recipes()) if(c.id==id){r=c;break;} if(r==null||r.stage==2&&player.field_71093_bK!=Settings.dimension||!active(player,r.profession)||Progress.professionStage(player,r.profession)<r.stage)return false; ItemStack out; if(r.output!=null)out=new ItemStack(r.output,id==38||id==43||id==44?3:1); else { Item i=Item.field_150901_e.func_82594_a(new ResourceLocation(r.gear)); if(i==null||i==Items.field_190931_a)return false; out=new ItemStack(i); NBTTagCompound tag=new NBTTagCompound(); tag.func_74768_a("schema",3); tag.func_74757_a("rolled",true); tag.func_74768_a("arsenalSchema",1); tag.func_74768_a("appearanceSchema",2); tag.func_74778_a("element","vento"); tag.func_74768_a("tier",r.stage==3?3:2); tag.func_74768_a("power",r.stage==3?9:6); tag.func_74768_a("prefix",3); tag.func_74768_a("prefixPower",1); tag.func_74768_a("epithet",1); tag.func_74768_a("style",player.field_70170_p.field_73012_v.nextInt(16)); tag.func_74768_a("finish",0); tag.func_74768_a("coverage",player.field_70170_p.field_73012_v.nextInt(4)); tag.func_74768_a("ornament",player.field_70170_p.field_73012_v.nextInt(4)); tag.func_74768_a("mechanism",1); tag.func_74772_a("identity",player.field_70170_p.field_73012_v.nextLong()); tag.func_74778_a("forgedDomain","vento"); out.func_77982_d(tag); } boolean ok=ExoServices.workshops()!=null&&ExoServices.workshops().queue(player,r.profession,r.inputs,out,r.xp); if(ok)Progress.craft(player,r.profession,r.xp); return ok; }
}
