package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * Stand-in for the sign-in SDK's named-preferences helper (recovered name app.prefs2.PreferenceStore):
 * init() with a context, then values read from the private SharedPreferences file of a given name.
 */
public final class PreferenceStore {

    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private static Context context;

    public enum ValueType {
        Boolean
    }

    private PreferenceStore() {
    }

    public void init(Context context) {
        PreferenceStore.context = context.getApplicationContext();
    }

    /** Until init() is called, the context the kit's setup gave crypto.PreferenceStore. */
    public static SharedPreferences getPreferences(String name) {
        Context ctx = context != null ? context : crypto.PreferenceStore.getContext();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** mask is the Kotlin default-argument mask of the call; the given default is used as it is. */
    public static String getString(String name, String key, String defValue, int mask) {
        return getPreferences(name).getString(key, defValue);
    }

    public static String getString(String name, String key, String defValue) {
        return getPreferences(name).getString(key, defValue);
    }

    public static void putString(String name, String key, String value) {
        getPreferences(name).edit().putString(key, value).apply();
    }

    /** The stored value of the key, or defValue when the file has none. */
    public static Supplier<Object> read(SharedPreferences preferences, ValueType type, String name, String key, Object defValue) {
        return () -> preferences.contains(key) ? (Object) preferences.getBoolean(key, false) : defValue;
    }
}
