// Stand-in for Play services' location service helper internal (recovered name location.LocationServiceHelper):
// the context and the provider of the bound location service (Play services' internals can't be had).
package location;

import android.content.Context;

public class LocationServiceHelper {

    public final Context context;
    public final ServiceProvider serviceProvider;

    public LocationServiceHelper(Context context, ServiceProvider serviceProvider) {
        this.context = context;
        this.serviceProvider = serviceProvider;
    }

    /** The bound service: checkConnected throws when it is not connected, getService gives the LocationService. */
    public interface ServiceProvider {
        void checkConnected();

        Object getService();
    }
}
