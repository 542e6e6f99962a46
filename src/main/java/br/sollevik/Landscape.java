/*
 * Computes ground height and surface blocks per realm, then flattens and blends the ground around
 * settlement buildings, the paths to them and trial sites.
 */
package br.sollevik;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public final class Landscape {
    /**
     * Realm 0 floors at 70, realm 1 is 78 plus eight times a noise sample, realm 2 is flat at 81,
     * and the rest floor at 65.
     */
    public static int natural(int realm,int x,int z,long seed){ if(realm==0)return Math.max(70,WindTerrain.naturalHeight(x,z,seed)); if(realm==1)return 78+(int)(RealmTerrain.noise(x,z,96,seed+901)*8.0); if(realm==2)return 81; return Math.max(65,RealmTerrain.natural(realm,x,z,seed)); }
    public static int plot(SettlementPlan p,int x,int z){ return p.realm==2?81:natural(p.realm,x,z,p.worldSeed); }
    public static int height(int realm,int x,int z,long seed,List<SettlementPlan> cities,List<TrialPlan> trials){
        int y=realm==0?WindTerrain.height(x,z,seed):realm==1?natural(realm,x,z,seed):RealmTerrain.natural(realm,x,z,seed);
        if(realm>0&&Math.hypot(x,z)<(realm==1?110:22))y=81;
        for(SettlementPlan p:cities){
            // Within Chebyshev distance 8 of a building, the building's y minus one is returned at
            // once. From 8 to 12 it blends, so at distance 10 y lies halfway.
            for(int i=0;i<p.buildings();i++){ BlockPos b=p.home(i); double cd=Math.max(Math.abs(x-b.func_177958_n()),Math.abs(z-b.func_177952_p())); if(cd<8)return b.func_177956_o()-1; if(cd<12){ double t=(cd-8)/4; y=(int)Math.round((b.func_177956_o()-1)*(1-t)+Math.max(65,y)*t); } }
            double d=Math.hypot(x-p.x,z-p.z); int pl=plot(p,p.x,p.z); if(d<9)y=pl;
            // Each point is projected onto the segment from the plan centre to a building, with t
            // clamped to 0..1. Within 2.1 blocks of it, y ramps from the plot height to the
            // building floor.
            for(int i=0;i<p.buildings();i++){ BlockPos b=p.home(i); double dx=b.func_177958_n()-p.x,dz=b.func_177952_p()-p.z,t=Math.max(0,Math.min(1,((x-p.x)*dx+(z-p.z)*dz)/Math.max(1,dx*dx+dz*dz))); if(Math.hypot(x-(p.x+dx*t),z-(p.z+dz*t))<2.1)y=(int)Math.round(pl+(b.func_177956_o()-1-pl)*t); }
        }
        // Trials run last, so they override the shaping done for cities. The floor holds within 24
        // and blends out to 38, so at d=31 y lies halfway.
        for(TrialPlan t:trials){ double d=Math.hypot(x-t.x,z-t.z); if(d<24)y=t.floor; else if(d<38)y=(int)Math.round(t.floor+(Math.max(65,y)-t.floor)*(d-24)/14.0); }
        return y;
    }
    public static Block surface(int realm,int y){ return realm==1?Blocks.field_150348_b:realm==5?Blocks.field_150424_aL:realm==6?Blocks.field_150433_aE:realm==7?Blocks.field_150348_b:realm==8&&y>103?Blocks.field_150371_ca:realm==9?Blocks.field_150391_bh:realm==10?Blocks.field_150354_m:realm==11?Blocks.field_150377_bs:Blocks.field_150349_c; }
    public static int ceiling(int x,int z,long seed){ return 124+(int)(RealmTerrain.noise(x,z,128,seed+889)*32); }
}
