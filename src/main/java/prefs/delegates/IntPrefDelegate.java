/*
 * Reads and writes one int SharedPreferences entry under a fixed key, falling back to defaultValue
 * when the key is absent.
 */
package prefs.delegates;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class IntPrefDelegate extends t1.f_2 {
    public final SharedPreferences prefs;
    public final String key;
    public final int defaultValue;

    public Integer getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // getInt throws ClassCastException if the key holds a value of another type.
        return prefs.getInt(key, defaultValue);
    }

    public void setValue(KProperty property, int value) {
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt(key, value);
        // apply makes the new value visible to getValue immediately while the disk write finishes
        // in the background.
        editor.apply();
    }

    public IntPrefDelegate(SharedPreferences prefs, String key, int defaultValue) {
        super(4);
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
