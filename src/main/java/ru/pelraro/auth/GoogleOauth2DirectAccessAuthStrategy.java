/*
 * Google code-login strategy whose request parameters target Google's o/oauth2 path over https
 * directly, with no platform parameters, user agent or signing.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ru.pelraro.mailbox.cmd.server.RequestListener;

public class GoogleOauth2DirectAccessAuthStrategy extends GoogleO2AuthStrategy {

    public GoogleOauth2DirectAccessAuthStrategy(OAuthConfig oauthConfig) {
        super(oauthConfig);
    }

    /**
     * Ignores context and options and returns a fresh parameter set on each call.
     */
    @Override
    protected RequestListener createRequestParams(Context context, Bundle options) {
        return new DirectAccessParams();
    }

    private static class DirectAccessParams implements RequestListener {
        private final Uri.Builder urlBuilder;

        /**
         * The base URL is built once per instance, and the same builder is returned on every
         * getUrlBuilder call.
         */
        public DirectAccessParams() {
            urlBuilder = new Uri.Builder();
            urlBuilder.scheme("https")
                    .authority("accounts.google.com")
                    .appendPath("o")
                    .appendPath("oauth2");
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            return urlBuilder;
        }

        /**
         * Adds no platform parameters. The null user agent below and the empty sign likewise leave
         * the request unchanged.
         */
        @Override
        public void getPlatformSpecificParams(Uri.Builder uriBuilder) {

        }

        @Override
        public String getUserAgent() {
            return null;
        }

        @Override
        public void sign(Uri.Builder uriBuilder, RequestListener.Method method) {

        }

    }

}
