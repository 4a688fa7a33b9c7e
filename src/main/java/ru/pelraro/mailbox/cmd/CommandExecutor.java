/*
 * Runs commands now or queues them, returning a Future.
 */
package ru.pelraro.mailbox.cmd;

import java.util.concurrent.Future;

public interface CommandExecutor {
    Object execute(ExecutableCommand command);
    <T> Future<T> submit(Command<?, T> command);
}
