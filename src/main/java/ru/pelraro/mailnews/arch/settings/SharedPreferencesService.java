package ru.pelraro.mailnews.arch.settings;

import android.content.Context;
import android.content.SharedPreferences;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.models.NotificationSettings;

/**
 * The app's settings, kept in its private preferences.
 */
public class SharedPreferencesService {
    private static final String PREFS = "ru.pelraro.mailnews.settings";
    private static final String NIGHT_MODE = "night_mode";
    private static final String LANDSCAPE = "landscape_enabled";
    private static final String DEBUG_MODE = "debug_mode";
    private static final String DEFAULT_RUBRIC = "default_rubric_id";
    private static final String AUTO_NIGHT_MODE = "auto_night_mode";
    private static final String HTTP_LOG = "http_log_enabled";
    /** The city the start-up chain saves (SettingsProvider), in the same store. */
    private static final String CITY_ID = "city_id";
    private static final String CITY_NAME = "city_name";
    /** The images switch the engine's image loading reads (SettingsManager), in its store. */
    private static final String IMAGES = "images_enabled";
    /** The same switch the start-up chain reads (SettingsProvider). */
    private static final String NOTIFICATIONS = "notifications_enabled";
    private static final String NOTIFICATIONS_SILENT = "notifications_silent";
    private static final String NOTIFICATIONS_SOUND = "notifications_sound";
    private static final String NOTIFICATIONS_VIBRO = "notifications_vibro";
    /** A home-screen widget's settings, each key followed by the widget's id. */
    private static final String APPWIDGET_OPACITY = "appwidget_opacity_";
    private static final String APPWIDGET_DARK = "appwidget_dark_";
    private static final String APPWIDGET_WEATHER = "appwidget_weather_";
    private static final String APPWIDGET_RATES = "appwidget_rates_";
    private static final String APPWIDGET_AUTO_SWITCH = "appwidget_auto_switch_";

    private final Context context;
    private final SharedPreferences preferences;

