/*
 * Builds refresh-grant params from the config's client id and the given refresh token and hands
 * them to OAuthLoginBase. The base class posts them and reads the new tokens from the JSON answer.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;
import ru.pelraro.mailbox.cmd.server.RequestListener;

/**
 * Exchanges a refresh token for a new access token.
 */
public class OAuthAccessRefresh extends OAuthLoginBase<OAuthAccessRefresh.Params> {

    public OAuthAccessRefresh(Context context, RequestListener requestListener, OAuthConfig account, String refreshToken) {
        super(context, requestListener, account, new Params(account.getClientId(), refreshToken));
    }

    public static class Params extends OAuthLoginBase.Params {
        @Param(name = "refresh_token", method = HttpMethod.POST)
        private final String mRefreshToken;

        public Params(String clientId, String refreshToken) {
            // The base params add client_id and grant_type=refresh_token, and this subclass adds
            // the token under refresh_token.
            super(clientId, GrantType.REFRESH_TOKEN);
            mRefreshToken = refreshToken;
        }
    }
}
