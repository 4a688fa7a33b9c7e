package ru.pelraro.auth;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;

/**
 * Base of the sign-in strategies; holds the host provider of the sign-in server.
 */
public abstract class AuthStrategy {

    /**
     * The OAuth server: scheme and host from the default preferences under the "oauth" key, else the
     * oauth_default_* strings; the params bundle adds its device info and ids to the platform params.
     */
    public static class AuthHostProvider extends PreferenceHostProvider {

        public AuthHostProvider(Context context, Bundle params) {
            super(context, "oauth", R.string.oauth_default_scheme, R.string.oauth_default_host, params);
        }

        public String getOAuthHost() {
            return getUrlBuilder().build().toString();
        }
    }
}
