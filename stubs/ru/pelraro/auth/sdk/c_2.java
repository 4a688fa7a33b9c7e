// Stand-in for the mail sign-in SDK's entry point (obfuscated name ru.pelraro.auth.sdk.c_2): a() = the
// instance; c(...) = hand an activity result to the SDK; e(tokens, callback) = request the user's info;
// f(activity, params) = open the SDK's sign-in screen (none here, so nothing opens). No sign-in service can be reached here, so the
// request fails the way the SDK reports a network failure (AuthError.NETWORK_ERROR, code 1).
package ru.pelraro.auth.sdk;

import callback.Callback;

import token.TokenResult;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    /** The instance the host set up with its context (NewsApp, once); a() gives it once set. */
    public static c_2 d;

    private c_2() {
    }

    public c_2(android.content.Context context) {
    }

    public static c_2 a() {
        return d != null ? d : INSTANCE;
    }

    /**
     * Whether an activity result belongs to the SDK's sign-in screen; this stand-in opens none, so
     * no result is its own and the caller handles every one.
     */
    public boolean c(int requestCode, int resultCode, android.content.Intent data, cv.AuthResultHandler handler) {
        return false;
    }

    public void e(TokenResult tokens, Callback callback) {
        callback.onError(1);
    }

    public void f(android.app.Activity activity, java.util.Map<String, String> params) {
    }

    /** b() = the OAuth params the host app registered with the SDK (as AuthLauncher: this app registers none). */
    public OAuthParams b() {
        return null;
    }
}
