package ru.pelraro.mailbox.cmd.server.api;

import ru.pelraro.mailbox.cmd.server.AuthInfo;

/**
 * {@link AuthInfo.ApiInterface} as the sign-in requests name it.
 */
public interface ApiInterface extends AuthInfo.ApiInterface {
    @Override
    SessionConfig getSessionConfig();
}
