/*
 * Lets sign-in requests implement AuthInfo.SessionSetter by writing only the two setSession
 * overloads; the default applyToUrl and applyToConnection pass their argument straight to them.
 */
package ru.pelraro.mailbox.cmd.server.api;

import android.net.Uri;

import java.net.URLConnection;

import ru.pelraro.mailbox.cmd.server.AuthInfo;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;

/**
 * {@link AuthInfo.SessionSetter} in the sign-in requests' spelling: setSession for url and connection.
 */
public interface SessionSetter extends AuthInfo.SessionSetter {
    /**
     * A BadSessionException thrown here reaches the caller of applyToConnection unchanged.
     */
    void setSession(URLConnection connection) throws NetworkCommand.BadSessionException;

    void setSession(Uri.Builder url) throws NetworkCommand.BadSessionException;

    /**
     * Overriding this as well would bypass setSession(Uri.Builder) for the url path.
     */
    @Override
    default void applyToUrl(Uri.Builder urlBuilder) throws NetworkCommand.BadSessionException {
        setSession(urlBuilder);
    }

    @Override
    default void applyToConnection(URLConnection connection) throws NetworkCommand.BadSessionException {
        setSession(connection);
    }
}
