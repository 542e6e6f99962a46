// Stand-in for Minecraft 1.12.2 net.minecraft.command.PlayerNotFoundException: no player sender or target.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String message, Object... replacements) { super(message, replacements); }
}
