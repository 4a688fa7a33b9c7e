// Stand-in for com.google.android.gms.location.LocationServices (obfuscated name y7.c_2): b = API.
package y7;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public final class c_2 {

    public static final Api<Api.ApiOptions.NoOptions> b = LocationServices.API;

    private c_2() {
    }
}
