/*
 * Adapts SingleLocationFetcher.fromLocation into a one-argument function that turns a platform
 * Location into a LocationInfo. A null location is rejected with NullPointerException.
 */
package app.geolocation;

import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationConverter extends Lambda<LocationInfo> implements Function1<Location, LocationInfo> {
    public final SingleLocationFetcher tracker;

    public LocationConverter(SingleLocationFetcher singleLocationFetcher) {
        super(1);
        this.tracker = singleLocationFetcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final LocationInfo invoke(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        return SingleLocationFetcher.fromLocation(this.tracker, location);
    }
}
