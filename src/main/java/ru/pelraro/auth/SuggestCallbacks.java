package ru.pelraro.auth;

import android.content.Intent;

/**
 * The host of the login suggest: an intent that a suggest step hands back (result code 14) is
 * handled as a new launch intent of the host.
 */
public interface SuggestCallbacks {

    void handleIntent(Intent intent);

    default void onExternalAction(Intent intent) {
        handleIntent(intent);
    }
}
