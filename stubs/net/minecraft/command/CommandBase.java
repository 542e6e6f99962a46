// Stand-in for Minecraft 1.12.2 net.minecraft.command.CommandBase: permission level check and sender helpers.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Lacks vanilla's tab completion and username-index methods, which vanilla returns as an empty
 * list and false.
 */
public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; } // getRequiredPermissionLevel
    public List<String> func_71514_a() { return Collections.emptyList(); }

    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }

    // getCommandSenderAsPlayer
    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender;
        throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }

    public int compareTo(ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }
}
