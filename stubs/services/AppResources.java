// Stand-in for the Play services version constant of com.google.android.gms.common.GoogleApiAvailabilityLight under
// its recovered name services.AppResources (VERSION_CODE = GOOGLE_PLAY_SERVICES_VERSION_CODE).
package services;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class AppResources {

    public static final int VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private AppResources() {
    }
}
