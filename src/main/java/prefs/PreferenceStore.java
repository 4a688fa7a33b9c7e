package prefs;

import android.content.SharedPreferences;

/**
 * The app's settings store that DarkThemeSettings keeps, over the preferences it is built from.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
