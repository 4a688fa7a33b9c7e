package app.theme;

import androidx.appcompat.app.AppCompatDelegate;

import ru.pelraro.mailnews.R;

/**
 * The themes the settings offer (the theme row and its picker). The picked one is kept by
 * prefs.PreferenceStore; its night mode is what the app applies at start and on a new pick.
 */
public final class ThemeRepository {

    private ThemeRepository() {
    }

    /** In picker order: following the system, light, dark. */
    public enum Theme {
        SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.string.settings_theme_system),
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.string.settings_theme_light),
        DARK(AppCompatDelegate.MODE_NIGHT_YES, R.string.settings_theme_dark);

        private final int nightMode;
        private final int titleRes;

        Theme(int nightMode, int titleRes) {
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
}
