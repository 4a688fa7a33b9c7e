/*
 * Keeps the app's user settings in one enum singleton, backed by a private SharedPreferences file.
 * After initData has loaded each stored value into a field, getters read those fields, and setters
 * update the field and then commit it at once. Several newer accessors read and write the
 * preferences directly rather than through a field. UID and registration-id methods open the file
 * from the given Context, so they work before initData. Almost every other method needs initData
 * to have run first. Some setters only skip the write when settings is null, while the direct
 * accessors dereference it.
 */
package ru.vellavio.mailnews.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.pelraro.widget.R;
import ru.pelraro.widget.WidgetSettings;

/**
 * The single constant gives process-wide shared state, reached through INSTANCE or getPrefs;
 * nothing here synchronizes access between threads.
 */
public enum PrefManager {
    INSTANCE;
    private static final String PREFS_NAME = "pref_manager";
    public static final long RATE_STATE_NOT_RUNNED = 0;//стандартное состояние - диалог не показывался
    public static final long RATE_STATE_RUNNED = -1;//диалог показывался, отказался от оценки
    /**
     * One day in milliseconds, 86,400,000; needShowLoadHint uses it as the wait between hints.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;
    public static final int FONT_SMALL = 0, FONT_MED = 1, FONT_BIG = 2;
    public static final String ALL_ENABLED = "-";//Все валюты включены в информер валюты
    public static final String PREF_RUBRICS = "pref_rubrics",
            PREF_APP_UID = "pref_app_uid",
            PREF_ENABLED_CURRENCIES = "pref_enabled_currencies",
            PREF_FIRST_RUN = "pref_first_run",
            PREF_RATE_STATE = "pref_rate_state",
            PREF_LAUNCH_COUNT = "pref_launch_count",
            PREF_ENABLE_IMAGES = "pref_enable_images",
            PREF_SHOW_LOAD_HINT_TIMES = "pref_load_hint_times",
            PREF_SHOW_LOAD_HINT_LAST_TIME = "pref_load_show_hint_last",
            PREF_LOAD_GALLERY = "pref_load_gallery",
            /**
             * A key prefix rather than a full key: getLastServiceUpd and setLastServiceUpd append
             * a number to it, so each number gets its own timestamp.
             */
            PREF_LAST_SERVICE_UPD = "pref_svc_upd_",
            PREF_ICON_INSTALLED = "pref_icon_installed",
            PREF_CAN_LANDSCAPE = "pref_can_landscape",
            PREF_LIKE_ICON = "pref_like_icon",
            PREF_FIRST_DISTRIBUTOR = "pref_first_distrib",
            PREF_LAST_PAGE = "last_page";

    /**
     * Display labels matching UPDATE_CHOOSER_VALUE index for index; the array stays null until
     * initData fills it from resources.
     */
    public static String[] UPDATE_CHOOSER_CONTENT;
    /**
     * Auto-update periods in milliseconds, chosen by updateChooserIndex; for example, index 3
     * gives 60 * 60 * 1000 = 3,600,000 ms.
     */
    public static final long[] UPDATE_CHOOSER_VALUE = {
            3 * 60 * 1000L,
            5 * 60 * 1000L,
            10 * 60 * 1000L,
            60 * 60 * 1000L,
            6 * 60 * 60 * 1000L,
            12 * 60 * 60 * 1000L,
    };

    /**
     * Labels matching LOADING_CHOOSER_VALUE index for index; null until initData runs.
     */
    public static String[] LOADING_CHOOSER_CONTENT;
    public static final int[] LOADING_CHOOSER_VALUE = {
            10,
            20,
            30,
            50,
    };

