// Stand-in for Play services' location service interface (recovered name location.LocationService): the last
// known fix for a package (Play services' internals can't be had).
package location;

import android.location.Location;

public interface LocationService {

    Location getLastLocation(String packageName);
}
