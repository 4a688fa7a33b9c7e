package ru.pelraro.contentapps.engine.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * The engine's user settings, kept in the app's default preferences. The Application calls
 * init(context) once at start; until then getPrefs() is null.
 */
public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private static SharedPreferences prefs;

    private static Context context;

    /** Set once init has run. */
    public boolean ready;

    /** Whether rows show images; read from the preferences at init. */
    public boolean imagesEnabled = true;

    /** News whose image the user loaded although images are off; kept until the app is killed. */
    private final Set<Long> ignoredImageIds = new HashSet<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static Context getContext() {
        return context;
    }

    public void init(Context context) {
        SettingsManager.context = context.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(SettingsManager.context);
        imagesEnabled = prefs.getBoolean("images_enabled", true);
        ready = true;
    }

    private SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    /** Steps of the article font size, -3 to 3; 0 is the normal size. */
    public int getFontDelta() {
        return prefs.getInt("font_delta", 0);
    }

    public int getItemsPerPage() {
        return prefs.getInt("items_per_page", 20);
    }

    public int getCommentsPerPage() {
        return prefs.getInt("comments_per_page", 20);
    }

    /** 0: oldest first, 1: newest first. */
    public int getCommentsSortOrder() {
        return prefs.getInt("comments_sort_order", 0);
    }

    public void setCommentsSortOrder(int sortOrder) {
        edit().putInt("comments_sort_order", sortOrder).apply();
    }

    public long getCityId() {
        return prefs.getLong("city_id", 0L);
    }

    public String getCityName() {
        return prefs.getString("city_name", null);
    }

    public void setCity(String cityName, long cityId) {
        edit().putString("city_name", cityName).putLong("city_id", cityId).apply();
    }

    public void setCityWasChanged(boolean changed) {
        edit().putBoolean("city_changed", changed).apply();
    }

    public void setCountryChanged(boolean changed) {
        edit().putBoolean("country_changed", changed).apply();
    }

    /** Forgets the currencies picked for the informer, only when the informer is cleared too. */
    public void resetEnabledCurrencies(boolean clearInformer) {
        if (clearInformer) {
            edit().remove("enabled_currencies").apply();
        }
    }

    public boolean isNewsRead(long id) {
        return prefs.getStringSet("read_news", new HashSet<String>()).contains(String.valueOf(id));
    }

    public boolean isGalleryLoaded(long itemId) {
        return prefs.getStringSet("loaded_galleries", new HashSet<String>()).contains(String.valueOf(itemId));
    }

    public void setGalleryLoaded(long itemId) {
        Set<String> ids = new HashSet<>(prefs.getStringSet("loaded_galleries", new HashSet<String>()));
        ids.add(String.valueOf(itemId));
        edit().putStringSet("loaded_galleries", ids).apply();
    }

    public Set<Long> getIgnoredImageIds() {
        return ignoredImageIds;
    }

    public void clearIgnoredImageIds() {
        ignoredImageIds.clear();
    }

    /** The four switches the notification settings screen saves (SharedPreferencesService). */
    private NotificationSettings notificationSettings() {
        return new SharedPreferencesService(context).getNotificationSettings();
    }

    public boolean isNotificationChecked() {
        return notificationSettings().isNotificationEnabled();
    }

    public boolean isNotificationWithSound() {
        return notificationSettings().isNotificationSoundEnabled();
    }

    public boolean isNotificationWithVibro() {
        return notificationSettings().isNotificationVibroEnabled();
    }

    public boolean isSilentMode() {
        return notificationSettings().isNotificationSilent();
    }

    /** Start and end of the silent hours the settings screen sets (AppPreferences), in seconds of the day (TimeRangeDialog's form). */
    public int[] getSilentModeRange() {
        int[] hours = AppPreferences.getInstance().getSilentPeriod();
        return new int[]{hours[0] * 3600, hours[1] * 3600};
    }

    /** How many news notifications stay shown; negative: no limit. */
    public int getNotificationCount() {
        return prefs.getInt("notification_count", -1);
    }

    public boolean isUpdateChecked() {
        return prefs.getBoolean("auto_update", true);
    }

    public boolean isBrightnessEnabled() {
        return prefs.getBoolean("brightness_enabled", false);
    }

    public void setBrightnessEnabled(boolean enabled) {
        edit().putBoolean("brightness_enabled", enabled).apply();
    }

    /** 0..255 */
    public void setScreenBrightness(int brightness) {
        edit().putInt("screen_brightness", brightness).apply();
    }

    public void setStartupState(boolean state) {
        edit().putBoolean("startup_state", state).apply();
    }

    public String getRegId() {
        return prefs.getString("reg_id", "");
    }

    public void setRegId(String regId) {
        edit().putString("reg_id", regId).apply();
    }

    /** The id the server gave this install, kept where the start's UID step saves it (SettingsProvider). */
    public String getUid() {
        String uid = new SettingsProvider(context).getUid();
        return uid == null ? "" : uid;
    }

    /** The comment being written, kept while the user signs in. */
    public String getComment() {
        return prefs.getString("pending_comment", "");
    }

    public void setComment(String comment) {
        edit().putString("pending_comment", comment).apply();
    }

    public void clearComment() {
        edit().remove("pending_comment").apply();
    }

    /** Number of news a list request asks for. */
    public int getDefaultNewsCount() {
        return getItemsPerPage();
    }

    /** Index of the rubric page the main screen shows next; 0 is the main page. */
    public void setLastPage(int page) {
        edit().putInt("last_page", page).apply();
    }

    /** Whether API requests carry debug=1: the settings screen's debug API switch (DisplaySettings), off until set. */
    public boolean isDebugNetworkApi() {
        return DisplaySettings.getInstance().isDebugApiEnabled();
    }

    /** The logins entered before, as the keys of a JSON object. */
    public String getLogins() {
        return prefs.getString("logins", "{}");
    }

    public void addLogin(String login) {
        JSONObject logins;
        try {
            logins = new JSONObject(getLogins());
        } catch (org.json.JSONException e) {
            logins = new JSONObject();
        }
        try {
            edit().putString("logins", logins.put(login, "").toString()).apply();
        } catch (org.json.JSONException ignored) {
        }
    }
}
