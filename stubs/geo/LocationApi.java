// Stand-in for Play services' LocationServices internals (recovered name geo.LocationApi): CLIENT_KEY = the key the
// location client is registered under in a GoogleApiClient (Play services' internals can't be had).
package geo;

import com.google.android.gms.common.api.a_2;

import location.LocationClient;

public final class LocationApi {

    public static final a_2.g_2<LocationClient> CLIENT_KEY = new a_2.g_2<>();

    private LocationApi() {
    }
}
