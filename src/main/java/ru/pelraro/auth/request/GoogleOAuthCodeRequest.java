/*
 * Builds an OAuth authorization-code request by packing the server config's client id, secret and
 * redirect URI, the given code, the app config's client id and the fixed token name
 * "oauth2_google_token" into the base class's Params.
 */
package ru.pelraro.auth.request;

import android.content.Context;

import oauth.config.OAuthConfig;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "GoogleOAuthCodeRequest")
public class GoogleOAuthCodeRequest extends OAuthCodeRequestBase<OAuthCodeRequestBase.Params> {

    private static final Log LOG = Log.getLog(GoogleOAuthCodeRequest.class);
    public GoogleOAuthCodeRequest(Context context, RequestListener requestListener, OAuthConfig oAuthAppConfig,
                                  String code, OAuthConfig serverConfig) {
        // Two configs are mixed here: serverConfig supplies three values, while oAuthAppConfig
        // supplies only its client id.
        super(context, requestListener, new Params(serverConfig.getClientId(), serverConfig.getClientSecret(),
                code, serverConfig.getRedirectUri(), oAuthAppConfig.getClientId(), "oauth2_google_token"));
    }
}
