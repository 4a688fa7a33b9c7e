/*
 * Function that maps a location provider name such as "gps" to that provider's last known fix from
 * the LocationManager, which is null when the provider has none.
 */
package app.geolocation;

import android.location.Location;
import android.location.LocationManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LastKnownLocationProvider extends Lambda<Location> implements Function1<String, Location> {
    public final LocationManager locationManager;

    public LastKnownLocationProvider(LocationManager locationManager) {
        super(1);
        this.locationManager = locationManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Location invoke(String str) {
        return this.locationManager.getLastKnownLocation(str);
    }
}
