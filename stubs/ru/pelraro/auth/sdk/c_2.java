// Stand-in for the mail sign-in SDK's entry point (obfuscated name ru.pelraro.auth.sdk.c_2): a() = the
// instance; e(tokens, callback) = request the user's info. No sign-in service can be reached here, so the
// request fails the way the SDK reports a network failure (AuthError.NETWORK_ERROR, code 1).
package ru.pelraro.auth.sdk;

import callback.Callback;

import token.TokenResult;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void e(TokenResult tokens, Callback callback) {
        callback.onError(1);
    }
}
