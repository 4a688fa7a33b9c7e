package ru.pelraro.mailbox.cmd;

/**
 * An executor a command selects from its {@link CommandContext} by name ("NETWORK", "DEFAULT", ...).
 */
public interface CodeExecutor extends CommandExecutor {
}
