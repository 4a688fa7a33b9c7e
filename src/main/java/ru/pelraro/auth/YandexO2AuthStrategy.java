/*
 * Plugs into the external OAuth2 flow with no extra parameters and no code-request step.
 */
package ru.pelraro.auth;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import ru.pelraro.auth.request.OAuthCodeRequestBase;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "YahooO2AuthStrategy")
public class YandexO2AuthStrategy extends ExternalO2AuthStrategy {
    private static final Log LOG = Log.getLog(YandexO2AuthStrategy.class);

    public YandexO2AuthStrategy(OAuthConfig config) {
        super(config);
    }

    @Override
    public Bundle createExtraParams(Context context, AuthAccount authAccount, Bundle bundle) throws NetworkErrorException {
        // Always returns a fresh empty bundle, so no provider-specific extras are added.
        return new Bundle();
    }

    @Override
    OAuthCodeRequestBase createCodeRequest(Context context, AuthAccount authAccount, String profileName, AuthSettings settings, Bundle extra) {
        // Every call fails with UnsupportedOperationException, so the flow must never reach the
        // code-request step for this strategy.
        throw new UnsupportedOperationException("Yandex doesn't support this");
    }

}
