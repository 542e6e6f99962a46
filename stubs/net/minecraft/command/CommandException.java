// Stand-in for Minecraft 1.12.2 net.minecraft.command.CommandException: a command failure with a translation key and args.
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... objects) { super(message); this.errorObjects = objects; }

    public Object[] func_74844_a() { return errorObjects; } // getErrorObjects
}
