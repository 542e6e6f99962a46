/*
 * Runs a server-driven menu protocol over a Forge network channel: the client sends an Action
 * carrying a session nonce and an action id, and the server answers with a View whose NBT compound
 * holds text lines and selectable options. open starts a per-player Session and sends its first
 * view, while perform checks the nonce, the session's validity, a tick-based throttle and whether
 * the action id was offered before running it through Campaign or RealmJourney. send and sendEarth
 * rebuild the view, and each option they add is also recorded in the session as an accepted action
 * id. All session state lives in one static map keyed by player UUID, and register must run before
 * either message type is sent.
 */
package br.sollevik;

import br.exoapi.ExoServices;
import br.exomod.data.ExoData;
import br.exomod.events.ExoEvents;
import br.exomod.profession.WorkshopService;
import br.exonpcs.entity.EntityCitizen;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Holds only static state, so every player's session and the nonce counter are shared by the whole
 * server.
 */
public final class Network {
    /**
     * One channel carries both directions; the discriminators given in register tell the two
     * message types apart on it.
     */
    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("sollevik");
    /**
     * Each player has at most one session, since open replaces any earlier entry under the same
     * UUID; the map is unsynchronized and is reached from the server thread through the task
     * scheduled in ActionHandler.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<UUID, Session>();
    /**
     * Source of session nonces, incremented before use so the first nonce handed out is 1.
     */
    private static int serial;

    /**
     * Action (id 0) is accepted only on the server and View (id 1) only on the client; these ids
     * must match on both sides.
     */
    public static void register(){
        CHANNEL.registerMessage(ActionHandler.class, Action.class, 0, Side.SERVER);
        CHANNEL.registerMessage(ViewHandler.class, View.class, 1, Side.CLIENT);
    }

    /**
     * Drops every session at once, so any later Action except the journal request is rejected
     * until a new session is opened.
     */
    public static void clear(){SESSIONS.clear();}
    public static void close(UUID player){SESSIONS.remove(player);}
    /**
     * Sends nonce 0 with action 0, the pair perform treats as a journal request; open never issues
     * nonce 0, so it cannot collide with a real session.
     */
    public static void requestJournal(){CHANNEL.sendToServer(new Action(0, 0));}

    public static void open(EntityPlayerMP player, int type, BlockPos pos, int entity){
        // If serial has reached Integer.MAX_VALUE, ++serial wraps to Integer.MIN_VALUE, which is
        // not positive, so both are reset to 1; nonces therefore stay at 1 or above.
        Session session = new Session(); session.nonce = ++serial; if(session.nonce <= 0){serial = 1; session.nonce = 1;} session.type = type; session.dimension = player.field_71093_bK; session.entity = entity;
        // The target's UUID is stored so valid can tell whether the entity id now belongs to
        // another entity (null when nothing has that id, e.g. -1). Expiry is 1200 world ticks
        // after opening, and lastAction starts at now, so the first action must wait the 8-tick
        // throttle.
        Entity target = player.field_70170_p.func_73045_a(entity); session.entityUuid = target == null ? null : target.func_110124_au(); session.pos = pos; session.expiry = player.field_70170_p.func_82737_E()+1200L; session.lastAction = player.field_70170_p.func_82737_E();
        // Putting the new session replaces the old one, whose nonce then no longer matches, so
        // stale menus on the client stop working.
        SESSIONS.put(player.func_110124_au(), session); send(player, session);
    }

