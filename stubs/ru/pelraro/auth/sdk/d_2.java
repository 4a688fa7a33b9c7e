// Stand-in for the mail sign-in SDK's OAuth request session (obfuscated name ru.pelraro.auth.sdk.d_2):
// a = the params of the request, b = its random state, c = its PKCE code verifier; d_2.a(params) opens one.
package ru.pelraro.auth.sdk;

import android.util.Base64;

import java.security.SecureRandom;

public final class d_2 {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final OAuthParams a;
    public final String b;
    public final String c;

    private d_2(OAuthParams params, String state, String codeVerifier) {
        this.a = params;
        this.b = state;
        this.c = codeVerifier;
    }

    public static d_2 a(OAuthParams params) {
        return new d_2(params, randomString(16), randomString(32));
    }

    private static String randomString(int bytes) {
        byte[] buf = new byte[bytes];
        RANDOM.nextBytes(buf);
        return Base64.encodeToString(buf, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
