/*
 * Registers dimensions, entities, networking, event handlers and a world generator in
 * pre-initialisation. Workshop and progress services are hooked in init, a command is added at
 * server start and network state is cleared at stop. Dimension IDs come from Settings, so
 * Settings.load must run before any registration. Start-up aborts if any ID is already taken.
 */
package br.sollevik;

import br.exoapi.ExoServices;
import br.exomod.api.ExoApi;
import br.sollevik.api.PantheonApi;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Loads only on 1.12.2 and requires exoapi, exomod and exonpcs within the given ranges. The other
 * listed mods only order loading.
 */
@Mod(modid="sollevik",name="Exo Panteao",version="1.7.1-Rotas",acceptedMinecraftVersions="[1.12.2]",
dependencies="required-after:exoapi@[1.1.0,2.0.0);required-after:exomod@[1.7.0-Profissoes,);after:exoorigens;after:exoarsenal;after:exobosses;required-after:exonpcs@[1.3.0-Jornada,)")
public final class PantheonMod {
    /**
     * REALM_TYPES holds the ten elemental dimension types filled in pre. Slot i uses
     * DomainCatalog.ELEMENTS[i+2], and WIND and EARTH are registered separately.
     */
    @Mod.Instance("sollevik") public static PantheonMod instance; @SidedProxy(clientSide="br.sollevik.client.ClientProxy",serverSide="br.sollevik.CommonProxy") public static CommonProxy proxy; public static DimensionType WIND; public static DimensionType EARTH; public static final DimensionType[] REALM_TYPES=new DimensionType[10];
    /**
     * Each dimension ID is checked before it is registered, and a clash throws
     * IllegalStateException with a hint about the config key. Entity IDs 0 to 6 are unique within
     * the mod. Most entities track at 48 blocks with updates every 5 ticks, and the sentinel uses
     * 64 and 3. Ruins is registered with generation weight 0, and proxy.init runs only after all
     * common registration is done.
     */
    @Mod.EventHandler public void pre(FMLPreInitializationEvent e){ Settings.load(e.getModConfigurationDirectory()); if(DimensionManager.isDimensionRegistered(Settings.dimension))throw new IllegalStateException("Exo Panteao: ID "+Settings.dimension+" ja usado; configure windDimensionId antes de criar o mundo."); WIND=DimensionType.register("exo_wind","_exo_wind",Settings.dimension,WindProvider.class,false); DimensionManager.registerDimension(Settings.dimension,WIND); if(DimensionManager.isDimensionRegistered(Settings.earthDimension))throw new IllegalStateException("Exo Panteao: ID da Terra ja usado; configure earthDimensionId."); EARTH=DimensionType.register("exo_earth","_exo_earth",Settings.earthDimension,EarthProvider.class,false); DimensionManager.registerDimension(Settings.earthDimension,EARTH); for(int i=0;i<10;i++){ int id=Settings.realmDimensions[i]; if(DimensionManager.isDimensionRegistered(id))throw new IllegalStateException("ID elemental ja utilizado: "+id); String n="exo_"+DomainCatalog.ELEMENTS[i+2]; REALM_TYPES[i]=DimensionType.register(n,"_"+n,id,RealmProvider.class,false); DimensionManager.registerDimension(id,REALM_TYPES[i]); } EntityRegistry.registerModEntity(new ResourceLocation("sollevik","village_guard"),EntityVillageGuard.class,"village_guard",4,instance,48,5,true); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","stone_beast"),EntityStoneBeast.class,"stone_beast",5,instance,48,5,true); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","elemental_beast"),EntityElementalBeast.class,"elemental_beast",6,instance,48,5,true); Network.register(); MinecraftForge.EVENT_BUS.register(new Content()); MinecraftForge.EVENT_BUS.register(new RealmContent()); MinecraftForge.EVENT_BUS.register(new Events()); MinecraftForge.EVENT_BUS.register(new GuideSpawns()); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","envoy"),EntityEnvoy.class,"pantheon_envoy",0,instance,48,5,true); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","sentinel"),EntitySentinel.class,"pantheon_sentinel",1,instance,64,3,true); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","wind_spirit"),EntityWindSpirit.class,"wind_spirit",2,instance,48,5,true); EntityRegistry.registerModEntity(new ResourceLocation("sollevik","gale_beast"),EntityGaleBeast.class,"gale_beast",3,instance,48,5,true); GameRegistry.registerWorldGenerator(new Ruins(),0); proxy.init(); }
    /**
     * Legacy workshop 1 opens network screen 4 for the given anvil with -1. PantheonApi.snapshot
     * reports progress under the "sollevik" key.
     */
    @Mod.EventHandler public void init(FMLInitializationEvent e){ ExoServices.registerLegacyWorkshop(1,(p,anvil)->Network.open(p,4,anvil,-1)); ExoApi.registerProgressSource("sollevik",PantheonApi::snapshot); }
    @Mod.EventHandler public void starting(FMLServerStartingEvent e){ e.registerServerCommand(new CommandPantheon()); }
    /**
     * Network.clear is the only teardown. Dimensions and entities registered in pre stay
     * registered.
     */
    @Mod.EventHandler public void stopped(FMLServerStoppedEvent e){ Network.clear(); }
}
