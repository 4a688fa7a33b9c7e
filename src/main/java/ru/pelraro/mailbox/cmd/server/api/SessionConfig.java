package ru.pelraro.mailbox.cmd.server.api;

import ru.pelraro.mailbox.cmd.server.AuthInfo;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;

/**
 * {@link AuthInfo.SessionConfig} as the sign-in requests name it.
 */
public interface SessionConfig extends AuthInfo.SessionConfig {
    @Override
    SessionSetter createSessionSetter(NetworkCommand command);
}
