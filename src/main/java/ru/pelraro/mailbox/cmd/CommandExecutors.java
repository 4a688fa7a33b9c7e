package ru.pelraro.mailbox.cmd;

/**
 * The shared executor commands are started on when the caller has none of its own.
 */
public final class CommandExecutors {

    private static final CommandExecutor DEFAULT = new ThreadPoolCommandExecutor();

    private CommandExecutors() {
    }

    public static CommandExecutor getDefault() {
        return DEFAULT;
    }
}
