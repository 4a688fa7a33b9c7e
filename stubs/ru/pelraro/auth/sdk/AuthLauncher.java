package ru.pelraro.auth.sdk;

import android.content.Context;

/**
 * Stand-in for the mail sign-in SDK's launcher: one per process, holding the OAuth params the host
 * app registered (none here, so callers read them from their intent).
 */
public class AuthLauncher {

    private static AuthLauncher instance;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AuthLauncher();
        }
    }

    public static synchronized AuthLauncher getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AuthLauncher.init was not called");
        }
        return instance;
    }

    /** Base of the SDK's activity request codes; the host app sets none, so it stays 0. */
    public int getRequestCode() {
        return 0;
    }

    /** The params the host app registered; this app registers none. */
    public OAuthParams getOAuthParams() {
        return null;
    }
}