    public SharedPreferencesService(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isNightMode() {
        return preferences.getBoolean(NIGHT_MODE, false);
    }

    /**
     * Only large screens (600dp and wider) may turn to landscape.
     */
    public boolean isRotationSupported() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isLandscapeEnabled() {
        return preferences.getBoolean(LANDSCAPE, false);
    }

    /** The user's text size step, -3 to 3; text grows 1.8px a step. */
    public int getTextSizeStep() {
        return DisplaySettings.getInstance().getFontSizeLevel();
    }

    /** The rubric the main screen opens on; the main page (-1) unless one was saved. */
    public long getDefaultRubricId() {
        return preferences.getLong(DEFAULT_RUBRIC, -1L);
    }

    /** The rubric the main screen opens on from now (the "my feed" settings choose it). */
    public void setMainRubricId(Long rubricId) {
        preferences.edit().putLong(DEFAULT_RUBRIC, rubricId == null ? -1L : rubricId).apply();
    }

    public boolean isDebugMode() {
        return preferences.getBoolean(DEBUG_MODE, false);
    }

    public void setDebugMode(boolean enabled) {
        preferences.edit().putBoolean(DEBUG_MODE, enabled).apply();
    }

    /** Notifications are on, with sound and vibration and without the silent period, until changed. */
    public NotificationSettings getNotificationSettings() {
        return NotificationSettings.create(preferences.getBoolean(NOTIFICATIONS, true),
                preferences.getBoolean(NOTIFICATIONS_SILENT, false),
                preferences.getBoolean(NOTIFICATIONS_SOUND, true),
                preferences.getBoolean(NOTIFICATIONS_VIBRO, true));
    }

    public void setNightMode(boolean enabled) {
        preferences.edit().putBoolean(NIGHT_MODE, enabled).apply();
    }

    public boolean isAutoNightMode() {
        return preferences.getBoolean(AUTO_NIGHT_MODE, false);
    }

    public void setAutoNightMode(boolean enabled) {
        preferences.edit().putBoolean(AUTO_NIGHT_MODE, enabled).apply();
    }

    public void setLandscapeEnabled(boolean enabled) {
        preferences.edit().putBoolean(LANDSCAPE, enabled).apply();
    }

    public boolean isHttpLogEnabled() {
        return preferences.getBoolean(HTTP_LOG, false);
    }

    public long getCityId() {
        return preferences.getLong(CITY_ID, -1L);
    }

    public String getCityName() {
        return preferences.getString(CITY_NAME, "");
    }

    /** Kept where the engine's requests read it too (UrlMaker's geo_id). */
    public void setCity(long cityId, String cityName) {
        preferences.edit().putLong(CITY_ID, cityId).putString(CITY_NAME, cityName).apply();
        SettingsManager.getInstance().setCity(cityName, cityId);
    }

    public boolean isImagesEnabled() {
        return SettingsManager.getInstance().imagesEnabled;
    }

    /** Kept where the engine's image loading reads it, in memory too. */
    public void setImagesEnabled(boolean enabled) {
        SettingsManager.getPrefs().edit().putBoolean(IMAGES, enabled).apply();
        SettingsManager.getInstance().imagesEnabled = enabled;
    }

    /** Saves the four switches getNotificationSettings reads. */
    public void setNotificationSettings(NotificationSettings settings) {
        preferences.edit().putBoolean(NOTIFICATIONS, settings.isNotificationEnabled())
                .putBoolean(NOTIFICATIONS_SILENT, settings.isNotificationSilent())
                .putBoolean(NOTIFICATIONS_SOUND, settings.isNotificationSoundEnabled())
                .putBoolean(NOTIFICATIONS_VIBRO, settings.isNotificationVibroEnabled()).apply();
    }

    /** The widget's background opacity, in percent. */
    public void setAppWidgetOpacity(int appWidgetId, float opacity) {
        preferences.edit().putFloat(APPWIDGET_OPACITY + appWidgetId, opacity).apply();
    }

    public void setAppWidgetDarkMode(int appWidgetId, boolean dark) {
        preferences.edit().putBoolean(APPWIDGET_DARK + appWidgetId, dark).apply();
    }

    public void setAppWidgetWeatherEnabled(int appWidgetId, boolean enabled) {
        preferences.edit().putBoolean(APPWIDGET_WEATHER + appWidgetId, enabled).apply();
    }

    public void setAppWidgetRatesEnabled(int appWidgetId, boolean enabled) {
        preferences.edit().putBoolean(APPWIDGET_RATES + appWidgetId, enabled).apply();
    }

    /** Seconds between the 4x1 widget's news; 0 keeps one news. */
    public void setAutoSwitchValue(int appWidgetId, int seconds) {
        preferences.edit().putInt(APPWIDGET_AUTO_SWITCH + appWidgetId, seconds).apply();
    }

    /** Full opacity until the widget's settings are saved. */
    public float getAppWidgetOpacity(int appWidgetId) {
        return preferences.getFloat(APPWIDGET_OPACITY + appWidgetId, 100f);
    }

    public boolean isAppWidgetDarkMode(int appWidgetId) {
        return preferences.getBoolean(APPWIDGET_DARK + appWidgetId, false);
    }

    public boolean isAppWidgetWeatherEnabled(int appWidgetId) {
        return preferences.getBoolean(APPWIDGET_WEATHER + appWidgetId, true);
    }

    public boolean isAppWidgetRatesEnabled(int appWidgetId) {
        return preferences.getBoolean(APPWIDGET_RATES + appWidgetId, true);
    }

    /** Forgets the saved settings of the deleted widgets. */
    public void removeWidgets(int[] appWidgetIds) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int appWidgetId : appWidgetIds) {
            editor.remove(APPWIDGET_OPACITY + appWidgetId).remove(APPWIDGET_DARK + appWidgetId)
                    .remove(APPWIDGET_WEATHER + appWidgetId).remove(APPWIDGET_RATES + appWidgetId)
                    .remove(APPWIDGET_AUTO_SWITCH + appWidgetId);
        }
        editor.apply();
    }
}
