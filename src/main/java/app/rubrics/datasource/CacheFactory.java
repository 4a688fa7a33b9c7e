package app.rubrics.datasource;

import android.content.SharedPreferences;

import prefs.delegates.BooleanPrefDelegate;
import prefs.delegates.IntPrefDelegate;
import prefs.delegates.LongPrefDelegate;
import prefs.delegates.StringPrefDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

/**
 * The news app's own settings in one SharedPreferences: the push uid, the push and sync switches,
 * the saved version code and the time of the last in-app review request. The delegates read and
 * write under their own keys; the property passed to them only names the value.
 */
public final class CacheFactory {

    /**
     * Preference keys by index; callers read the Android id under index 2.
     */
    public static final String[] keys = {"uid", "push_enabled", "android_id", "uid_enabled", "main_popup_shown",
            "last_shown", "version_code", "last_review_request_time", "push_enabled", "sync_enabled", "no_messages"};

    public static final KProperty[] properties = {
            new MutablePropertyReference1Impl(CacheFactory.class, "uid", "getUid()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "pushEnabled", "getPushEnabled()Z", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "androidId", "getAndroidId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "uidEnabled", "isUidEnabled()Z", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "mainPopupShown", "getMainPopupShown()Z", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "lastShown", "getLastShown()J", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "savedVersionCode", "getSavedVersionCode()I", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "lastReviewRequestTime", "getLastReviewRequestTime()J", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "pushEnabled", "getPushEnabled()Z", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "syncEnabled", "getSyncEnabled()Z", 0),
            new MutablePropertyReference1Impl(CacheFactory.class, "noMessages", "isNoMessages()Z", 0)
    };

    public static final KProperty[] delegatedProperties = properties;

    public static final KProperty[] $$delegatedProperties = properties;

    public final Preferences preferences;

    /**
     * The same store, under the name RubricsInteractor writes its rubric-check flag through.
     */
    public final Preferences storage;

    public final StringPrefDelegate uidStore;

    public final BooleanPrefDelegate pushEnabled;

    public final BooleanPrefDelegate syncEnabled;

    public final BooleanPrefDelegate uidEnabled;

    public final BooleanPrefDelegate noMessages;

    /** Set once the main screen's first popup (the geo request) has been shown. */
    public final BooleanPrefDelegate mainPopupShown;

    /** When the notification permission was last asked for (ms); 0 until it was. */
    public final LongPrefDelegate lastShown;

    public final IntPrefDelegate savedVersionCode;

    public final LongPrefDelegate lastReviewRequestTime;

    public CacheFactory(SharedPreferences prefs) {
        this.preferences = new Preferences(prefs);
        this.storage = preferences;
        this.uidStore = new StringPrefDelegate(prefs, keys[0], null, 0);
        this.pushEnabled = new BooleanPrefDelegate(prefs, keys[1], true);
        this.uidEnabled = new BooleanPrefDelegate(prefs, keys[3], true);
        // -1 until a version is stored: the readers take -1 as "never launched before".
        this.savedVersionCode = new IntPrefDelegate(prefs, keys[6], -1);
        this.lastReviewRequestTime = new LongPrefDelegate(prefs, keys[7], 0L);
        this.syncEnabled = new BooleanPrefDelegate(prefs, keys[9], true);
        this.noMessages = new BooleanPrefDelegate(prefs, keys[10], false);
        this.mainPopupShown = new BooleanPrefDelegate(prefs, keys[4], false);
        this.lastShown = new LongPrefDelegate(prefs, keys[5], 0L);
    }

    /**
     * The uid the push server gave this install; null until one is stored.
     */
    public final String getUid() {
        return uidStore.getValue(properties[0]);
    }

    public final void setUid(String uid) {
        uidStore.setValue(properties[0], uid);
    }

    /**
     * Push notifications switched on in the settings.
     */
    public final boolean isEnabled() {
        return pushEnabled.getValue(properties[1]);
    }

    public final boolean isUidEnabled() {
        return uidEnabled.getValue(properties[3]);
    }

    public final boolean isNoMessages() {
        return noMessages.getValue(properties[10]);
    }

    /**
     * The underlying store, read by key.
     */
    public static final class Preferences {
        public final SharedPreferences prefs;

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public final String getStringValue(String key) {
            return prefs.getString(key, null);
        }

        /**
         * Set once the missing user-selected rubrics have been checked (and added when needed).
         */
        public final boolean getRubricsChangesFlag() {
            return prefs.getBoolean("rubrics_changes_flag", false);
        }

        public final void setRubricsChangesFlag(boolean value) {
            prefs.edit().putBoolean("rubrics_changes_flag", value).apply();
        }

        /**
         * Set once the favorites of the older database have been moved into the current one.
         */
        public final boolean getMigrationCompleted() {
            return prefs.getBoolean("favorites_migration_completed", false);
        }

        public final void setMigrationCompleted(boolean value) {
            prefs.edit().putBoolean("favorites_migration_completed", value).apply();
        }
    }
}
