package ru.pelraro.auth;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.mailbox.cmd.server.AnnotationHostProvider;

/**
 * Base of the sign-in strategies; holds the host provider of the sign-in server.
 */
public abstract class AuthStrategy {

    /**
     * The OAuth server: scheme and host from the default preferences under the "oauth" key, else the
     * oauth_default_* strings.
     */
    public static class AuthHostProvider extends AnnotationHostProvider {

        public AuthHostProvider(Context context, Bundle params) {
            super(context, "oauth", context.getString(R.string.oauth_default_scheme),
                    context.getString(R.string.oauth_default_host));
        }

        public String getOAuthHost() {
            return getUrlBuilder().build().toString();
        }
    }
}
