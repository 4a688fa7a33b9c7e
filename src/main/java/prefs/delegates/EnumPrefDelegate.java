/*
 * Holds the preferences, key, default constant and full constant array for one enum-valued
 * preference entry.
 */
package prefs.delegates;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class EnumPrefDelegate<T extends Enum<T>> extends t1.f_2 {
    public final SharedPreferences prefs;
    public final String key;
    public final T defaultValue;
    public final T[] values;

    /**
     * Rejects a null defaultValue or values array at once; prefs and key are stored unchecked.
     */
    public EnumPrefDelegate(SharedPreferences prefs, String key, T defaultValue, T[] values) {
        super(4);
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(values, "values");
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
        this.values = values;
    }
}
