/*
 * Reads and writes one boolean SharedPreferences entry under a fixed key, returning defaultValue
 * when the key is absent.
 */
package prefs.delegates;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class BooleanPrefDelegate extends t1.f_2 {
    public final SharedPreferences prefs;
    public final String key;
    public final boolean defaultValue;

    public Boolean getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Ignores thisRef, so every owner sharing this delegate sees the same stored value.
     */
    public Boolean getValue(Object thisRef, KProperty property) {
        return getValue(property);
    }

    public void setValue(KProperty property, boolean value) {
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getValue already sees the new value.
        editor.apply();
    }

    public BooleanPrefDelegate(SharedPreferences prefs, String key, boolean defaultValue) {
        super(4);
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
