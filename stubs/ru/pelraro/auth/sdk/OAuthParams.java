package ru.pelraro.auth.sdk;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the mail sign-in SDK's OAuth parameters of a calling app: its client id, read from
 * the caller's intent extras.
 */
public class OAuthParams {

    public static final String EXTRA_CLIENT_ID = "ru.pelraro.auth.sdk.EXTRA_CLIENT_ID";

    private final String clientId;
    private final String redirectUrl;
    private final boolean useCodeChallenge;

    public OAuthParams(String clientId) {
        this(clientId, null, false);
    }

    public OAuthParams(String clientId, String redirectUrl, boolean useCodeChallenge) {
        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
        this.useCodeChallenge = useCodeChallenge;
    }

    /** The params in the extras, or null when they name no client id. */
    public static OAuthParams getFromBundle(Bundle extras) {
        String clientId = extras == null ? null : extras.getString(EXTRA_CLIENT_ID);
        return TextUtils.isEmpty(clientId) ? null : new OAuthParams(clientId);
    }

    public String getClientId() {
        return clientId;
    }

    /** Where the sign-in page sends its answer; none when the caller named none. */
    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** Whether the request carries a PKCE code challenge (its verifier then goes with the answer). */
    public boolean isUseCodeChallenge() {
        return useCodeChallenge;
    }
}
