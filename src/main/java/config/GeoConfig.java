package config;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Settings of the geolocation updater: how often a running update asks for a new location.
 */
public final class GeoConfig {
    /** One hour: within LocationCache's 1 h 15 min, so a cached location is renewed before it goes stale. */
    public static final long UPDATE_DELAY_MILLIS = TimeUnit.HOURS.toMillis(1);

    public final Context context;

    public GeoConfig(Context context) {
        this.context = context;
    }

    /** Minimum time between two location updates, in milliseconds. */
    public long delay() {
        return UPDATE_DELAY_MILLIS;
    }
}
