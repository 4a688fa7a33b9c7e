package ru.pelraro.mailnews.arch.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.models.City;

/**
 * What the start-up chain keeps between launches, in the app's settings store: the chosen city,
 * the UID the server gave, the notifications switch, a link left by the install referrer, and the
 * address of the news API.
 */
public class SettingsProvider {
    private static final String PREFS = "ru.pelraro.mailnews.settings";
    private static final String CITY_ID = "city_id";
    private static final String CITY_NAME = "city_name";
    private static final String UID = "uid";
    private static final String NOTIFICATIONS = "notifications_enabled";
    private static final String UTM_CONTENT = "utm_content";
    private static final String API_URL = "api_url";

    private final Context context;
    private final SharedPreferences preferences;

    public SettingsProvider(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null until a city has been saved.
     */
    @Nullable
    public City getCity() {
        if (!preferences.contains(CITY_ID)) {
            return null;
        }
        return City.just(preferences.getLong(CITY_ID, -1L), preferences.getString(CITY_NAME, ""));
    }

    /** Kept where the engine's requests read it too (UrlMaker's geo_id). */
    public void setCity(City city) {
        preferences.edit().putLong(CITY_ID, city.getId()).putString(CITY_NAME, city.getCityName()).apply();
        SettingsManager.getInstance().setCity(city.getCityName(), city.getId());
    }

    @Nullable
    public String getUid() {
        return preferences.getString(UID, null);
    }

    public void setUid(String uid) {
        preferences.edit().putString(UID, uid).apply();
    }

    public boolean isNotificationsEnabled() {
        return preferences.getBoolean(NOTIFICATIONS, true);
    }

    /**
     * The link is handed out once: reading it clears it.
     */
    @Nullable
    public String takeUtmContent() {
        String utmContent = preferences.getString(UTM_CONTENT, null);
        preferences.edit().remove(UTM_CONTENT).apply();
        return utmContent;
    }

    /** What the install referrer's deep link leaves (DeepLinkHandler); the engine's splash reads it too (AppSettings). */
    @Nullable
    public String getUtmContent() {
        return preferences.getString(UTM_CONTENT, null);
    }

    public void setUtmContent(@Nullable String utmContent) {
        preferences.edit().putString(UTM_CONTENT, utmContent).apply();
    }

    public String getApiUrl() {
        return preferences.getString(API_URL, context.getString(R.string.news_api_url));
    }

    /** The debug screen's server choice; a blank address goes back to the default. */
    public void setApiUrl(String apiUrl) {
        if (apiUrl == null || apiUrl.trim().isEmpty()) {
            preferences.edit().remove(API_URL).apply();
        } else {
            preferences.edit().putString(API_URL, apiUrl.trim()).apply();
        }
    }
}