    public static boolean valid(EntityPlayerMP player, Session session){
        // Fails for a dead or spectating player, a dimension change since opening, or a world time
        // past expiry; e.g. opened at tick 5000, the session is still valid at 6200 and invalid
        // from 6201.
        if(!player.func_70089_S() || player.func_175149_v() || player.field_71093_bK != session.dimension || player.field_70170_p.func_82737_E() > session.expiry) return false;
        // Journal sessions (type 0) need nothing further. Entity-bound sessions require the same
        // living entity (UUID match), a squared distance under 64 (closer than 8 blocks) and a
        // clear line of sight.
        if(session.type == 0) return true; if(session.entity >= 0){Entity entity = player.field_70170_p.func_73045_a(session.entity); return entity != null && entity.func_70089_S() && entity.func_110124_au().equals(session.entityUuid) && player.func_70068_e(entity) < 64.0D && player.func_70685_l(entity);}
        // Block-bound sessions require the position within squared distance 64 and loaded before
        // its block is read.
        if(player.func_174818_b(session.pos) > 64.0D || !player.field_70170_p.func_175667_e(session.pos)) return false;
        // The block must still be the kind that opened the session: type 1 a research block, 2 a
        // portal, 4 one of the three workshop blocks, 3 a trial or throne block; any other type
        // fails here.
        Block block = player.field_70170_p.func_180495_p(session.pos).func_177230_c(); return session.type == 1 && block == Content.RESEARCH || session.type == 2 && block == Content.PORTAL || session.type == 4 && (block == Content.FORGE || block == Content.ALCHEMY || block == Content.INSCRIPTION) || session.type == 3 && (block == Content.TRIAL || block == Content.THRONE);
    }

    public static boolean perform(EntityPlayerMP player, int nonce, int action){
        // A journal request always opens a fresh type 0 session at the player's position with no
        // entity, but not sooner than 10 ticks after the previous session's last action: with
        // lastAction 1000 it is refused at tick 1009 and accepted at 1010.
        if(nonce == 0 && action == 0){Session s = SESSIONS.get(player.func_110124_au()); if(s != null && player.field_70170_p.func_82737_E() < s.lastAction+10L) return false; open(player,0,player.func_180425_c(),-1); return true;}
        // Checks run in order: session exists, nonce matches, session still valid, then 8 ticks
        // since the last accepted action. lastAction is updated only after all pass, so refused
        // requests do not push the throttle back.
        Session session = SESSIONS.get(player.func_110124_au()); if(session == null || session.nonce != nonce || !valid(player, session) || player.field_70170_p.func_82737_E() < session.lastAction+8L) return false; session.lastAction = player.field_70170_p.func_82737_E();
        // Action 0 just resends the current view. Any other id must be permitted for the session
        // type by Rules and must be one of the ids the last built view offered.
        if(action == 0){send(player, session); return true;} if(!Rules.authorized(session.type, action) || !session.actions.contains(action)) return false;
        // Ids from 200 up go to RealmJourney, lower ones to Campaign; after a success, progress is
        // refreshed and pending seals and realm rewards are claimed, otherwise the player gets a
        // generic failure message.
        boolean ok = action >= 200 ? RealmJourney.act(player, action, session.entity, session.pos) : Campaign.act(player, action, session.entity, session.pos); if(ok){Campaign.refresh(player);Campaign.claimSeals(player);EarthCampaign.claimSeals(player);RealmJourney.claim(player);} else Campaign.message(player, "Ação indisponível: confira materiais, reputação, nível e espaço no inventário.");
        // An action that moved the player to another dimension would make the session fail valid,
        // so a new journal session is opened instead of resending.
        if(player.field_71093_bK == session.dimension) send(player, session); else open(player,0,player.func_180425_c(),-1);
        // After a successful workshop action the external workshop screen is opened at the same
        // block with the player's selected profession, if that service is available.
        if(ok && session.type == 4 && ExoServices.workshops()!=null) ExoServices.workshops().open(player, session.pos, WorkshopService.selected(ExoEvents.get(player))); return ok;
    }

    /**
     * option both renders a choice and registers its id in session.actions, which is what makes
     * perform accept that id; line adds a text-only entry that grants nothing.
     */
    private static void option(NBTTagList list, Session session, int id, String label, String detail){NBTTagCompound o = new NBTTagCompound(); o.func_74768_a("id", id); o.func_74778_a("label", label); o.func_74778_a("detail", detail); list.func_74742_a(o); session.actions.add(id);} private static void line(NBTTagList list, String text){NBTTagCompound o = new NBTTagCompound(); o.func_74778_a("text", text); list.func_74742_a(o);}

