/*
 * Keeps the code-request flow it inherits but swaps the token request listener for a fixed spec.
 * The spec always targets the provider's oauth2/get_token endpoint over HTTPS.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ru.pelraro.mailbox.cmd.server.RequestListener;

public class YahooOauth2DirectAccessAuthStrategy extends YahooO2AuthStrategy {
    public YahooOauth2DirectAccessAuthStrategy(OAuthConfig config) {
        super(config);
    }

    @Override
    protected RequestListener createTokenRequest(Context context, Bundle extra) {
        return new TokenRequestSpec();
    }

    /**
     * Adds no platform parameters, no user agent and no signature, so the request carries only
     * what callers put on the builder.
     */
    private static class TokenRequestSpec implements RequestListener {
        /**
         * One builder per spec. getUrlBuilder hands out this same object, so anything a caller
         * appends changes this spec's URL.
         */
        private final Uri.Builder urlBuilder = new Uri.Builder();

        public TokenRequestSpec() {
            urlBuilder.scheme("https").authority("api.login.yahoo.com").
                    appendPath("oauth2").appendPath("get_token");
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            return urlBuilder;
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder builder) {
        }

        @Override
        public String getUserAgent() {
            return null;
        }

        @Override
        public void sign(Uri.Builder builder, RequestListener.SignParams params) {
        }
    }
}
