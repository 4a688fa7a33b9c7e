/*
 * Reads and writes one long SharedPreferences entry under a fixed key, falling back to
 * defaultValue when the key is absent.
 */
package prefs.delegates;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LongPrefDelegate extends t1.f_2 {
    public final SharedPreferences prefs;
    public final String key;
    public final long defaultValue;

    public Long getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // A value stored under this key as another type, such as an int, makes getLong throw
        // ClassCastException.
        return prefs.getLong(key, defaultValue);
    }

    public void setValue(KProperty property, long value) {
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong(key, value);
        // apply updates memory first, so the next getValue sees the value before the disk write
        // completes.
        editor.apply();
    }

    public LongPrefDelegate(SharedPreferences prefs, String key, long defaultValue) {
        super(4);
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