    /**
     * Must run before the other instance methods are used. It builds the label arrays, opens the
     * preferences file, then overwrites each field with its stored value, using the field's
     * current value as the default for keys that are missing.
     */
    public void initData(Context ctx) {
        UPDATE_CHOOSER_CONTENT = new String[]{
                ctx.getString(R.string.upd_3min),
                ctx.getString(R.string.upd_5min),
                ctx.getString(R.string.upd_10min),
                ctx.getString(R.string.upd_1hour),
                ctx.getString(R.string.upd_6hours),
                ctx.getString(R.string.upd_12hours),
        };
        LOADING_CHOOSER_CONTENT = new String[]{
                ctx.getString(R.string.upd_10news),
                ctx.getString(R.string.upd_20news),
                ctx.getString(R.string.upd_30news),
                ctx.getString(R.string.upd_50news),
        };
        // Every later persisted write goes through this reference; until it is set, setters with a
        // null check change only memory.
        settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        updateChooserIndex = settings.getInt("updateChooserIndex", updateChooserIndex);
        updateChecked = settings.getBoolean("updateChecked", updateChecked);
        loadingChooserIndex = settings.getInt("loadingChooserIndex", loadingChooserIndex);
        fontSize = settings.getInt("fontSize", fontSize);
        informersCheckedWeather = settings.getBoolean("informersCheckedWeather", informersCheckedWeather);
        informersCheckedDollar = settings.getBoolean("informersCheckedDollar", informersCheckedDollar);
        informersCheckedEuro = settings.getBoolean("informersCheckedEuro", informersCheckedEuro);
        informersCheckedPound = settings.getBoolean("informersCheckedPound", informersCheckedPound);
        informersCheckedTraffic = settings.getBoolean("informersCheckedTraffic", informersCheckedTraffic);
        myFeedChecked = settings.getBoolean("myFeedChecked", myFeedChecked);
        userName = settings.getString("userName", userName);
        userToken = settings.getString("userToken", userToken);
        userTokenExpires = settings.getLong("userTokenExpires", userTokenExpires);
        // The stored city name is trimmed on load, the same way setCityForNews trims it before
        // saving.
        cityNameForNews = settings.getString("cityNameForNews", cityNameForNews).trim();
        cityIdForNews = settings.getLong("cityIdForNews", cityIdForNews);
        cityNameForInformers = settings.getString("cityNameForInformers", cityNameForInformers).trim();
        cityIdForInformers = settings.getLong("cityIdForInformers", cityIdForInformers);
        myFeedInformerChecked = settings.getBoolean("myFeedInformerChecked", myFeedInformerChecked);
        notificationChecked = settings.getBoolean("notificationChecked", notificationChecked);
        // This read and the next two take literal or constant defaults rather than the field, so
        // missing keys give images on, landscape allowed and all currencies enabled.
        imagesEnabled = settings.getBoolean(PREF_ENABLE_IMAGES, true);
        prefCanLandscape = settings.getBoolean(PREF_CAN_LANDSCAPE, true);
        lastUpdatePushSettings = settings.getLong("lastUpdatePushSettings", lastUpdatePushSettings);
        enabledCurrencies = settings.getString(PREF_ENABLED_CURRENCIES, ALL_ENABLED);
        // Unparsable stored JSON falls back to an empty object instead of failing the whole load;
        // the three blocks below do the same for their values.
        try {
            myFeedRubrics = new JSONObject(settings.getString("myFeedRubrics", myFeedRubrics.toString()));
        } catch (JSONException ignored) {
            myFeedRubrics = new JSONObject();
        }
        try {
            // On first run nothing is stored, so the GBP, EUR and USD list in
            // defaultInformersSelectedCurrency is parsed as the default.
            informersSelectedCurrency = new JSONArray(settings.getString("informersSelectedCurrency", defaultInformersSelectedCurrency));
        } catch (Exception ignored) {
            informersSelectedCurrency = new JSONArray();
        }
        try {
            informersIncomingCurrency = new JSONObject(settings.getString("informersIncomingCurrency", defaultInformersIncomingCurrency));
        } catch (Exception ignored) {
            informersIncomingCurrency = new JSONObject();
        }
        try {
            logins = new JSONObject(settings.getString("logins", logins.toString()));
        } catch (Exception ignored) {
            logins = new JSONObject();
        }
        // Has to come after myFeedRubrics is loaded, because it rebuilds the id-to-name map from
        // that JSON.
        myFeed2HashMap();
    }

