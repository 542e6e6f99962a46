// Stand-in for Minecraft 1.12.2 net.minecraft.command.ICommand: a named server command.
package net.minecraft.command;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public interface ICommand extends Comparable<ICommand> {
    String func_71517_b(); // getName
    String func_71518_a(ICommandSender sender); // getUsage
    List<String> func_71514_a(); // getAliases
    void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException; // execute
    boolean func_184882_a(MinecraftServer server, ICommandSender sender); // checkPermission
}
