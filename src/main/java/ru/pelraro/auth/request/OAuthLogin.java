/*
 * Builds a password-grant login request. The config's client id, login and password go into
 * PasswordParams, which hands OAuthLoginBase the client id with GrantType.PASSWORD.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Exchanges login: password  pair to access token and refresh token.
 */
@LogTag(logTag = "OAuthLogin")
public class OAuthLogin extends OAuthLoginBase<OAuthLogin.PasswordParams> {

    private final static Log LOG = Log.getLog(OAuthLogin.class);

    public OAuthLogin(Context context, RequestListener requestListener, OAuthConfig account, String login, String password) {
        super(context, requestListener, account, new PasswordParams(account.getClientId(), login, password));
    }

    public static class PasswordParams extends Params {

        public PasswordParams(String clientId, String email, String password) {
            // Only the client id and the grant type reach the superclass here.
            super(clientId, GrantType.PASSWORD);
        }
    }

}
