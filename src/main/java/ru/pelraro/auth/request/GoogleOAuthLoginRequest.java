/*
 * Logs in with an OAuth refresh code by passing the server config and that code to the base login
 * request's Params. The request path is fixed by the annotation below.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.mailbox.cmd.server.RequestPath;

/**
 * The same name that GoogleOAuthCodeRequest passes as its token name.
 */
@RequestPath(pathSegments = "oauth2_google_token")
public class GoogleOAuthLoginRequest extends BaseOAuthLoginRequest<BaseOAuthLoginRequest.Params> {

    public GoogleOAuthLoginRequest(Context context, RequestListener requestListener,
                                   String refreshCode, OAuthConfig serverConfig) {
        super(context, requestListener, new Params(serverConfig, refreshCode));
    }
}
