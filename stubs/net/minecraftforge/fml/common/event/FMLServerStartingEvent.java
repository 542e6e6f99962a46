// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLServerStartingEvent: server start, where commands are registered.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }

    public void registerServerCommand(ICommand command) { server.commands.register(command); }
}
