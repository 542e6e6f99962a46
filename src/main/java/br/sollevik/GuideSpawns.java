/*
 * Places guide residents near fixed anchors in the overworld and in realm dimensions. A world tick
 * handler runs every 200 ticks while players are present and passes each anchor of the current
 * dimension to spawn. spawn tests a ring of spots and, once a guide enters the world, sets a
 * per-key flag in CampaignWorld, so each key spawns at most once per save. A failed attempt leaves
 * the flag unset, and the guide is retried on the next cycle. spawn also waits for a non-spectator
 * player within 96 blocks of the anchor and for fewer live citizens than Settings.maxResidents.
 */
package br.sollevik;

import br.exonpcs.FactionApi;
import br.exonpcs.Factions;
import br.exonpcs.entity.EntityCitizen;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * A spot needs loaded blocks at, above and below it, air at it and above, and a solid non-leaf
 * block beneath. Its height is the top block in the overworld, 82 in realms 0 and 2, and
 * Landscape.height plus one elsewhere. Ring offsets are rounded, so i=2 gives (7,7).
 */
public final class GuideSpawns {
    @SubscribeEvent public void tick(TickEvent.WorldTickEvent e) {
        // Runs only in the end phase, on server worlds that have players, when total world time is
        // a multiple of 200.
        if (e.phase!=TickEvent.Phase.END || !(e.world instanceof WorldServer) || e.world.field_73010_i.isEmpty() || e.world.func_82737_E()%200L!=0L) return;
        WorldServer w=(WorldServer)e.world; int index=Realms.index(w.field_73011_w.getDimension());
        // A negative index means the dimension is not a realm, and only dimension 0 goes on from
        // here.
        if (index<0 && w.field_73011_w.getDimension()!=0) return;
        // The overworld guide anchors on the world spawn point with realm -1. Realm 0 anchors at
        // its origin x. Every other realm gets two guides, each under its own key, at (0,82,0) and
        // (640,82,0).
        if (index<0) spawn(w,-1,w.func_175694_M(),"guide_overworld");
        else if (index==0) spawn(w,index,new BlockPos(Realms.origin(0),82,0),"guide_arrival_"+index);
        else { spawn(w,index,new BlockPos(0,82,0),"guide_arrival_"+index); spawn(w,index,new BlockPos(640,82,0),"guide_city_"+index); }
    }
    // Tries 16 points on a ring of radius 10 around the anchor and spawns the guide on the first free, solid spot.
    private static void spawn(WorldServer w,int realm,BlockPos anchor,String key){ CampaignWorld state=CampaignWorld.get(w); if(state.state.func_74767_n(key))return; boolean near=false; for(EntityPlayer p:w.field_73010_i) if(!p.func_175149_v()&&Math.hypot(p.field_70165_t-anchor.func_177958_n(),p.field_70161_v-anchor.func_177952_p())<96)near=true; if(!near)return; int residents=0; for(Entity e:w.field_72996_f) if(e instanceof EntityCitizen&&e.func_70089_S()) residents++; if(residents>=Settings.maxResidents)return; for(int i=0;i<16;i++){ double a=i*Math.PI/8.0; int dx=(int)Math.round(Math.cos(a)*10), dz=(int)Math.round(Math.sin(a)*10); BlockPos p=new BlockPos(anchor.func_177958_n()+dx,anchor.func_177956_o(),anchor.func_177952_p()+dz); if(!w.func_175667_e(p))continue; BlockPos top=realm<0?w.func_175645_m(p):new BlockPos(p.func_177958_n(),realm==0?82:realm==1?Landscape.height(1,p.func_177958_n(),p.func_177952_p(),w.func_72905_C(),SettlementPlan.near(1,p.func_177958_n(),p.func_177952_p(),w.func_72905_C()),TrialPlan.near(1,w.func_72905_C(),p.func_177958_n(),p.func_177952_p()))+1:realm==2?82:Landscape.height(realm,p.func_177958_n(),p.func_177952_p(),w.func_72905_C(),SettlementPlan.near(realm,p.func_177958_n(),p.func_177952_p(),w.func_72905_C()),TrialPlan.near(realm,w.func_72905_C(),p.func_177958_n(),p.func_177952_p()))+1,p.func_177952_p()); if(!w.func_175667_e(top)||!w.func_175667_e(top.func_177984_a())||!w.func_175667_e(top.func_177977_b())||!w.func_175623_d(top)||!w.func_175623_d(top.func_177984_a())||!w.func_180495_p(top.func_177977_b()).func_185904_a().func_76220_a()||w.func_180495_p(top.func_177977_b()).func_177230_c()==Blocks.field_150362_t||w.func_180495_p(top.func_177977_b()).func_177230_c()==Blocks.field_150361_u)continue; EntityCitizen guide=(EntityCitizen)FactionApi.resident(w,2,w.func_72905_C()+key.hashCode(),realm<0?"companhia":Factions.id(realm,0),realm<0?"mundo":DomainCatalog.ELEMENTS[realm],realm<0?1:DomainCatalog.rank(realm),0,top,key); guide.func_96094_a("Emissário das Travessias"+(realm<0?"":" • "+Realms.NAMES[realm])); guide.getEntityData().func_74757_a("exoGuide",true); guide.func_175449_a(top,8); guide.func_70107_b(top.func_177958_n()+0.5,top.func_177956_o(),top.func_177952_p()+0.5); if(w.func_184144_a(guide,guide.func_174813_aQ()).isEmpty()&&w.func_72838_d(guide)){state.flag(key); return;} } }
}
