/*
 * Lazily creates one process-wide GeolocationCache backed by SharedPreferences and returns that
 * same instance on every later call. Only the first call's context is used; any context passed
 * later is ignored.
 */
package app.geolocation;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class GeolocationCacheHolder {

    public static SharedPreferences prefs;

    public static GeolocationCache instance;

    public static final GeolocationCache getCache(Context context) {
        GeolocationCache geolocationCache = instance;
        if (geolocationCache == null) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                sharedPreferences = context.getSharedPreferences("MailRuGeolocationCache", 0);
                prefs = sharedPreferences;
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026\n        prefs = it\n    }");
            }
            geolocationCache = new LocationCache(sharedPreferences);
            instance = geolocationCache;
        }
        return geolocationCache;
    }
}
