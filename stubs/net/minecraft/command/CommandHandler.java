// Stand-in for Minecraft 1.12.2 net.minecraft.command.CommandHandler: registers commands and runs a typed line.
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class CommandHandler {
    private final Map<String, ICommand> commands = new LinkedHashMap<>();
    private final MinecraftServer server;

    public CommandHandler() { this(null); }
    public CommandHandler(MinecraftServer server) { this.server = server; }

    public ICommand register(ICommand command) {
        commands.put(command.func_71517_b(), command);
        // The game lets a later alias replace an entry that is not that command's own name;
        // putIfAbsent keeps the first.
        for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() { return commands; } // getCommands

    // Runs "/name args..." (slash optional); returns 1 when the command ran without error, 0 otherwise.
    public int execute(ICommandSender sender, String line) {
        String text = line.trim();
        if (text.startsWith("/")) text = text.substring(1);
        String[] parts = text.split(" ");
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        // Unlike the game, selectors such as @p are not expanded into one run per matched entity.
        ICommand command = commands.get(parts[0]);
        if (command == null) { error(sender, new TextComponentTranslation("commands.generic.notFound")); return 0; }
        MinecraftServer srv = server != null ? server : sender.func_184102_h();
        if (!command.func_184882_a(srv, sender)) { error(sender, new TextComponentTranslation("commands.generic.permission")); return 0; }
        try {
            command.func_184881_a(srv, sender, args);
            return 1;
        } catch (WrongUsageException e) {
            error(sender, new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a())));
        } catch (CommandException e) {
            error(sender, new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            error(sender, new TextComponentTranslation("commands.generic.exception"));
        }
        return 0;
    }

    private static void error(ICommandSender sender, ITextComponent message) {
        message.func_150255_a(new Style().func_150238_a(TextFormatting.RED));
        sender.func_145747_a(message);
    }
}
