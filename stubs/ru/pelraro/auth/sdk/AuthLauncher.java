package ru.pelraro.auth.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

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

    /** Opens the sign-in screen (SimpleSdkAuthActivity); its answer comes back under LOGIN's code. */
    public void startLogin(Activity activity) {
        activity.startActivityForResult(createLoginIntent(activity), RequestCodeOffset.LOGIN.getCode());
    }

    public void startLogin(Fragment fragment) {
        fragment.startActivityForResult(createLoginIntent(fragment.requireContext()), RequestCodeOffset.LOGIN.getCode());
    }

    private static Intent createLoginIntent(Context context) {
        return new Intent("ru.pelraro.auth.sdk.OAUTH_LOGIN").setPackage(context.getPackageName());
    }

    /** The params the host app registered; this app registers none. */
    public OAuthParams getOAuthParams() {
        return null;
    }
}