    // Only workshops and altars outside trial plans in the first two realms use the menu built here; everything else goes through RealmMenu.
    private static void send(EntityPlayerMP player, Session session){if(session.type == 0 || session.type == 1 || session.type == 2 || TrialPlan.match(Math.max(0,Realms.index(player.field_71093_bK)), player.field_70170_p.func_72905_C(), session.pos) >= 0 || Realms.index(player.field_71093_bK) >= 2 || session.type == 3 && player.field_70170_p.func_73045_a(session.entity) instanceof EntityCitizen){CHANNEL.sendTo(new View(RealmMenu.view(player, session.type, session.entity, session.pos, session.nonce, session.actions)), player); return;}
        // Outside the early-return cases, menus in the Earth dimension are built by sendEarth
        // unless the session is a research one.
        if(player.field_71093_bK == Settings.earthDimension && session.type != 1){sendEarth(player, session); return;}
        // Accepted ids are cleared before the options are rebuilt, so only ids offered in this
        // view stay valid.
        NBTTagCompound state = new NBTTagCompound(); NBTTagCompound progress = Progress.get(player); NBTTagList lines = new NBTTagList(); NBTTagList options = new NBTTagList(); session.actions.clear();
        // The title follows the session type, with every type not named falling back to the
        // wind-domain heading.
        state.func_74768_a("nonce", session.nonce); state.func_74778_a("title", session.type == 0 ? "DIÁRIO DO PANTEÃO" : session.type == 1 ? "PESQUISA DA GUERRA" : session.type == 2 ? "PASSAGEM PLANAR" : session.type == 4 ? "OFICINA E PROFISSÕES" : "DOMÍNIO DO VENTO"); ExoData base = ExoEvents.get(player);
        line(lines, "§bGUERRA DO PANTEÃO // DOMÍNIO DO VENTO"); line(lines, "Nível: "+(base == null ? 1 : base.level)+" | Entrada: pesquisa e chave");
        // Hunt kills are capped for display: 11 recorded kills show as 8/8.
        line(lines, "Pesquisa: "+(progress.func_74767_n("pesquisa") ? "concluída" : progress.func_74767_n("started") ? "em andamento" : "não iniciada")+" | Hostis: "+Math.min(8,progress.func_74762_e("huntKills"))+"/8");
        line(lines, "Chave: "+Transactions.count(player,Content.KEY)+" | Convite: "+(progress.func_74767_n("invitation") ? "registrado" : "pendente"));
        line(lines, "Visita / Provação / Domínio: "+Progress.windStage(player)+"/3"); line(lines,"Âncora do Vento: "+(CampaignWorld.get(player.field_70170_p).sealed("vento") ? "§aROMPIDA" : "ativa"));
        line(lines, "§bFACÇÕES // reputação independente de karma"); for(String faction:Rules.FACTIONS) line(lines, faction+": "+Progress.reputation(player,faction)+(Progress.hostile(player,faction) ? " [hostil]" : ""));
        for(String profession:Rules.PROFESSIONS) line(lines, profession+": etapa "+Progress.professionStage(player,profession)+" | prática "+progress.func_74762_e("xp_"+profession));
        if(session.type == 0){
            line(lines, "§bRank do Vento: "+DomainRank.name(Settings.windRank)); line(lines, "§bPRÓXIMOS PASSOS");
            line(lines, "Fabrique uma Mesa de Pesquisa ou agache com o diário diante de um aldeão."); line(lines, "Conclua a pesquisa, fabrique sua chave e use o Pedestal de Passagem.");
            line(lines, "Paz exige convite. Infiltração permite entrada sem aliança. Guerra hostiliza o Trono.");
            line(lines, "No reino: Navegadores (1984,0), Dissidentes (2112,0), Trono (2048,-64)."); line(lines, "Provações: (2304,0) e (2048,256). Trono de Aeron: (2304,256).");
            line(lines, "Ative uma profissão no menu Exo para fabricar. Aprenda técnicas com reputação 20."); line(lines, "Retorno de emergência: /panteao voltar. Consultar estado: /panteao status."); line(lines, "Passivas extras: níveis 60 e 120; segunda classe: 90 (configuráveis no Exo).");
        } else if(session.type == 1){
            line(lines, "§dPesquisador: os mortos voltam pelas âncoras que sobreviveram ao decreto.");
            option(options,session,1,"Aceitar pesquisa","Recupere núcleo em ruína ou derrote oito hostis após aceitar.");
            option(options,session,2,"Reparar instrumentos","Entrega única: 4 ferros + 4 papéis; reputação dos Navegadores +15.");
            option(options,session,3,"Concluir expedição","Oito hostis: núcleo garantido, reputação +10 e experiência.");
            // The label and detail of option 4 switch on whether the research flag is already set,
            // offering a replacement key instead of the first forge.
            option(options,session,4,progress.func_74767_n("pesquisa") ? "Repor chave perdida" : "Forjar Chave do Vento",progress.func_74767_n("pesquisa") ? "Sem chave no inventário: núcleo + pérola. Convite é preservado." : "Núcleo estudado + diamante + pérola. Reparação e expedição concedem convite.");
            option(options,session,8,"Forjar Chave da Terra","Após visitar o Vento: 4 pós do Vento + 8 ferros + 1 diamante. Chave não consumida nas viagens.");
        } else if(session.type == 2){
            // Inside a realm dimension only the return option (id 5) is offered; elsewhere the
            // three wind entry modes (5–7) and the three Earth entry modes (80–82) are listed.
            if(Travel.isRealm(player.field_71093_bK)) option(options,session,5,"Voltar ao mundo de origem","Retorno independente de chave, convite ou nível.");
            else {
                option(options,session,5,"Entrar em paz","Chave + pesquisa + nível + convite dos Navegadores. Chave não consumida."); option(options,session,6,"Entrar por infiltração","Chave + pesquisa + nível; chegada fora das comunidades."); option(options,session,7,"Declarar guerra ao Trono","Chave + pesquisa + nível; reputação do Trono -40.");
                option(options,session,80,"Terra: entrar em paz","Chave da Terra + nível "+DomainRank.requiredLevel(Settings.earthRank,0)+" + convite dos Canteiros."); option(options,session,81,"Terra: infiltrar","Chave da Terra + nível; chegada fora das comunidades, sem convite."); option(options,session,82,"Terra: declarar guerra","Chave da Terra + nível; reputação do Trono da Rocha -40.");
            }
        } else if(session.type == 4){ line(lines,"§dOficina: básica no mundo normal; planar após técnica; domínio após prática 80 e vitória sobre Aeron."); for(Professions.Recipe recipe:Professions.recipes()) option(options,session,recipe.id,recipe.title,recipe.profession+" etapa "+recipe.stage+": "+recipe.description); if(EarthProgress.get(player).func_74767_n("dominio")) for(EarthProfessions.Recipe recipe:EarthProfessions.recipes()) if(recipe.stage==3) option(options,session,recipe.id,recipe.title,recipe.profession+" domínio Terra: "+recipe.description);
        } else{
            // Envoy sessions show the envoy's name and one of three fixed lines chosen by its
            // faction index.
            Entity target = player.field_70170_p.func_73045_a(session.entity); if(target instanceof EntityEnvoy){EntityEnvoy envoy = (EntityEnvoy)target; line(lines,"§d"+envoy.func_95999_t()+": "+new String[]{"Travessias devem unir os povos, não servir aos tronos.","Não herdamos a culpa dos nossos governantes.","O céu guarda conhecimentos que exigem responsabilidade."}[envoy.factionIndex()]);
            option(options,session,10,"Consultar convite","Convite registrado após reparar instrumentos e concluir expedição."); option(options,session,11,"Ajudar esta comunidade","Entrega única: 4 pós do Vento + 2 papéis; reputação +20."); option(options,session,12,"Negociar reparação","Se hostil: 8 esmeraldas + 4 pós; retorna ao neutro, uma vez por facção.");
            // Ids 13, 14 and 15 map to Rules.PROFESSIONS entries 0, 1 and 2.
            for(int profession=0; profession<3; profession++) option(options,session,13+profession,"Aprender: "+Rules.PROFESSIONS[profession],"Reputação 20 + prática 20 + 3 pós + 2 esmeraldas. Técnica planar permanente.");
            } else if(player.field_71093_bK == Settings.dimension){ int role = WindTerrain.altarRole(session.pos.func_177958_n(), session.pos.func_177952_p()); if(role < 0) return; option(options,session,16+role,role == 2 ? "Desafiar Aeron" : "Iniciar provação","Nível "+DomainRank.requiredLevel(Settings.windRank,role)+(role == 2 ? ", duas provações; queda rompe a âncora global." : "; luta preparada. Primeira vitória recompensa individual.")); if(role == 2 && CampaignWorld.get(player.field_70170_p).sealed("vento")) option(options,session,19,"Reencontrar memória de Aeron","As duas provações ainda são necessárias. Não restaura a âncora.");
            line(lines,"Um encontro por altar. Repetições: intervalo de cinco minutos após a vitória."); }
        } state.func_74782_a("lines", lines); state.func_74782_a("options", options); CHANNEL.sendTo(new View(state), player);
    }

