/*
 * Builds the data for one realm menu screen as an NBT compound of a title, numbered text rows and
 * selectable option rows. The kind argument picks the screen: 2 travel, 1 research, 4 workshop, 3
 * factions and trials, anything else the journal. Every option added here also records its id in
 * the caller's allowed set. Inside a realm, the result also carries the coordinates of the trial
 * being tracked.
 */
package br.sollevik;

import br.exonpcs.FactionActions;
import br.exonpcs.Factions;
import br.exonpcs.ResidentIdentity;
import br.exonpcs.entity.EntityCitizen;
import br.exonpcs.entity.EntityDefender;

import java.util.Arrays;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

public final class RealmMenu {
    /**
     * Appends one display row whose only entry is its text; colour codes such as "§b" pass through
     * inside the string.
     */
    private static void line(NBTTagList list, String text) {
        NBTTagCompound row = new NBTTagCompound(); row.func_74778_a("text", text); list.func_74742_a(row);
    }
    /**
     * Appends a selectable row and records its id in allowed, so the set and the option list grow
     * together. A duplicate id adds a second row, but the set keeps it once.
     */
    private static void option(NBTTagList list, Set<Integer> allowed, int id, String label, String help) {
        NBTTagCompound row = new NBTTagCompound(); row.func_74768_a("id", id); row.func_74778_a("label", label); row.func_74778_a("detail", help);
        list.func_74742_a(row); allowed.add(id);
    }

