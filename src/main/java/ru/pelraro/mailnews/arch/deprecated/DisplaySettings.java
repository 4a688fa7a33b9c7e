/*
 * Reads and writes the older screens' display, push, debug, banner and comment-draft settings.
 * Each getter goes to the store at call time, so nothing is cached in this object. Plain flags use
 * string keys in SettingsManager's preferences, and each setter writes through an editor with
 * apply. Font size, brightness switch, uid, draft comment and notification switch come from
 * SettingsManager's own methods. The auth token comes from LoginUtils, and rotation and the HTTP
 * log switch come from a new SharedPreferencesService. Banner places are copied between the
 * preferences and a plain BannerSettings bean.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;
import android.provider.Settings;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/**
 * Display, push and comment-draft settings of the older screens. They live in the same
 * preferences as the engine's SettingsManager (initialised by the Application), and share its
 * keys where both name one setting: font size, brightness, uid, the pending comment.
 */
public class DisplaySettings {

    /**
     * The one shared instance; it holds no state of its own, so every caller sees the same stored
     * values.
     */
    private static final DisplaySettings INSTANCE = new DisplaySettings();

    public static DisplaySettings getInstance() {
        return INSTANCE;
    }

    /**
     * SettingsManager is asked on each call rather than once into a field, so this class keeps no
     * reference to the preferences.
     */
    private static android.content.SharedPreferences prefs() {
        return SettingsManager.getPrefs();
    }

    /**
     * Images are on until a false value is stored under this key.
     */
    public boolean isImagesEnabled() {
        return prefs().getBoolean("images_enabled", true);
    }

    /** Whether images load on any network (not only when a row asks for them). */
    public boolean isImagesLoadingEnabled() {
        return prefs().getBoolean("images_loading_enabled", true);
    }

    /** The lists' compact rows (no setting screen sets it: off unless stored). */
    public boolean isCompactMode() {
        return prefs().getBoolean("compact_mode", false);
    }

    /** Whether screens may turn: the settings screen's landscape switch (SharedPreferencesService). */
    public boolean isAutoRotateEnabled() {
        // A fresh SharedPreferencesService is built from SettingsManager's context on each call,
        // so the switch is read as it stands now.
        return new ru.pelraro.mailnews.arch.settings.SharedPreferencesService(SettingsManager.getContext()).isLandscapeEnabled();
    }

    public boolean isNotificationsEnabled() {
        return SettingsManager.getInstance().isNotificationChecked();
    }

    /** Ids of the notifications of one source type that are still shown. */
    public java.util.Set<Long> getNotificationIds(ru.pelraro.mailnews.arch.deprecated.beans.NotificationBean.SourceType type) {
        // Each source type has its own key, such as "notification_ids_" followed by the type's
        // name; a type with nothing stored yields an empty set.
        java.util.Set<Long> ids = new java.util.HashSet<>();
        for (String id : prefs().getStringSet("notification_ids_" + type.name(), java.util.Collections.<String>emptySet())) {
            // Preference sets hold only strings, so each id is parsed back; an entry that is not a
            // decimal number makes Long.valueOf throw NumberFormatException.
            ids.add(Long.valueOf(id));
        }
        return ids;
    }

    public void removeNotificationId(long id, ru.pelraro.mailnews.arch.deprecated.beans.NotificationBean.SourceType type) {
        // The stored set is copied first, because a set returned by getStringSet must not be
        // changed in place.
        java.util.Set<String> ids = new java.util.HashSet<>(
                prefs().getStringSet("notification_ids_" + type.name(), java.util.Collections.<String>emptySet()));
        // Removing an id that is not there leaves the set as it was, and the unchanged set is
        // written back.
        ids.remove(String.valueOf(id));
        prefs().edit().putStringSet("notification_ids_" + type.name(), ids).apply();
    }

    public String getPushToken() {
        // Null until a token has been stored.
        return prefs().getString("push_token", null);
    }

    public void setPushToken(String token) {
        prefs().edit().putString("push_token", token).apply();
    }

    /** The signed-in account's token, as the login screen keeps it (LoginUtils). */
    public String getAuthToken() {
        // Read through LoginUtils with SettingsManager's context, so it follows the login screen's
        // sign-in and sign-out.
        return LoginUtils.getMpop(SettingsManager.getContext());
    }

    public String getUid() {
        return SettingsManager.getInstance().getUid();
    }

