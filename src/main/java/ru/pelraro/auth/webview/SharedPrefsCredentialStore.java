/*
 * Persists one credential per user id in SharedPreferences, under three keys prefixed with that
 * id, so tokens survive between app runs. The OAuth flow calls load, store and delete through the
 * interface.
 */
package ru.pelraro.auth.webview;

import android.content.SharedPreferences;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.i;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(tag = "SharedPreferencesCredentialStore", level = Level.V)
class SharedPrefsCredentialStore implements i {
    private static final Log LOG = Log.getLog(SharedPrefsCredentialStore.class);
    private SharedPreferences preferences;

    public SharedPrefsCredentialStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A user's tokens stand under "<user>_access_token", "_refresh_token" and "_expiration_time". */
    @Override
    public boolean load(String userId, Credential credential) {
        String accessToken = preferences.getString(userId + "_access_token", null);
        if (accessToken == null) {
            return false;
        }
        credential.setAccessToken(accessToken);
        credential.setRefreshToken(preferences.getString(userId + "_refresh_token", null));
        // Any negative stored value, including the -1 that store writes for a missing expiration,
        // is read back as no expiration.
        long expiration = preferences.getLong(userId + "_expiration_time", -1);
        credential.setExpirationTimeMilliseconds(expiration < 0 ? null : expiration);
        return true;
    }

    @Override
    public void store(String userId, Credential credential) {
        Long expiration = credential.getExpirationTimeMilliseconds();
        // apply() writes asynchronously. putString with a null value removes that key, so storing
        // a credential that has no access token makes the next load for that user return false.
        preferences.edit()
                .putString(userId + "_access_token", credential.getAccessToken())
                .putString(userId + "_refresh_token", credential.getRefreshToken())
                .putLong(userId + "_expiration_time", expiration == null ? -1 : expiration)
                .apply();
    }

    @Override
    public void delete(String userId, Credential credential) {
        // The credential argument is not consulted; only the user id selects which three keys are
        // removed.
        preferences.edit()
                .remove(userId + "_access_token")
                .remove(userId + "_refresh_token")
                .remove(userId + "_expiration_time")
                .apply();
    }
}
