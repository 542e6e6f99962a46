// Stand-in for Minecraft 1.12.2 net.minecraft.command.ICommandSender: who runs a command (player, console).
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    default String func_70005_c_() { return "@"; } // getName
    default void func_145747_a(ITextComponent component) {} // sendMessage
    default boolean func_70003_b(int permissionLevel, String commandName) { return false; } // canUseCommand
    default MinecraftServer func_184102_h() { return MinecraftServer.current(); } // getServer
}
