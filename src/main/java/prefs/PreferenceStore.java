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

    private static final String KEY_THEME_MODE = "theme_mode";

    /** The stored theme choice; the system's until one is chosen (or a stored name is unknown). */
    public ThemeMode getThemeMode() {
        String name = preferences.getString(KEY_THEME_MODE, ThemeMode.SYSTEM.name());
        for (ThemeMode mode : ThemeMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return ThemeMode.SYSTEM;
    }

    /** The settings screen's name for the same choice. */
    public ThemeMode getCurrentTheme() {
        return getThemeMode();
    }

    public void setThemeMode(ThemeMode mode) {
        preferences.edit().putString(KEY_THEME_MODE, mode.name()).apply();
    }
}
