package ru.pelraro.mailbox.cmd.server;

/**
 * What a command reports when it ran without a valid session: carried by
 * {@link CommandStatus.NO_AUTH}, {@link CommandStatus.BAD_SESSION} and {@link NetworkCommand.BadSessionException}.
 */
public class NoAuthInfo {
}
