package prefs;

import android.content.SharedPreferences;

import app.theme.ThemeRepository;

/**
 * The app's settings store that DarkThemeSettings keeps, over the preferences it is built from.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The theme picked in the settings, SYSTEM until one is picked. */
    public ThemeRepository.Theme getThemeMode() {
        return ThemeRepository.Theme.values()[preferences.getInt("theme_mode", 0)];
    }

    public void setThemeMode(ThemeRepository.Theme theme) {
        preferences.edit().putInt("theme_mode", theme.ordinal()).apply();
    }
}
