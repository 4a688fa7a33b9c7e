/*
 * Google version of the two-step external login: builds a Google code request from the provider's
 * access token.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.auth.request.GoogleOAuthCodeRequest;
import ru.pelraro.auth.request.OAuthCodeRequestBase;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "GoogleO2AuthStrategy")
public class GoogleO2AuthStrategy extends ExternalO2AuthStrategy {
    private static final Log LOG = Log.getLog(GoogleO2AuthStrategy.class);

    public GoogleO2AuthStrategy(OAuthConfig oauthConfig) {
        super(oauthConfig);
    }

    /**
     * Passes two client configs: the first from the login settings, the second from this
     * strategy's Google config, both for the account type.
     */
    @Override
    OAuthCodeRequestBase createCodeRequest(Context context, AuthAccount account, String accessToken, AuthSettings settings, Bundle options) {
        return new GoogleOAuthCodeRequest(context,
                createAuthCommand(context),
                settings.getOAuthConfig().getClientConfig(account.type, context),
                accessToken, getConfig().getClientConfig(account.type, context));
    }
}
