package ru.pelraro.mailnews.arch.deprecated;

import android.content.SharedPreferences;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The older widgets' look (background alpha in percent, night mode), kept in the engine's
 * SettingsManager preferences.
 */
public class AppPrefs {

    private static final AppPrefs INSTANCE = new AppPrefs();

    private static final String KEY_WIDGET_ALPHA = "widget_alpha";
    private static final String KEY_WIDGET_NIGHT = "widget_night_mode";

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SettingsManager.getPrefs();
    }

    /** 0-100; fully opaque until set. */
    public int getWidgetAlpha() {
        return prefs().getInt(KEY_WIDGET_ALPHA, 100);
    }

    public void setWidgetAlpha(int alphaPercent) {
        prefs().edit().putInt(KEY_WIDGET_ALPHA, alphaPercent).apply();
    }

    public boolean isWidgetNightMode() {
        return prefs().getBoolean(KEY_WIDGET_NIGHT, false);
    }

    public void setWidgetNightMode(boolean enabled) {
        prefs().edit().putBoolean(KEY_WIDGET_NIGHT, enabled).apply();
    }
}
