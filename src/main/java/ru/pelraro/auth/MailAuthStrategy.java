/*
 * Signs an account in to the mail server by building an authorize request and passing it to the
 * inherited authorize step, and fills auth commands with the call's parameters before they are
 * sent.
 */
package ru.pelraro.auth;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import ru.pelraro.auth.request.AuthorizeRequest;
import ru.pelraro.auth.request.AuthorizeTokenRequest;
import ru.pelraro.auth.request.HttpsAuthorizeLoginRequest;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "MailAuthStrategy")
public class MailAuthStrategy extends AuthStrategy {
    private static final Log log = Log.getLog(MailAuthStrategy.class);

    public MailAuthStrategy(Authenticator.AuthenticatorCallback authenticatorCallback) {
        super(authenticatorCallback);
    }

    /**
     * A second login step, marked by redirect params in the bundle, builds its request from those
     * params; otherwise the password is used. Both paths use the server info derived from the
     * params, and the password is passed to authorize either way.
     */
    @Override
    public Bundle authenticate(Context context, AuthAccount account, Bundle params) throws NetworkErrorException {
        account.prepare();
        String password = params.getString("BUNDLE_PARAM_PASSWORD");
        AuthorizeRequest commandRequest;
        if (params.containsKey("BUNDLE_PARAM_SECSTEP_REDIRECT_PARAMS")) {
            // The redirect params must be stored as a Map; a stored value of any other type throws
            // ClassCastException here.
            Map<String, String> redirectMap = (Map<String, String>) params.getSerializable("BUNDLE_PARAM_SECSTEP_REDIRECT_PARAMS");
            commandRequest = AuthorizeRequestFactory.createRequest(context, getServerInfo(context, params), account.login, redirectMap, params);
        } else {
            commandRequest = AuthorizeRequestFactory.createRequest(context, getServerInfo(context, params), account.login, password, params);
        }
        return authorize(context, account, password, commandRequest);
    }

    @Override
    public void prepareCommand(Command<?, ?> command, Bundle params) {
        if (command instanceof HttpsAuthorizeLoginRequest) {
            AuthRequestHelper.setupRequest((HttpsAuthorizeLoginRequest) command, params);
        } else if (command instanceof AuthorizeTokenRequest) {
            AuthRequestHelper.setupRequest((AuthorizeTokenRequest) command, params);
        }
    }

}
