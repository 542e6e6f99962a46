// Stand-in for Minecraft 1.12.2 net.minecraft.command.WrongUsageException: the command was used wrongly; shown as "Usage: ...".
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) { super(message, replacements); }
}