    /**
     * A shared placeholder value: addLogin uses only the keys of logins, so the value carries
     * nothing.
     */
    private static final Object empty = new Object();

    /**
     * Records an email as a key in the logins object, so adding the same email twice leaves one
     * entry. The whole object is then saved as one string.
     */
    public void addLogin(String email) {
        try {
            logins.put(email, empty);
        } catch (JSONException ignored) {
        }
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("logins", logins.toString());
            editor.commit();
        }
    }

    public JSONObject getLogins() {
        return logins;
    }

    /**
     * Turns the JSON rubrics, whose keys are decimal ids as text, into a Long-keyed map. An entry
     * whose key does not parse as a long, for example "abc", is silently dropped.
     */
    private void myFeed2HashMap() {
        myFeedIdsAndName = new HashMap<Long, String>();
        for (Iterator<String> iter = myFeedRubrics.keys(); iter.hasNext(); ) {
            String key = iter.next();
            try {
                String value = myFeedRubrics.getString(key);
                myFeedIdsAndName.put(Long.parseLong(key), value);
            } catch (Exception ignored) {
            }
        }
    }

    public HashMap<Long, String> getMyFeedRubrics() {
        return myFeedIdsAndName;
    }

    /**
     * Keeps the passed map itself as the in-memory copy, so later changes by the caller show
     * through getMyFeedRubrics. It also rebuilds the JSON form with string keys and persists it.
     */
    public void setMyFeedRubrics(HashMap<Long, String> rubrics) {
        myFeedIdsAndName = rubrics;
        myFeedRubrics = new JSONObject();
        for (Map.Entry<Long, String> entry : myFeedIdsAndName.entrySet()) {
            Long key = entry.getKey();
            String value = entry.getValue();
            try {
                myFeedRubrics.put(key.toString(), value);
            } catch (JSONException ex) {
                continue;
            }
        }
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("myFeedRubrics", myFeedRubrics.toString());
            editor.commit();
        }
        // The listener is held weakly, so both the reference and its target are checked. It is
        // notified only after the new rubrics are saved.
        if (onMyFeedSetRubricsListener != null && onMyFeedSetRubricsListener.get() != null) {
            onMyFeedSetRubricsListener.get().onMyFeedSetRubrics();
        }
    }

    public JSONObject getInformersIncomingCurrency() {
        return informersIncomingCurrency;
    }

    public void setInformersIncomingCurrency(JSONObject informersIncomingCurrency) {
        this.informersIncomingCurrency = informersIncomingCurrency;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("informersIncomingCurrency", informersIncomingCurrency.toString());
            editor.commit();
        }
    }

    /**
     * Reads straight from the file, not from a cached field, so it works without initData; it
     * returns an empty string when no UID is stored.
     */
    public String getUID(Context con) {
        return con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("UID", "");
    }

    public void setUID(Context con, String uid) {
        SharedPreferences localSettings = con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (localSettings != null) {
            Editor editor = localSettings.edit();
            editor.putString("UID", uid);
            editor.commit();
        }
    }

    /**
     * Like getUID, this goes to the file on each call and returns an empty string if nothing is
     * stored.
     */
    public String getRegId(Context con) {
        return con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("regId", "");
    }

    public void setRegId(Context con, String regId) {
        SharedPreferences localSettings = con.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (localSettings != null) {
            Editor editor = localSettings.edit();
            editor.putString("regId", regId);
            editor.commit();
        }
    }

    public JSONArray getInformersSelectedCurrency() {
        return informersSelectedCurrency;
    }

    public void setInformersSelectedCurrency(JSONArray informersSelectedCurrency) {
        this.informersSelectedCurrency = informersSelectedCurrency;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("informersSelectedCurrency", informersSelectedCurrency.toString());
            editor.commit();
        }
    }

    public int getUpdateChooserIndex() {
        return updateChooserIndex;
    }

    public long getLastPushSettingsUpdate() {
        return lastUpdatePushSettings;
    }

    public void setLastUpdatePushSettings(long lastUpdatePushSettings) {
        this.lastUpdatePushSettings = lastUpdatePushSettings;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putLong("lastUpdatePushSettings", this.lastUpdatePushSettings);
            editor.commit();
        }
    }

    /**
     * Returns Long.MAX_VALUE when auto-update is off, so an interval check against it never
     * becomes due. Otherwise it returns the period at updateChooserIndex, for example 3,600,000 ms
     * for the default index 3.
     */
    public long getAutoUpdateTime() {
        return updateChecked ? UPDATE_CHOOSER_VALUE[updateChooserIndex] : Long.MAX_VALUE;
    }

    public void setUpdateChooserIndex(int updateChooserIndex) {
        this.updateChooserIndex = updateChooserIndex;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putInt("updateChooserIndex", this.updateChooserIndex);
            editor.commit();
        }
    }

    public boolean isUpdateChecked() {
        return updateChecked;
    }

    public void setUpdateChecked(boolean updateChecked) {
        this.updateChecked = updateChecked;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("updateChecked", this.updateChecked);
            editor.commit();
        }
    }

    public boolean isNotificationChecked() {
        return notificationChecked;
    }

    public void setNotificationChecked(boolean notificationChecked) {
        this.notificationChecked = notificationChecked;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("notificationChecked", this.notificationChecked);
            editor.commit();
        }
    }

    /**
     * Maps the stored index to a news count; the default index 0 gives 10. The index is used
     * without a range check.
     */
    public int getLoadingCount() {
        return LOADING_CHOOSER_VALUE[loadingChooserIndex];
    }

    public int getLoadingChooserIndex() {
        return loadingChooserIndex;
    }

    public void setLoadingChooserIndex(int loadingChooserIndex) {
        this.loadingChooserIndex = loadingChooserIndex;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putInt("loadingChooserIndex", this.loadingChooserIndex);
            editor.commit();
        }
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putInt("fontSize", this.fontSize);
            editor.commit();
        }
    }

    /**
     * Returns an empty string rather than null, because setUserName can store null.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("userName", this.userName);
            editor.commit();
        }
    }

    /**
     * Null becomes an empty string and the name is trimmed before storing. The id and name are
     * also passed to WidgetSettings.saveGeoId, and that happens even when settings is still null.
     */
    public void setCityForNews(String cityNameForNews, long cityIdForNews) {
        this.cityNameForNews = cityNameForNews == null ? "" : cityNameForNews;
        this.cityNameForNews = this.cityNameForNews.trim();
        this.cityIdForNews = cityIdForNews;
        WidgetSettings.INSTANCE.saveGeoId(this.cityIdForNews, this.cityNameForNews);

        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("cityNameForNews", this.cityNameForNews);
            editor.putLong("cityIdForNews", this.cityIdForNews);
            editor.commit();
        }
    }

    public String getCityNameForNews() {
        return cityNameForNews;
    }

    public long getCityIdForNews() {
        return cityIdForNews;
    }

    /**
     * An id of 0, the default and the value before any city is chosen, means no city is selected.
     */
    public boolean isCityForNewsSelected() {
        return cityIdForNews != 0;
    }

    public void setCityForInformers(String cityNameForInformers, long cityIdForInformers) {
        this.cityNameForInformers = cityNameForInformers == null ? "" : cityNameForInformers;
        this.cityNameForInformers = this.cityNameForInformers.trim();
        this.cityIdForInformers = cityIdForInformers;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("cityNameForInformers", this.cityNameForInformers);
            editor.putLong("cityIdForInformers", this.cityIdForInformers);
            editor.commit();
        }
    }

    public String getCityNameForInformers() {
        return cityNameForInformers;
    }

    public long getCityIdForInformers() {
        return cityIdForInformers;
    }

    public boolean isCityForInformersSelected() {
        return cityIdForInformers != 0;
    }

    /**
     * Logged in means a non-empty token whose expiry time, in epoch milliseconds, is still in the
     * future. For example, expiry 0 always gives false.
     */
    public boolean isUserLogin() {
        return !TextUtils.isEmpty(userToken) && System.currentTimeMillis() < userTokenExpires;
    }

    /**
     * Clears the token and sets expiry to 0, which makes isUserLogin false, then clears all HTTP
     * cookies.
     */
    public void userLogout() {
        setUserToken("", 0);
        HttpUtils.clearAllCookies();
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * A null token is stored as an empty string, so getUserToken never returns null after this
     * call.
     */
    public void setUserToken(String userToken, long userTokenExpires) {
        this.userToken = userToken == null ? "" : userToken;
        this.userTokenExpires = userTokenExpires;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putString("userToken", this.userToken);
            editor.putLong("userTokenExpires", this.userTokenExpires);
            editor.commit();
        }
    }

    public boolean isInformersCheckedWeather() {
        return informersCheckedWeather;
    }

    public void setInformersCheckedWeather(boolean informersCheckedWeather) {
        this.informersCheckedWeather = informersCheckedWeather;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("informersCheckedWeather", this.informersCheckedWeather);
            editor.commit();
        }
    }

    public boolean isInformersCheckedDollar() {
        return informersCheckedDollar;
    }

    public void setInformersCheckedDollar(boolean informersCheckedDollar) {
        this.informersCheckedDollar = informersCheckedDollar;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("informersCheckedDollar", this.informersCheckedDollar);
            editor.commit();
        }
    }

    public boolean isInformersCheckedEuro() {
        return informersCheckedEuro;
    }

    public void setInformersCheckedEuro(boolean informersCheckedEuro) {
        this.informersCheckedEuro = informersCheckedEuro;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("informersCheckedEuro", this.informersCheckedEuro);
            editor.commit();
        }
    }

    public boolean isInformersCheckedPound() {
        return informersCheckedPound;
    }

    public void setInformersCheckedPound(boolean informersCheckedPound) {
        this.informersCheckedPound = informersCheckedPound;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("informersCheckedPound", this.informersCheckedPound);
            editor.commit();
        }
    }

    public boolean isInformersCheckedTraffic() {
        return informersCheckedTraffic;
    }

    public void setInformersCheckedTraffic(boolean informersCheckedTraffic) {
        this.informersCheckedTraffic = informersCheckedTraffic;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("informersCheckedTraffic", this.informersCheckedTraffic);
            editor.commit();
        }
    }

    /**
     * True only when the my-feed informer flag is on and at least one informer type is enabled;
     * with all five off it is false whatever the flag says.
     */
    public boolean isMyFeedInformersChecked() {
        return myFeedInformerChecked && (
                informersCheckedWeather ||
                informersCheckedTraffic ||
                informersCheckedDollar ||
                informersCheckedEuro ||
                informersCheckedPound);
    }

    /**
     * True when any informer type is enabled; unlike isMyFeedInformersChecked it ignores
     * myFeedInformerChecked.
     */
    public boolean isMainPageInformersChecked() {
        return informersCheckedWeather ||
                informersCheckedTraffic ||
                informersCheckedDollar ||
                informersCheckedEuro ||
                informersCheckedPound;
    }

    public void setMyFeedInformerChecked(boolean myFeedInformerChecked) {
        this.myFeedInformerChecked = myFeedInformerChecked;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("myFeedInformerChecked", this.myFeedInformerChecked);
            editor.commit();
        }
    }

    public boolean isMyFeedChecked() {
        return myFeedChecked;
    }

    public void setMyFeedChecked(boolean myFeedChecked) {
        this.myFeedChecked = myFeedChecked;
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putBoolean("myFeedChecked", this.myFeedChecked);
            editor.commit();
        }
    }

    /**
     * Stores a timestamp under a key the caller supplies; the key is used as given, without any
     * prefix.
     */
    public void setUpdateManagerTime(String key, long value) {
        if (settings != null) {
            Editor editor = settings.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }

    /**
     * Uses -1 as the missing marker, so this returns null both when the key is absent and when the
     * stored value is really -1. It also returns null before initData.
     */
    public Long getUpdateManagerTime(String key) {
        long res = -1;
        if (settings != null) {
            res = settings.getLong(key, -1);
        }
        return res == -1 ? null : res;
    }

    /**
     * Wrapped in a WeakReference, so registering here does not keep the listener alive; a
     * collected listener is skipped quietly.
     */
    public void setOnMyFeedSetRubricsListener(OnMyFeedSetRubricsListener onMyFeedSetRubricsListener) {
        this.onMyFeedSetRubricsListener = new WeakReference<OnMyFeedSetRubricsListener>(onMyFeedSetRubricsListener);
    }

    /**
     * JSON default that maps display names to currency codes; initData parses it when nothing is
     * stored.
     */
    private static final String defaultInformersIncomingCurrency = "{\"Фунт\":\"GBP\", \"Евро\":\"EUR\", \"Доллар\":\"USD\"}";
    private static final String defaultInformersSelectedCurrency = "[\"GBP\", \"EUR\", \"USD\"]";

    private WeakReference<OnMyFeedSetRubricsListener> onMyFeedSetRubricsListener;
    public SharedPreferences settings;
    /**
     * Either ALL_ENABLED or a list of codes each followed by a comma, such as "USD,EUR,";
     * isInformerCurrencyEnabled relies on that trailing comma.
     */
    private String enabledCurrencies = ALL_ENABLED;//список включенных валют
    private int updateChooserIndex = 3;
    private boolean updateChecked = true;
    private int loadingChooserIndex = 0;
    private int fontSize = FONT_MED;
    private String userName = "";
    private String userToken = "";
    private long userTokenExpires = 0;
    private boolean informersCheckedWeather = true;
    private boolean prefCanLandscape = true;
    private boolean informersCheckedTraffic = true;
    private boolean informersCheckedDollar = true;
    private boolean informersCheckedEuro = true;
    private boolean informersCheckedPound = false;
    private boolean myFeedInformerChecked = true;
    private long lastUpdatePushSettings = 0;
    private JSONObject myFeedRubrics = new JSONObject();
    private boolean myFeedChecked = false;
    private String cityNameForNews = "";
    private long cityIdForNews = 0;
    private String cityNameForInformers = "";
    private long cityIdForInformers = 0;
    private boolean notificationChecked = true;
    private JSONObject logins = new JSONObject();
    public boolean imagesEnabled = true;

    private JSONObject informersIncomingCurrency;
    private JSONArray informersSelectedCurrency;
    private HashMap<Long, String> myFeedIdsAndName;

    public interface OnMyFeedSetRubricsListener {
        void onMyFeedSetRubrics();
    }

    /**
     * Static access to the same preferences object; it returns null before initData has run.
     */
    public static SharedPreferences getPrefs() {
        return INSTANCE.settings;
    }

    /**
     * This method and those after it call settings directly, with no null check, so initData must
     * already have run.
     */
    public boolean isIconInstalled() {
        return settings.getBoolean(PREF_ICON_INSTALLED, false);
    }

    public void setIconInstalled(boolean inst) {
        settings.edit().putBoolean(PREF_ICON_INSTALLED, inst).commit();
    }

    /**
     * The key is the prefix plus the number, so what = 2 reads "pref_svc_upd_2". It returns 0 if
     * that service was never stamped.
     */
    public long getLastServiceUpd(int what) {
        String key = PREF_LAST_SERVICE_UPD + String.valueOf(what);
        return settings.getLong(key, 0);
    }

    public void setLastServiceUpd(int what) {
        settings.edit().putLong(PREF_LAST_SERVICE_UPD + what, System.currentTimeMillis())
                .commit();
    }

    /**
     * Records the show time and adds one to the show count in one commit.
     */
    public void setShowLoadHint() {
        int times = settings.getInt(PREF_SHOW_LOAD_HINT_TIMES, 0);
        settings.edit()
                .putLong(PREF_SHOW_LOAD_HINT_LAST_TIME, System.currentTimeMillis())
                .putInt(PREF_SHOW_LOAD_HINT_TIMES, times + 1)
                .commit();
    }

    /**
     * A count of 100 or more, which disableLoadHint sets, turns the hint off for good. Otherwise
     * it shows when at least one DAY has passed since the last show. Never shown means last is 0,
     * so it returns true.
     */
    public boolean needShowLoadHint() {
        int times = settings.getInt(PREF_SHOW_LOAD_HINT_TIMES, 0);
        if (times >= 100)
            return false;
        long show_last = settings.getLong(PREF_SHOW_LOAD_HINT_LAST_TIME, 0);
        boolean less_32h = System.currentTimeMillis() - DAY >= show_last;
        return less_32h;
    }

    /**
     * Setting the count to exactly the limit tested in needShowLoadHint turns the hint off without
     * a separate flag.
     */
    public void disableLoadHint() {
        settings.edit().putInt(PREF_SHOW_LOAD_HINT_TIMES, 100).commit();
    }

    public void setEnableImages(boolean enable) {
        imagesEnabled = enable;
        settings.edit().putBoolean(PREF_ENABLE_IMAGES, enable).commit();
    }

    /**
     * Lazily stamps the first run: the first call stores the current time and later calls return
     * that same value. Calling it for the first time at a later point stamps that later moment.
     */
    public long getFirstRun() {
        long fr = settings.getLong(PREF_FIRST_RUN, 0);
        if (fr == 0) {
            fr = System.currentTimeMillis();
            settings.edit().putLong(PREF_FIRST_RUN, fr).commit();
        }
        return fr;
    }

    public long getRateState() {
        return settings.getLong(PREF_RATE_STATE, 0);
    }

    public void setRateState(long state) {
        settings.edit().putLong(PREF_RATE_STATE, state).commit();
    }

    public int getLaunchCount() {
        return settings.getInt(PREF_LAUNCH_COUNT, 0);
    }

    /**
     * Returns the count from before the increment, so the very first call returns 0 while storing
     * 1.
     */
    int incrementLaunchCount() {
        int lc = settings.getInt(PREF_LAUNCH_COUNT, 0);
        settings.edit().putInt(PREF_LAUNCH_COUNT, lc + 1).commit();
        return lc;
    }

    /**
     * Counts a launch on every call, whatever the result. State -1 never allows the dialog. State
     * 0 needs enough time since getFirstRun and a pre-increment count of at least minLaunches;
     * with minLaunches 3, the fourth call is the first that can pass. Any other state is a
     * timestamp, and the dialog is allowed once now reaches state + laterDelayMillis.
     */
    public final boolean canRunRateDialog(int minLaunches, long minInstallDelayMillis, long laterDelayMillis) {
        long state = getRateState();
        int lc = incrementLaunchCount();
        boolean result = false;
        if (state == -1) {//DIALOG_NEVER
            result = false;
        } else if (state == 0) {//стандартное состояние, если оно вернется, было предложение оценить позднее. Или первый запуск.
            result = System.currentTimeMillis() - getFirstRun() >= minInstallDelayMillis
                    && lc >= minLaunches;
        } else if (System.currentTimeMillis() >= state + laterDelayMillis) {//поступил ответ "пожалуй оценю позже", state содержит момент запуска
            result = true;
        }
        return result;
    }

    public boolean isCanLandscape() {
        return prefCanLandscape;
    }

    public void setCanLandscape(boolean flag) {
        prefCanLandscape = flag;
        settings.edit().putBoolean(PREF_CAN_LANDSCAPE, flag).commit();
    }

    /**
     * Returns null, not an empty string, when no rubrics string was ever saved.
     */
    public String getUserRubrics() {
        return settings.getString(PREF_RUBRICS, null);
    }

    public void setUserRubrics(String rubrics) {
        settings.edit().putString(PREF_RUBRICS, rubrics).commit();
    }

    /**
     * Проверяет, включена ли в списке валюта с заданным кодом
     *
     * @param code Код валюты (Например GBP, EUR, USD)
     * @return true - если включена
     */
    public boolean isInformerCurrencyEnabled(String code) {
        // Looks for the code plus a comma inside the stored list: "EUR" matches "USD,EUR," through
        // "EUR,". The ALL_ENABLED marker enables every code.
        return enabledCurrencies.equals(ALL_ENABLED) || enabledCurrencies.indexOf(code + ",") > -1;
    }

    /**
     * Only a change between countries resets the list to all-enabled; false leaves the current
     * selection as it is.
     */
    public void setCurrenciesOnCityChange(boolean differentCountries) {
        if (differentCountries) {
            setAllCurrenciesEnabled();
        }
    }

    public void setAllCurrenciesEnabled() {
        enabledCurrencies = ALL_ENABLED;
        settings.edit().putString(PREF_ENABLED_CURRENCIES, enabledCurrencies).commit();
    }

    /**
     * Rebuilds the list from scratch, adding a comma after each code, so [USD, EUR] becomes
     * "USD,EUR,". An empty list stores "", which enables no currency because it is not
     * ALL_ENABLED.
     */
    public void setEnabledCurrency(List<Currency> input) {
        enabledCurrencies = "";
        for (Currency c : input) {
            enabledCurrencies += c.getCurrencyCode() + ",";
        }
        settings.edit().putString(PREF_ENABLED_CURRENCIES, enabledCurrencies).commit();

    }

    /**
     * Очищает неактуальные ссылки галерей (старше часа)
     */
    void checkGalleries() {
        // The stored list alternates a gallery id and the time it was added, in milliseconds: id,
        // stamp, id, stamp.
        String gals = settings.getString(PREF_LOAD_GALLERY, "");
        ArrayList<Long> ids = WidgetSettings.getIdsFromString(gals);
        long time = System.currentTimeMillis();
        boolean changed = false;
        // Walks backward over the stamps at odd indices, so removing a pair does not shift entries
        // not yet visited. The stamp is removed before its id at i - 1 for the same reason.
        for (int i = ids.size() - 1; i > 0; i -= 2) {
            long stamp = ids.get(i);
            // An entry expires once it is more than an hour old: 1000 * 3600 = 3,600,000 ms before
            // now.
            if (stamp < time - (1000l * 3600)) {
                ids.remove(i);
                ids.remove(i - 1);
                changed = true;
            }
        }
        // Writes back only when something was removed, which avoids a commit on each call.
        if (changed) {
            settings.edit().putString(PREF_LOAD_GALLERY, WidgetSettings.getStringFromIds(ids)).commit();
        }
    }

    /**
     * Prunes expired entries first, then appends the new id together with the current time as one
     * pair, keeping the list in id, stamp order.
     */
    public void addGallery(long galleryId) {
        checkGalleries();
        String gals = settings.getString(PREF_LOAD_GALLERY, "");
        ArrayList<Long> ids = WidgetSettings.getIdsFromString(gals);
        ids.add(galleryId);
        ids.add(System.currentTimeMillis());
        settings.edit().putString(PREF_LOAD_GALLERY, WidgetSettings.getStringFromIds(ids)).commit();
    }

    public boolean hasGallery(long galleryId) {
        checkGalleries();
        return false;
    }

    /**
     * Returns page 0 when no page has been saved yet.
     */
    public int getLastPage() {
        return settings.getInt(PREF_LAST_PAGE, 0);
    }

    public void saveLastPage(int page) {
        settings.edit().putInt(PREF_LAST_PAGE, page).commit();
    }

}
