/*
 * Process-wide holder of the active loader: settings is set from outside, and getLatestData
 * returns that loader's cached data.
 */
package app.omicron;

import android.content.Context;
import android.content.SharedPreferences;

public final class OmicronManager {

    public static final OmicronManager INSTANCE = new OmicronManager();

    public IframeSettings settings;

    public static SharedPreferences getPreferences(Context context, String appId) {
        // One preferences file per appId, e.g. appId "x" gives "ru_pelraro_omicron_x"; mode 0 keeps
        // the file private to the app.
        return context.getSharedPreferences("ru_pelraro_omicron_" + appId, 0);
    }

    /**
     * Synchronized on INSTANCE. Throws IllegalStateException if settings or its cachedResult is
     * null, and ClassCastException if settings is not a DataLoader.BaseLoader; can still return
     * null when cache holds nothing.
     */
    public final synchronized OmicronData getLatestData() {
        IframeSettings settings = this.settings;
        if (settings == null) {
            throw new IllegalStateException("Trying to access latest data before method 'init' called");
        }
        DataLoader.BaseLoader loader = (DataLoader.BaseLoader) settings;
        if (loader.cachedResult == null) {
            throw new IllegalStateException("init() must be called before any access to logic");
        }
        return loader.cache.get();
    }
}
