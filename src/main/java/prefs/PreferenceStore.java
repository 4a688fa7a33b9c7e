package prefs;

import android.content.SharedPreferences;

import app.theme.ThemeRepository;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import prefs.delegates.EnumPrefDelegate;

/**
 * The app's settings store that DarkThemeSettings keeps, over the preferences it is built from.
 */
public final class PreferenceStore {
    /** The delegated properties, as the theme picker's click handler reads them: [0] the theme mode. */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferenceStore.class, "themeMode",
                    "getThemeMode()Lapp/theme/ThemeRepository$Theme;", 0))};

    public final SharedPreferences preferences;
    /** The theme mode under "theme_mode", as the theme picker writes it (the constant's ordinal). */
    public final EnumPrefDelegate<ThemeRepository.Theme> modePreference;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.modePreference = new EnumPrefDelegate<>(preferences, "theme_mode", ThemeRepository.Theme.SYSTEM,
                ThemeRepository.Theme.values());
    }

    /** The theme picked in the settings, SYSTEM until one is picked. */
    public ThemeRepository.Theme getThemeMode() {
        return ThemeRepository.Theme.values()[preferences.getInt("theme_mode", 0)];
    }

    public void setThemeMode(ThemeRepository.Theme theme) {
        preferences.edit().putInt("theme_mode", theme.ordinal()).apply();
    }
}
