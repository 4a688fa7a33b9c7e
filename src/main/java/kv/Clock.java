package kv;

import app.prefs.PreferencesHolder;
import app.settings.SettingsState;

/**
 * The sign-in profile store of the settings screen: the access token of the account signed in
 * with the ID login, kept in the app's preferences (storage). The same object is handed out as
 * app.time.Clock (TrackedArticleAnalytics holds it).
 */
public final class Clock implements app.time.Clock {
    private static final String KEY_ACCESS_TOKEN = "profile_access_token";

    public final PreferencesHolder storage;

    public Clock(PreferencesHolder storage) {
        this.storage = storage;
    }

    /** Initial while no token is kept (nobody signed in), else Empty (the screen loads the account). */
    public SettingsState getAuthState() {
        String token = storage.preferences.getString(KEY_ACCESS_TOKEN, "");
        return token == null || token.isEmpty() ? SettingsState.Initial.INSTANCE : SettingsState.Empty.INSTANCE;
    }

    public void saveAccessToken(String accessToken) {
        storage.preferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public void updateToken(String accessToken) {
        saveAccessToken(accessToken);
    }
}
