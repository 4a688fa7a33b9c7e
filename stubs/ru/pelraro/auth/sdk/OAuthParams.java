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

    public OAuthParams(String clientId) {
        this.clientId = clientId;
    }

    /** The params in the extras, or null when they name no client id. */
    public static OAuthParams getFromBundle(Bundle extras) {
        String clientId = extras == null ? null : extras.getString(EXTRA_CLIENT_ID);
        return TextUtils.isEmpty(clientId) ? null : new OAuthParams(clientId);
    }

    public String getClientId() {
        return clientId;
    }
}
