package app.rubrics.datasource;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import prefs.delegates.StringPrefDelegate;

/**
 * Values the app keeps in its shared preferences, one property each: keys[0] is the JSON map of
 * resource to cookies that the web view saves and restores (empty when nothing is kept).
 */
public final class SharedPrefsStorage {
    public static final KProperty[] keys = {
            new MutablePropertyReference1Impl(SharedPrefsStorage.class, "cookies", "getCookies()Ljava/lang/String;", 0)};

    public final Storage storage;

    public SharedPrefsStorage(SharedPreferences prefs) {
        this.storage = new Storage(new StringPrefDelegate(prefs, "cookies", "", 1));
    }

    // The string preference read and written by property.
    public static final class Storage {
        private final StringPrefDelegate cookies;

        Storage(StringPrefDelegate cookies) {
            this.cookies = cookies;
        }

        public String get(KProperty property) {
            return cookies.getValue(property);
        }

        public void put(KProperty property, String value) {
            cookies.setValue(property, value);
        }
    }
}
