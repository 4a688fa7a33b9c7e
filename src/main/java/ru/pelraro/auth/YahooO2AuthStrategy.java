/*
 * Supplies the code-request step of the external OAuth2 flow by building a YahooOAuthCodeRequest.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.auth.request.OAuthCodeRequestBase;
import ru.pelraro.auth.request.YahooOAuthCodeRequest;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "YahooO2AuthStrategy")
public class YahooO2AuthStrategy extends ExternalO2AuthStrategy {
    private static final Log LOG = Log.getLog(YahooO2AuthStrategy.class);

    public YahooO2AuthStrategy(OAuthConfig config) {
        super(config);
    }

    @Override
    OAuthCodeRequestBase createCodeRequest(Context context, AuthAccount authAccount, String profileName, AuthSettings settings, Bundle extra) {
        // Two client configs for the same account type go in: one from the settings' OAuth config
        // and one from this strategy's own config. The base class's auth command is passed along
        // as well.
        return new YahooOAuthCodeRequest(context, createAuthCommand(context),
                settings.getOAuthConfig().getClientConfig(authAccount.accountType, context),
                profileName, getConfig().getClientConfig(authAccount.accountType, context));
    }

}
