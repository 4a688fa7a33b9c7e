/*
 * Wraps one private SharedPreferences file in a lazily created process-wide singleton. Its int and
 * string accessors log and swallow any exception, and writes commit synchronously.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * PrefsCache
 * Class for shared prefs cache
 */
public class PrefsCache {

    public static volatile PrefsCache instance;
    public final SharedPreferences prefs;

    public PrefsCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Double-checked locking on the volatile field: only the first caller's context opens the
     * prefs file, and contexts passed later are ignored.
     */
    public static PrefsCache getInstance(Context context) {
        PrefsCache prefsCache = instance;
        if (prefsCache == null) {
            synchronized (PrefsCache.class) {
                prefsCache = instance;
                if (prefsCache == null) {
                    SharedPreferences prefs = context.getSharedPreferences("mytarget_prefs", Context.MODE_PRIVATE);
                    prefsCache = new PrefsCache(prefs);
                    instance = prefsCache;
                }
            }
        }
        return prefsCache;
    }

    // Public interface methods

    public final int getInt(String key) {
        try {
            // A missing key yields -1; a read error falls through to the 0 below, the same value
            // as a stored 0.
            return prefs.getInt(key, -1);
        } catch (Throwable t) {
            Log2.warn("PrefsCache exception - " + t);
        }

        return 0;
    }

    @SuppressLint("ApplySharedPref")
    public final void putInt(String key, int value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // commit writes on the calling thread and its boolean result is ignored, so a failed
            // write is silent.
            editor.commit();
        } catch (Throwable t) {
            Log2.warn("PrefsCache exception - " + t);
        }
    }

    @SuppressLint("ApplySharedPref")
    public final void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Throwable t) {
            Log2.warn("PrefsCache exception - " + t);
        }
    }

    public final String getString(String key) {
        try {
            String res = prefs.getString(key, null);
            // A missing key and a read error both produce an empty string, so callers never
            // receive null.
            return res != null ? res : "";
        } catch (Throwable t) {
            Log2.warn("PrefsCache exception - " + t);
        }

        return "";
    }

}
