package ru.pelraro.contentapps.engine.managers;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/**
 * The splash screen's stored state (city, pending links, saved article, rubric selection), kept in
 * the same default preferences as SettingsManager (SettingsManager.init must have run), but for the
 * install referrer's link, which SettingsProvider keeps. A city id
 * below 0 means no city is stored yet; a saved article id of -1 means none.
 */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SettingsManager.getPrefs();
    }

    public void setLastRefreshTime(long time) {
        prefs().edit().putLong("last_refresh_time", time).apply();
    }

    public long getCityId() {
        return prefs().getLong("city_id", -1L);
    }

    public String getCityName() {
        return prefs().getString("city_name", null);
    }

    public void setCity(long id, String name) {
        prefs().edit().putLong("city_id", id).putString("city_name", name).apply();
    }

    /** The install referrer's link, where DeepLinkHandler keeps it (SettingsProvider). */
    public String getUtmContent() {
        return new SettingsProvider(SettingsManager.getContext()).getUtmContent();
    }

    public void setUtmContent(String utmContent) {
        new SettingsProvider(SettingsManager.getContext()).setUtmContent(utmContent);
    }

    public String getPendingUri() {
        return prefs().getString("pending_uri", null);
    }

    public void setPendingUri(String uri) {
        prefs().edit().putString("pending_uri", uri).apply();
    }

    public long getSavedArticleId() {
        return prefs().getLong("saved_article_id", -1L);
    }

    public void setCrashReportingEnabled(boolean enabled) {
        prefs().edit().putBoolean("crash_reporting_enabled", enabled).apply();
    }

    public boolean isRubricsSyncNeeded() {
        return prefs().getBoolean("rubrics_sync_needed", false);
    }

    public void setRubricsSyncNeeded(boolean needed) {
        prefs().edit().putBoolean("rubrics_sync_needed", needed).apply();
    }

    /** Selected rubrics, id to name; null when none is stored. */
    public HashMap<Long, String> getSelectedRubrics() {
        return readMap("selected_rubrics");
    }

    public void setSelectedRubrics(HashMap<Long, String> rubrics) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<Long, String> entry : rubrics.entrySet()) {
                object.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        prefs().edit().putString("selected_rubrics", object.toString()).apply();
    }

    public void clearSelectedRubrics() {
        prefs().edit().remove("selected_rubrics").apply();
    }

    /** Rubrics picked while the list could not be checked, id to name; null when none. */
    public HashMap<Long, String> getPendingRubrics() {
        return readMap("pending_rubrics");
    }

    private HashMap<Long, String> readMap(String key) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        HashMap<Long, String> result = new HashMap<Long, String>();
        try {
            JSONObject object = new JSONObject(stored);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                result.put(Long.valueOf(id), object.getString(id));
            }
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
        return result;
    }
}
