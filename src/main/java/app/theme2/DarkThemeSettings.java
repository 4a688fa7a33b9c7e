package app.theme2;

import androidx.webkit.WebViewFeature;

import app.executor.AppExecutor;
import app.config.RemoteConfigItem;

import android.content.SharedPreferences;

import prefs.PreferenceStore;

import core.FeatureController;

public final class DarkThemeSettings extends FeatureController {

    public final PreferenceStore preferenceStore;

    public final boolean forceDark;

    /**
     * True only when the check at construction passed and the remote "dark_theme" feature is on.
     */
    public boolean isDarkThemeEnabled() {
        return forceDark && ((RemoteConfigItem) config).isEnabled();
    }

    public DarkThemeSettings(AppExecutor executor, SharedPreferences preferences) {
        super(executor.getFeature("dark_theme"));
        boolean darkEnabled;
        // The second check runs only if the first is true. Any Throwable from either, errors
        // included, leaves forceDark false instead of failing construction.
        try {
            darkEnabled = WebViewFeature.isFeatureSupported("FORCE_DARK")
                    && WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY");
        } catch (Throwable ignored) {
            darkEnabled = false;
        }
        forceDark = darkEnabled;
        preferenceStore = new PreferenceStore(preferences);
    }

    /**
     * The web view's force-dark branch by night mode: the mode's ordinal (1 system, 2 light,
     * 3 dark, less one) gives 1 for dark (force dark on), 2 for light (off), 0 for the rest.
     */
    public static final class ThemeModeMapping {
        public static final int[] modeIndices = {0, 2, 1};
    }
}
