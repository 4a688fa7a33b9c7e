package prefs;

import androidx.appcompat.app.AppCompatDelegate;

import ru.pelraro.mailnews.R;

/**
 * The app's theme choice (in this order, as DarkThemeSettings maps it): follow the system, light or
 * dark; nightMode is the AppCompat night mode it sets, titleRes its name in the settings.
 */
public enum ThemeMode {
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.settings_theme_system),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.settings_theme_light),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.settings_theme_dark);

    private final int nightMode;
    private final int titleRes;

    ThemeMode(int nightMode, int titleRes) {
        this.nightMode = nightMode;
        this.titleRes = titleRes;
    }

    public int getNightMode() {
        return nightMode;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
