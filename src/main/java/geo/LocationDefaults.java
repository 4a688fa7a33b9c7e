package geo;

import android.location.Location;

/** The location given when no provider has a fix: an empty one with no provider name. */
public final class LocationDefaults {
    public static final Location DEFAULT_LOCATION = new Location("");

    private LocationDefaults() {
    }
}
