package ru.pelraro.mailnews.arch.deprecated;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pelraro.mailnews.arch.deprecated.beans.CurrencyCodeHolder;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * The older widgets' look (background alpha in percent, night mode) and the informer blocks
 * (weather, traffic, the currencies picked), kept in the engine's SettingsManager preferences.
 */
public class AppPrefs {

    private static final AppPrefs INSTANCE = new AppPrefs();

    private static final String KEY_WIDGET_ALPHA = "widget_alpha";
    private static final String KEY_WIDGET_NIGHT = "widget_night_mode";
    private static final String KEY_WIDGET_BIG_LAYOUT = "widget_big_layout";
    private static final String KEY_WEATHER_INFORMER = "weather_informer_enabled";
    private static final String KEY_TRAFFIC_INFORMER = "traffic_informer_enabled";
    /** The key SettingsManager.resetEnabledCurrencies forgets. */
    private static final String KEY_CURRENCIES = "enabled_currencies";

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

    /** Shown until switched off. */
    public boolean isWeatherInformerEnabled() {
        return prefs().getBoolean(KEY_WEATHER_INFORMER, true);
    }

    public void setWeatherInformerEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_WEATHER_INFORMER, enabled).apply();
    }

    public boolean isTrafficInformerEnabled() {
        return prefs().getBoolean(KEY_TRAFFIC_INFORMER, true);
    }

    public void setTrafficInformerEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_TRAFFIC_INFORMER, enabled).apply();
    }

    /** Replaces the picked currencies with these codes. */
    public void setSelectedCurrencies(List<CurrencyCodeHolder> currencies) {
        Set<String> codes = new HashSet<String>();
        for (CurrencyCodeHolder currency : currencies) {
            codes.add(currency.getCurrencyCode());
        }
        prefs().edit().putStringSet(KEY_CURRENCIES, codes).apply();
    }

    /** Every currency counts as picked until a selection is stored. */
    public boolean isCurrencySelected(String code) {
        Set<String> codes = prefs().getStringSet(KEY_CURRENCIES, null);
        return codes == null || codes.contains(code);
    }

    /** The 4x2 widget's rows: big (with pictures) until set otherwise. */
    public boolean isWidgetBigLayout() {
        return prefs().getBoolean(KEY_WIDGET_BIG_LAYOUT, true);
    }

    /** Whether the user opened this news (the engine's read marks). */
    public boolean isArticleRead(long newsId) {
        return SettingsManager.getInstance().isNewsRead(newsId);
    }
}