    /**
     * Builds the Earth-side view the same way, reading EarthProgress for stage, invitation and
     * reputations, while research status and profession practice still come from the wind
     * Progress.
     */
    private static void sendEarth(EntityPlayerMP player, Session session){NBTTagCompound state = new NBTTagCompound(); NBTTagCompound progress = EarthProgress.get(player); NBTTagList lines = new NBTTagList(); NBTTagList options = new NBTTagList(); session.actions.clear();
        state.func_74768_a("nonce",session.nonce); state.func_74778_a("title", session.type == 0 ? "DIÁRIO DO PANTEÃO" : session.type == 1 ? "PESQUISA DA GUERRA" : session.type == 2 ? "PASSAGEM PLANAR" : session.type == 4 ? "OFICINA E PROFISSÕES" : "DOMÍNIO DA TERRA"); ExoData base = ExoEvents.get(player);
        line(lines,"§bGUERRA DO PANTEÃO // DOMÍNIO DA TERRA"); line(lines,"Nível: "+(base==null?1:base.level)+" | Entrada: pesquisa e chave"); line(lines,"Pesquisa do Vento: "+(Progress.get(player).func_74767_n("pesquisa")?"concluída":"pendente"));
        line(lines,"Chave: "+Transactions.count(player,Content.EARTH_KEY)+" | Convite: "+(progress.func_74767_n("invitation")?"registrado":"pendente")); line(lines,"Visita / Provação / Domínio: "+EarthProgress.earthStage(player)+"/3"); line(lines,"Âncora da Terra: "+(CampaignWorld.get(player.field_70170_p).sealed("terra")?"§aROMPIDA":"ativa"));
        // Lists Earth factions instead of wind factions; profession stages come from EarthProgress
        // but practice points from the shared wind progress.
        line(lines,"§bFACÇÕES // reputação independente de karma"); for(String faction:Rules.EARTH_FACTIONS) line(lines,faction+": "+EarthProgress.reputation(player,faction)+(EarthProgress.hostile(player,faction)?" [hostil]":"")); for(String profession:Rules.PROFESSIONS) line(lines,profession+": etapa "+EarthProgress.professionStage(player,profession)+" | prática "+Progress.get(player).func_74762_e("xp_"+profession));
        if(session.type == 0){
            line(lines,"§bRank da Terra: "+DomainRank.name(Settings.earthRank)); line(lines,"§bPRÓXIMOS PASSOS"); line(lines,"Chave da Terra: Mesa de Pesquisa após concluir a pesquisa; não exige visitar outro reino."); line(lines,"Use o Altar de Passagem: a primeira visita pode ser por infiltração."); line(lines,"Paz exige convite. Infiltração permite entrada sem aliança. Guerra hostiliza o Trono."); line(lines,"No reino: Canteiros (-64,0), Raízes (64,0), Trono (0,-64)."); line(lines,"Provações: (256,0) e (0,256). Trono de Orun: (256,256)."); line(lines,"Ative uma profissão no menu Exo para fabricar. Aprenda técnicas com reputação 20."); line(lines,"Retorno de emergência: /panteao voltar. Consultar estado: /panteao status."); line(lines,"Passivas extras: níveis 60 e 120; segunda classe: 90 (configuráveis no Exo).");
        } else if(session.type == 1){
            line(lines,"§dPesquisador: os mortos voltam pelas âncoras que sobreviveram ao decreto.");
            option(options,session,1,"Aceitar pesquisa","Recupere núcleo em ruína ou derrote oito hostis após aceitar."); option(options,session,2,"Reparar instrumentos","Entrega única: 4 ferros + 4 papéis; reputação dos Canteiros +15."); option(options,session,3,"Concluir expedição","Oito hostis: núcleo garantido, reputação +10 e experiência."); option(options,session,4,progress.func_74767_n("pesquisa")?"Repor chave perdida":"Forjar Chave da Terra",progress.func_74767_n("pesquisa")?"Sem chave no inventário: núcleo + pérola. Convite é preservado.":"Núcleo estudado + diamante + pérola. Ajude os Canteiros para solicitar convite.");
        } else if(session.type == 2){
            // In the Earth dimension the portal only offers return (id 5); elsewhere ids 5–7 are
            // reused for the Earth entry modes.
            if(player.field_71093_bK == Settings.earthDimension) option(options,session,5,"Voltar ao mundo de origem","Retorno independente de chave, convite ou nível.");
            else { option(options,session,5,"Entrar em paz","Chave + pesquisa + nível + convite dos Canteiros. Chave não consumida."); option(options,session,6,"Entrar por infiltração","Chave + pesquisa + nível; chegada fora das comunidades."); option(options,session,7,"Declarar guerra ao Trono","Chave + pesquisa + nível; reputação do Trono -40."); }
        } else if(session.type == 4){ line(lines,"§dOficina: básica no mundo normal; planar após técnica; domínio após prática 80 e vitória sobre Orun."); for(Professions.Recipe recipe:Professions.recipes().subList(0, 3)) option(options,session,recipe.id,recipe.title,recipe.profession+" etapa "+recipe.stage+": "+recipe.description); for(EarthProfessions.Recipe recipe:EarthProfessions.recipes()) option(options,session,recipe.id,recipe.title,recipe.profession+" etapa "+recipe.stage+": "+recipe.description);
        } else {
            Entity target = player.field_70170_p.func_73045_a(session.entity); if(target instanceof EntityEnvoy){EntityEnvoy envoy = (EntityEnvoy)target; line(lines,"§d"+envoy.func_95999_t()+": "+new String[]{"Travessias devem unir os povos, não servir aos tronos.","Não herdamos a culpa dos nossos governantes.","O céu guarda conhecimentos que exigem responsabilidade."}[envoy.factionIndex()]);
            // The help cost in option 11 changes with the envoy's faction index 0, 1 or 2, while
            // the option id stays 11.
            option(options,session,10,"Consultar convite","Convite dos Canteiros exige reputação 20; ajude a comunidade primeiro."); option(options,session,11,"Ajudar esta comunidade","Entrega única: "+(envoy.factionIndex()==0?"4 ferros + 2 pós da Terra":envoy.factionIndex()==1?"8 batatas + 8 cenouras":"2 esmeraldas + 4 pós da Terra")+"; reputação +20."); option(options,session,12,"Negociar reparação","Se hostil: 8 esmeraldas + 4 pós; retorna ao neutro, uma vez por facção.");
            for(int profession=0; profession<3; profession++) option(options,session,13+profession,"Aprender: "+Rules.PROFESSIONS[profession],"Reputação 20 + prática 20 + 3 pós da Terra + 2 esmeraldas. Técnica planar permanente.");
        } else if(player.field_71093_bK == Settings.earthDimension){ int role = EarthTerrain.altarRole(session.pos.func_177958_n(), session.pos.func_177952_p()); if(role < 0) return; option(options,session,16+role,role == 2 ? "Desafiar Orun" : "Iniciar provação","Nível "+DomainRank.requiredLevel(Settings.earthRank,role)+(role == 2 ? ", duas provações; queda rompe a âncora global." : "; luta preparada. Primeira vitória recompensa individual.")); if(role == 2 && CampaignWorld.get(player.field_70170_p).sealed("terra")) option(options,session,19,"Reencontrar memória de Orun","As duas provações ainda são necessárias. Não restaura a âncora."); line(lines,"Um encontro por altar. Repetições: intervalo de cinco minutos após a vitória."); }
        } state.func_74782_a("lines", lines); state.func_74782_a("options", options); CHANNEL.sendTo(new View(state), player);
    }

