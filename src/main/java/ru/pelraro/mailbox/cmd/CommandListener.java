package ru.pelraro.mailbox.cmd;

/**
 * Told when a command it waits for has completed.
 */
public interface CommandListener {
    default void onCommandCompleted(Command<?, ?> command) {
    }
}
