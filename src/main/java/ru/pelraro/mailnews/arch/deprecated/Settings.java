package ru.pelraro.mailnews.arch.deprecated;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The settings the older engine services keep beside DisplaySettings, in the engine's
 * preferences: the ads settings the server sent last (null when the last request failed).
 */
public class Settings {

    private static final Settings INSTANCE = new Settings();

    public static Settings getInstance() {
        return INSTANCE;
    }

    public void setAdsSettings(String adsSettings) {
        SettingsManager.getPrefs().edit().putString("ads_settings", adsSettings).apply();
    }
}