    /**
     * Client-to-server request of two ints; the public no-argument constructor lets the channel
     * create an instance before fromBytes fills it.
     */
    public static final class Action implements IMessage {
        /**
         * Encoded as eight bytes, nonce first then action, and fromBytes must read them in the
         * same order.
         */
        int nonce; int action; public Action(){} public Action(int nonce, int action){this.nonce = nonce; this.action = action;} public void fromBytes(ByteBuf buf){nonce = buf.readInt(); action = buf.readInt();} public void toBytes(ByteBuf buf){buf.writeInt(nonce); buf.writeInt(action);}
    }

    public static final class ViewHandler implements IMessageHandler<View, IMessage> {
        /**
         * Passes the received compound to the proxy's display and sends no reply.
         */
        @Override public IMessage onMessage(View message, MessageContext ctx){PantheonMod.proxy.display(message.state); return null;}
    }

    public static final class ActionHandler implements IMessageHandler<Action, IMessage> {
        /**
         * Network handlers run off the main server thread, so perform is scheduled on the player's
         * world thread, where the session map and world state are touched; its boolean result is
         * discarded and no reply is sent.
         */
        @Override public IMessage onMessage(final Action message, MessageContext ctx){final EntityPlayerMP player = ctx.getServerHandler().field_147369_b; player.func_71121_q().func_152344_a(new Runnable(){public void run(){perform(player, message.nonce, message.action);}}); return null;}
    }

    public static final class View implements IMessage {
        /**
         * The whole view travels as a single NBT compound written with ByteBufUtils, so lines and
         * options keep the keys set in send and sendEarth.
         */
        NBTTagCompound state; public View(){} View(NBTTagCompound state){this.state = state;} public void fromBytes(ByteBuf buf){state = ByteBufUtils.readTag(buf);} public void toBytes(ByteBuf buf){ByteBufUtils.writeTag(buf, state);}
    }

    /**
     * entity is -1 for sessions tied to a block or to none; actions holds only the ids offered by
     * the most recent view, and perform also needs Rules.authorized for an id to run.
     */
    private static final class Session { int nonce; int type; int dimension; int entity; BlockPos pos; long expiry; long lastAction; UUID entityUuid; Set<Integer> actions = new HashSet<Integer>(); }
}