    public String getAndroidId() {
        // The device's ANDROID_ID from the system's secure settings, not a value this app stores.
        return Settings.Secure.getString(SettingsManager.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isDeveloperMode() {
        return prefs().getBoolean("developer_mode", false);
    }

    public boolean isDebugApiEnabled() {
        return prefs().getBoolean("debug_api", false);
    }

    public void setDebugApiEnabled(boolean enabled) {
        prefs().edit().putBoolean("debug_api", enabled).apply();
    }

    public void setDataUpdated(boolean updated) {
        // Only written here; nothing in this class reads the "data_updated" flag back.
        prefs().edit().putBoolean("data_updated", updated).apply();
    }

    /** The comment being written, kept while the user signs in (SettingsManager.getComment). */
    public void savePendingComment(String text) {
        // Written under its own key; clearPendingComment removes that key.
        prefs().edit().putString("pending_comment", text).apply();
    }

    public void clearPendingComment() {
        prefs().edit().remove("pending_comment").apply();
    }

    public String getDraftText() {
        // The draft is read through SettingsManager.getComment rather than the key
        // savePendingComment writes.
        return SettingsManager.getInstance().getComment();
    }

    /** Font size steps, -3 to 3, as SettingsManager keeps them. */
    public int getFontSizeLevel() {
        return SettingsManager.getInstance().getFontDelta();
    }

    /** The font selector's button: 0 smaller, 1 normal, 2 bigger. */
    public int getFontSizeIndex() {
        int level = getFontSizeLevel();
        // Keeps only the sign of the level: level -2 gives 0, level 0 gives 1, level 3 gives 2.
        return level < 0 ? 0 : level > 0 ? 2 : 1;
    }

    /** The font step in scaled pixels of this screen. */
    public float getFontScale(Context context) {
        // The step is scaled by the screen's scaledDensity; for example, level 2 at scaledDensity
        // 3.0 gives 6.0, and level 0 gives 0 on any screen.
        return getFontSizeLevel() * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public boolean isCustomBrightnessEnabled() {
        return SettingsManager.getInstance().isBrightnessEnabled();
    }

    /** 0..1 as a window takes it; -1 when none was stored. */
    public float getScreenBrightness() {
        int stored = prefs().getInt("screen_brightness", -1);
        // The stored value is on a 0-255 scale: 255 gives 1.0, 128 gives about 0.502, and a
        // missing value stays -1 so the caller can keep the window's default.
        return stored < 0 ? -1f : stored / 255f;
    }

    public BannerSettings getBannerSettings() {
        // Each banner place is on unless a false value has been stored for it.
        BannerSettings s = new BannerSettings();
        s.setArticleAfterHeader(prefs().getBoolean("banners_articleAfterHeader", true));
        s.setArticleAfterText(prefs().getBoolean("banners_articleAfterText", true));
        s.setArticleAfterTextPreview(prefs().getBoolean("banners_articleAfterTextPreview", true));
        s.setGalleryInfoPlotAfterFirstElement(prefs().getBoolean("banners_galleryInfoPlotAfterFirstElement", true));
        s.setMainAndRubricsAfterHeader(prefs().getBoolean("banners_mainAndRubricsAfterHeader", true));
        s.setMainAndRubricsInMainNews(prefs().getBoolean("banners_mainAndRubricsInMainNews", true));
        s.setSideBarApps(prefs().getBoolean("banners_sideBarApps", true));
        s.setSideBarTop(prefs().getBoolean("banners_sideBarTop", true));
        s.setSideBarAppsSearch(prefs().getBoolean("banners_sideBarAppsSearch", true));
        return s;
    }

    public void setBannerSettings(BannerSettings s) {
        // All nine places go in one editor, so a single apply stores them together.
        prefs().edit()
                .putBoolean("banners_articleAfterHeader", s.isArticleAfterHeader())
                .putBoolean("banners_articleAfterText", s.isArticleAfterText())
                .putBoolean("banners_articleAfterTextPreview", s.isArticleAfterTextPreview())
                .putBoolean("banners_galleryInfoPlotAfterFirstElement", s.isGalleryInfoPlotAfterFirstElement())
                .putBoolean("banners_mainAndRubricsAfterHeader", s.isMainAndRubricsAfterHeader())
                .putBoolean("banners_mainAndRubricsInMainNews", s.isMainAndRubricsInMainNews())
                .putBoolean("banners_sideBarApps", s.isSideBarApps())
                .putBoolean("banners_sideBarTop", s.isSideBarTop())
                .putBoolean("banners_sideBarAppsSearch", s.isSideBarAppsSearch())
                .apply();
    }

    /** Where the debug settings let banners show. */
    public static class BannerSettings {
        /**
         * Fields start false; getBannerSettings fills every one from the preferences.
         */
        private boolean articleAfterHeader, articleAfterText, articleAfterTextPreview,
                galleryInfoPlotAfterFirstElement, mainAndRubricsAfterHeader, mainAndRubricsInMainNews,
                sideBarApps, sideBarTop, sideBarAppsSearch;

        public boolean isArticleAfterHeader() { return articleAfterHeader; }
        public void setArticleAfterHeader(boolean v) { articleAfterHeader = v; }
        public boolean isArticleAfterText() { return articleAfterText; }
        public void setArticleAfterText(boolean v) { articleAfterText = v; }
        public boolean isArticleAfterTextPreview() { return articleAfterTextPreview; }
        public void setArticleAfterTextPreview(boolean v) { articleAfterTextPreview = v; }
        public boolean isGalleryInfoPlotAfterFirstElement() { return galleryInfoPlotAfterFirstElement; }
        public void setGalleryInfoPlotAfterFirstElement(boolean v) { galleryInfoPlotAfterFirstElement = v; }
        public boolean isMainAndRubricsAfterHeader() { return mainAndRubricsAfterHeader; }
        public void setMainAndRubricsAfterHeader(boolean v) { mainAndRubricsAfterHeader = v; }
        public boolean isMainAndRubricsInMainNews() { return mainAndRubricsInMainNews; }
        public void setMainAndRubricsInMainNews(boolean v) { mainAndRubricsInMainNews = v; }
        public boolean isSideBarApps() { return sideBarApps; }
        public void setSideBarApps(boolean v) { sideBarApps = v; }
        public boolean isSideBarTop() { return sideBarTop; }
        public void setSideBarTop(boolean v) { sideBarTop = v; }
        public boolean isSideBarAppsSearch() { return sideBarAppsSearch; }
        public void setSideBarAppsSearch(boolean v) { sideBarAppsSearch = v; }
    }

    /** The store the HTTP log switch is kept in (the app's settings). */
    public ru.pelraro.mailnews.arch.settings.SharedPreferencesService getLogSettings() {
        // A new service object is built on each call from SettingsManager's context.
        return new ru.pelraro.mailnews.arch.settings.SharedPreferencesService(SettingsManager.getContext());
    }
}
