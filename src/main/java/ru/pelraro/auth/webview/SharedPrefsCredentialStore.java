package ru.pelraro.auth.webview;

import android.content.SharedPreferences;

import com.google.api.client.auth.oauth2.i;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

/**
 * Holds the SharedPreferences instance that OAuthHelper passes in; LogConfig sets its log tag and
 * verbose level.
 */
@LogConfig(tag = "SharedPreferencesCredentialStore", level = Level.V)
class SharedPrefsCredentialStore implements i {
    private static final Log LOG = Log.getLog(SharedPrefsCredentialStore.class);
    private SharedPreferences preferences;

    public SharedPrefsCredentialStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
