// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (obfuscated name z6.e_2):
// a_5 = GOOGLE_PLAY_SERVICES_VERSION_CODE.
package z6;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class e_2 {
    public static final int a_5 = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