    public static NBTTagCompound view(EntityPlayerMP player, int kind, int entityId, BlockPos pos, int nonce, Set<Integer> allowed) {
        // Realm is the realm index of the player's dimension, negative outside any realm. Entity
        // can be null when no entity has that id; the instanceof test further down is then false.
        int realm = Realms.index(player.field_71093_bK); Entity entity = player.field_70170_p.func_73045_a(entityId);
        // Clearing allowed first leaves the caller's set with only the ids offered by this call.
        NBTTagCompound result = new NBTTagCompound(); NBTTagList lines = new NBTTagList(), options = new NBTTagList(); allowed.clear();
        result.func_74768_a("nonce", nonce); result.func_74768_a("type", kind);
        int focus = 0;
        // Checks all twelve realm keys against the main-hand item, and the last match wins.
        // Holding KEYS[5] gives focus 5; holding no key leaves it at 0.
        for (int slot = 0; slot < 12; slot++) if (player.func_184614_ca().func_77973_b() == RealmContent.KEYS[slot]) focus = slot;
        result.func_74768_a("focusRealm", focus);
        // Kinds 0 and any unlisted number get the journal title.
        result.func_74778_a("title", kind == 2 ? "PASSAGEM PLANAR" : kind == 1 ? "PESQUISA DA GUERRA" : kind == 4 ? "OFICINA PLANAR" : kind == 3 ? "FACÇÕES E PROVAÇÕES" : "DIÁRIO DOS REINOS");
        line(lines, "§b" + (realm < 0 ? "GUERRA DO PANTEÃO" : "REINO DE " + Realms.NAMES[realm].toUpperCase()));
        line(lines, "Paz, infiltração e guerra: você escolhe o risco.");
        if (realm == 2) line(lines, "Água: câmara de entrada ao norte das cúpulas. Prepare respiração aquática para explorar o oceano.");
        line(lines, "A entrada exige pesquisa e chave; não exige conquistar outro reino.");
        // The first-crossing guide shows only on the journal, research and travel screens.
        if (kind == 0 || kind == 1 || kind == 2) {
            NBTTagCompound progress = Progress.get(player); line(lines, "§ePRIMEIRA TRAVESSIA // PASSO A PASSO");
            // Picks the next step from three progress flags, checked in order: started, survey,
            // pesquisa. The hunt count is max(0, 8 - huntKills), so 5 kills show 3 remaining and
            // 10 kills show 0.
            line(lines, progress.func_74767_n("started") ? (progress.func_74767_n("survey") ? (progress.func_74767_n("pesquisa") ? "Pesquisa concluída: forje a chave do reino escolhido na Mesa de Pesquisa." : "Próximo: leve núcleo + diamante + pérola do End à mesa; Estudar núcleo / Chave do Vento.") : "Próximo: derrote " + Math.max(0,8-progress.func_74762_e("huntKills")) + " hostis e volte à mesa: Concluir expedição. Ou recupere um núcleo em ruína.") : "Próximo: coloque uma Mesa de Pesquisa e clique em Aceitar pesquisa.");
            line(lines, "Mesa de Pesquisa: livro no centro superior; ferro, bússola, ferro na linha do meio; 3 pedras embaixo.");
            line(lines, "Após oito hostis, clique em Concluir expedição para receber o núcleo; não basta matar e sair.");
            line(lines, "Pedestal de Passagem: pérola no centro superior; obsidiana, bússola, obsidiana no meio; 3 obsidianas embaixo.");
            line(lines, "Coloque o pedestal no chão, clique direito, selecione o reino e o modo de entrada.");
            line(lines, "Primeira visita: infiltração dispensa convite; paz exige convite. Guerra reduz reputação do Trono.");
            line(lines, "A chave precisa estar no inventário e não é consumida. Não precisa vencer outro reino para entrar.");
            line(lines, "Retorno: pedestal do reino ou /panteao voltar. P > Jornada > Viagem / Reinos reúne a rota.");
        }
        // The trial that matches this position, or -1 outside any realm.
        int current = realm >= 0 ? TrialPlan.match(realm, player.field_70170_p.func_72905_C(), pos) : -1;
        // The branch order matters: on kind 3, a matched trial at pos wins over a clicked citizen
        // or altar.
        if (kind == 3 && current >= 0) {
            line(lines, new TrialPlan(realm, current, player.field_70170_p.func_72905_C()).name());
            line(lines, "Especializações: " + TrialPlan.classes(current));
            line(lines, "Repertório: " + TrialPlan.SPELLS[current].length + " habilidades de " + Realms.NAMES[realm]);
            line(lines, RealmTrials.allowed(player, realm, current) ? "A etapa anterior foi concluída." : "Conclua a etapa anterior por combate ou acordo.");
            // Ids 1000+trial start the encounter and 1100+trial make the pact. For trial 2 the
            // pact text reads reputation 26, 8 dusts and 4 emeralds.
            option(options, allowed, 1000 + current, "Iniciar encontro", "Ataques anunciados. Invocação limitada a três criaturas; intervalo após a vitória.");
            option(options, allowed, 1100 + current, "Firmar acordo pacífico", "Reputação " + (20 + current * 3) + " com a comunidade; " + (4 + current * 2) + " pós locais + " + (2 + current) + " esmeraldas + 4 papéis. Preserva o deus.");
        } else if (kind == 2) {
            // Inside a realm only the return option 5 is offered. Elsewhere 36 options follow,
            // with id 200 + destination*3 + mode, so destination 4 in war mode (2) is 214 and the
            // ids span 200 to 235.
            if (Travel.isRealm(player.field_71093_bK)) option(options, allowed, 5, "Voltar à origem", "Retorno sem chave ou convite.");
            // Option id encodes destination realm and entry mode (peace, infiltration, war).
            else for (int destination = 0; destination < 12; destination++) for (int mode = 0; mode < 3; mode++)
                option(options, allowed, 200 + destination * 3 + mode, Realms.NAMES[destination] + ": " + (new String[]{"paz","infiltração","guerra"})[mode],
                        "Rank " + DomainCatalog.rank(destination) + ". Chave + pesquisa" + (mode == 0 ? " + convite dos " + Factions.get(Factions.id(destination, 0)).name : mode == 2 ? "; reputação do Trono -40" : "; convite dispensado") + ". Chave não consumida.");
        } else if (kind == 1) {
            // Ids 1 to 4 are the fixed research steps, offered whatever the progress flags say.
            option(options, allowed, 1, "Aceitar pesquisa", "Núcleo em ruína ou oito hostis após aceitar."); option(options, allowed, 2, "Reparar instrumentos", "Entrega única: 4 ferros + 4 papéis."); option(options, allowed, 3, "Concluir expedição", "Oito hostis: núcleo e conhecimento."); option(options, allowed, 4, "Estudar núcleo / Chave do Vento", "Núcleo + diamante + pérola; conclui pesquisa.");
            // Key ids run from 300 to 311. The shown cost grows with rank: rank 2 reads 12 iron
            // and 2 diamonds.
            for (int destination = 0; destination < 12; destination++) option(options, allowed, 300 + destination, "Forjar chave de " + Realms.NAMES[destination], "Pesquisa concluída: " + (4 + DomainCatalog.rank(destination) * 4) + " ferros + " + DomainCatalog.rank(destination) + " diamantes + 1 pérola. Sem requisito de outro reino.");
        } else if (kind == 3 && entity instanceof EntityCitizen) {
            // A defender shows its own level; other citizens show the level from their identity.
            EntityCitizen citizen = (EntityCitizen) entity; ResidentIdentity identity = citizen.identity(); Factions.Definition faction = Factions.get(identity.faction);
            line(lines, citizen.func_95999_t() + " | " + identity.race + " | nível " + (citizen instanceof EntityDefender ? ((EntityDefender) citizen).level() : identity.level));
            line(lines, faction.name + ": reputação " + Factions.reputation(player, faction.id)); line(lines, "Interesses: " + faction.interest); line(lines, "Atributos: " + Arrays.toString(identity.attributes));
            option(options, allowed, 400, "Ajudar a facção", FactionActions.requirement(citizen) + "; +5 reputação, uma entrega por dia."); option(options, allowed, 401, "Negociar reparação", "8 esmeraldas; reputação volta a zero.");
            // The faction's element as a realm index. The invite, trial and profession options
            // need it to be non-negative.
            int element = Realms.index(faction.element);
            if (element >= 0) {
                // Only group-0 factions offer the invite (id 402).
                if (faction.group == 0) option(options, allowed, 402, "Solicitar convite", "Reputação 20 com " + Factions.get(Factions.id(element,0)).name + ". Permite entrada pacífica.");
                RealmTrials.lines(player, lines, options, allowed);
                // Offered only in the faction's own realm to a role-0 citizen. At most one of ids
                // 403 to 405 appears: the one for which variation().profession equals index+1.
                if (realm == element && citizen.role() == 0) for (int profession = 0; profession < 3; profession++) if (citizen.variation().profession == profession + 1) option(options, allowed, 403 + profession, "Aprender: " + Rules.PROFESSIONS[profession], "Reputação 20 + prática 20 + 3 pós locais + 2 esmeraldas. Técnica deste reino.");
            }
        } else if (kind == 3 && realm >= 2) {
            // A negative role means pos is not an altar, and the screen then has no options.
            int role = Realms.altarRole(pos);
            // Id 500+role. Role 2 is the god challenge; roles 0 and 1 show as trials 1 and 2.
            if (role >= 0) { option(options, allowed, 500 + role, role == 2 ? "Desafiar " + Realms.GODS[realm] : "Iniciar provação " + (role + 1), "Rank " + DomainCatalog.rank(realm) + ". " + (role == 2 ? "Duas provações deste reino. A queda encerra novos Ascendentes desta afinidade." : "Sem nível mínimo: avalie o risco.") + " Repetição após cinco minutos."); line(lines, "O boss mantém sua identidade quando o chunk é descarregado."); }
        } else if (kind == 4 && realm >= 2) {
            // Takes the first three shared recipes with their own ids, so the recipe list needs at
            // least three entries.
            for (int index = 0; index < 3; index++) { Professions.Recipe recipe = Professions.recipes().get(index); option(options, allowed, recipe.id, recipe.title, recipe.description); }
            // Ids are 600 + realm*10 + slot, so realm 3 uses 630 to 639. Slots 6, 7 and 9 map to
            // profession 0, slot 8 to 2, and the rest to slot % 3. Slots 3 to 5 and 9 show 80
            // practice plus domain and seal; the others show 20.
            for (int slot = 0; slot < 10; slot++) option(options, allowed, 600 + realm * 10 + slot, (new String[]{"Refinar liga","Destilar essência","Inscrever runa","Liga mestra","Essência mestra","Runas mestras","Forjar lâmina elemental","Forjar peitoral planar","Forjar amuleto elemental","Forjar peitoral de domínio"})[slot], Rules.PROFESSIONS[slot == 6 || slot == 7 || slot == 9 ? 0 : slot == 8 ? 2 : slot % 3] + ": técnica local + prática " + ((slot >= 3 && slot <= 5 || slot == 9) ? 80 : 20) + ((slot >= 3 && slot <= 5 || slot == 9) ? " + domínio e selo" : "") + ". Consulte materiais na coluna de informações.");
            line(lines, "Liga: ferro temperado + 3 pós locais."); line(lines, "Essência: 4 pós locais + quartzo. Runa: sigilo + 2 pós + quartzo."); line(lines, "Lâmina e amuleto: 4 ligas + runa; peitoral: 6 ligas + runa."); line(lines, "Peitoral de domínio: 10 ligas + 3 runas + selo."); line(lines, "Receitas mestras acrescentam um selo e produzem três unidades.");
        } else {
            // Journal fallback, also reached by kinds 3 and 4 when no earlier branch matched.
            // Trial rows and options come first, then a summary for each of the twelve realms.
            RealmTrials.lines(player, lines, options, allowed);
            for (int destination = 0; destination < 12; destination++) {
                line(lines, "§b" + Realms.NAMES[destination] + " — rank " + DomainCatalog.rank(destination) + " | provações " + RealmTrials.completed(player, destination) + "/8"); line(lines, Realms.INTERESTS[destination]);
                // The anchor is looked up by the realm's element. The key figure is how many of
                // that realm's key the player holds.
                line(lines, "Âncora: " + (CampaignWorld.get(player.field_70170_p).sealed(DomainCatalog.ELEMENTS[destination]) ? "encerrada" : "ativa") + " | chave: " + Transactions.count(player, RealmContent.KEYS[destination]));
            }
            line(lines, "Cidades regionais: 768 blocos entre setores, com variação de posição."); line(lines, "Novos reinos: chegada pacífica na cidade (640,0); infiltração em (0,0)."); line(lines, "As estruturas da trilha variam com a semente; acompanhe pelo diário."); line(lines, "Facções e afinidades também aparecem na ficha Exo e no diário dos NPCs.");
        }
        if (realm >= 0) {
            NBTTagCompound journey = RealmJourney.state(player, realm);
            // A tracked trial overrides the next pending one; index clamped to the eight trials.
            int tracked = journey.func_74767_n("hasTrackedTrial") ? Math.max(0, Math.min(7, journey.func_74762_e("trackedTrial"))) : RealmTrials.next(player, realm);
            TrialPlan path = new TrialPlan(realm, tracked, player.field_70170_p.func_72905_C());
            // trackRealm stores the raw dimension id, not the realm index. trackY sits one block
            // above the trial's floor.
            result.func_74768_a("trackRealm", player.field_71093_bK); result.func_74768_a("trackX", path.x); result.func_74768_a("trackZ", path.z); result.func_74768_a("trackY", path.floor + 1); result.func_74778_a("trackName", path.name());
        }
        // The list tags are attached last, after every row has been appended.
        result.func_74782_a("lines", lines); result.func_74782_a("options", options); return result;
    }
}
