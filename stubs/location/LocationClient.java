// Stand-in for Play services' location client internal (recovered name location.LocationClient): the Api.Client
// registered under LocationApi.CLIENT_KEY; serviceHelper reaches the location service (Play services' internals
// can't be had: nothing registers one).
package location;

import com.google.android.gms.common.api.a_2;

public class LocationClient implements a_2.f_2 {

    public final LocationServiceHelper serviceHelper;

    public LocationClient(LocationServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }
}
