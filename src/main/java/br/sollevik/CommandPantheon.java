/*
 * Handles /panteao for players only, because getCommandSenderAsPlayer rejects other senders. The
 * required permission level is 0, so anyone can run the journal, status and return. The
 * subcommands terra, vento, realm names and reparar_encontro each check level 2 themselves.
 * reparar_encontro clears a stale active-encounter UUID from CampaignWorld when no living Sentinel
 * of that role is in the loaded world.
 */
package br.sollevik;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

/** Comando /panteao: diário, estado, retorno e ferramentas de administrador. */
public final class CommandPantheon extends CommandBase {
    @Override public String func_71517_b() { return "panteao"; }
    @Override public String func_71518_a(ICommandSender sender) {
        return "/panteao [status|diario|voltar|vento|terra|reparar_encontro]";
    }
    @Override public int func_82362_a() { return 0; }

    @Override public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException {
        EntityPlayerMP mp = func_71521_c(sender);
        // With no arguments the command opens the journal. trilha works the same way but is not
        // listed in the usage.
        String sub = args.length == 0 ? "diario" : args[0];
        if (sub.equals("trilha")) { Network.open(mp, 0, mp.func_180425_c(), -1); return; }
        if (sub.equals("diario")) { Network.open(mp, 0, mp.func_180425_c(), -1); return; }
        if (sub.equals("status")) {
            Campaign.message(mp, "Vento: etapa " + Progress.windStage(mp) + "; âncora "
                    + (CampaignWorld.get(mp.field_70170_p).sealed("vento") ? "rompida" : "ativa")
                    + "; convite " + Progress.get(mp).func_74767_n("invitation")
                    + ". Abra /panteao diario para detalhes.");
        } else if (sub.equals("voltar")) {
            // Returning only works inside a realm, and uses travel index 0.
            if (Travel.isRealm(mp.field_71093_bK) && Travel.go(mp, 0, mp.func_180425_c())) return;
            throw new CommandException("Retorno indisponível; aguarde cinco segundos após a travessia. Verifique um local seguro na origem.");
        } else if (sub.equals("terra")) {
            if (!mp.func_70003_b(2, "panteao")) throw new CommandException("Somente administrador.");
            // The position below the player is passed on as the arrival reference.
            if (!Travel.earth(mp, 1, mp.func_180425_c().func_177977_b(), true)) {
                throw new CommandException("Chegada segura indisponível.");
            }
            Campaign.message(mp, "Terra: chegada 0,82,-4. /panteao voltar retorna à origem.");
        } else if (sub.equals("vento")) {
            if (!mp.func_70003_b(2, "panteao")) {
                throw new CommandException("Somente administrador: comando para testar o novo cenário.");
            }
            if (!Travel.visitForTest(mp)) {
                throw new CommandException("Não foi possível encontrar uma chegada segura.");
            }
            Campaign.message(mp, "Novo Vento: chegada em 2048,82,-4. O protótipo e a campanha foram preservados. /panteao voltar retorna à origem.");
        } else {
            int index = Realms.index(sub);
            // Realm names with index 2 or higher are admin teleports. Lower indices and unknown
            // words fall through to reparar_encontro or the usage error.
            if (index >= 2) {
                if (!mp.func_70003_b(2, "panteao")) throw new CommandException("Somente administrador.");
                if (!RealmJourney.travel(mp, index, 1, mp.func_180425_c().func_177977_b(), true)) {
                    throw new CommandException("Chegada segura indisponível.");
                }
                Campaign.message(mp, "Reino de " + Realms.NAMES[index]
                        + ". /panteao voltar retorna à origem.");
            } else if (sub.equals("reparar_encontro")) {
                if (!mp.func_70003_b(2, "panteao")) throw new CommandException("Somente administrador.");
                if (!Travel.isRealm(mp.field_71093_bK)) throw new CommandException("Visite um altar elemental.");
                // Repair only covers the Wind and Earth realms, those with index below 2.
                if (Realms.index(mp.field_71093_bK) >= 2) {
                    throw new CommandException("Consulte o diário para os altares deste reino.");
                }
                // Earth keys carry the terra_ prefix and Wind keys have none.
                boolean earth = mp.field_71093_bK == Settings.earthDimension;
                String prefix = earth ? "terra_" : "";
                CampaignWorld world = CampaignWorld.get(mp.field_70170_p);
                // nearestAltar picks the role, and the altar sites follow the first three entries
                // of SITES, at index 3+role.
                int role = earth ? EarthTerrain.nearestAltar((int) mp.field_70165_t, (int) mp.field_70161_v)
                        : WindTerrain.nearestAltar((int) mp.field_70165_t, (int) mp.field_70161_v);
                int[] site = earth ? EarthTerrain.SITES[3 + role] : WindTerrain.SITES[3 + role];
                BlockPos altar = world.state.func_74764_b(prefix + "activeAltar_" + role)
                        ? BlockPos.func_177969_a(world.state.func_74763_f(prefix + "activeAltar_" + role))
                        : new BlockPos(site[0], 82, site[1]);
                // For Wind with no recorded altar, the fixed per-role position is used when the
                // player is closer to it than to the site.
                BlockPos old = new BlockPos(role == 1 ? 0 : 256, 82, role == 0 ? 0 : 256);
                if (!earth && !world.state.func_74764_b(prefix + "activeAltar_" + role)
                        && mp.func_174818_b(old) < mp.func_174818_b(altar)) altar = old;
                // The 129×11×129 area must be loaded, so the loaded-entity scan cannot miss a
                // Sentinel in an unloaded chunk.
                if (!mp.field_70170_p.func_175707_a(altar.func_177982_a(-64, -4, -64), altar.func_177982_a(64, 6, 64))) {
                    throw new CommandException("Área do encontro precisa estar carregada para uma recuperação segura.");
                }
                boolean active = false;
                // Any living Sentinel of this role in the dimension blocks the repair, whichever
                // altar it belongs to.
                for (Entity entity : mp.field_70170_p.field_72996_f) {
                    if (entity instanceof EntitySentinel && ((EntitySentinel) entity).role() == role
                            && entity.func_70089_S()) {
                        active = true;
                        break;
                    }
                }
                if (active) {
                    throw new CommandException("O encontro ainda existe; encontre-o antes de tentar reparar.");
                }
                // Only the two UUID halves are removed. The cooldown, altar position, seals and
                // rewards are left unchanged.
                world.state.func_82580_o(prefix + "active_" + role + "Most"); world.state.func_82580_o(prefix + "active_" + role + "Least");
                world.func_76185_a();
                Campaign.message(mp, "Registro de encontro ausente reparado; nenhuma âncora ou conquista foi alterada.");
            } else throw new WrongUsageException(func_71518_a(sender));
        }
    }
}
