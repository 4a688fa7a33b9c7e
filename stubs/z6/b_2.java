// Stand-in for com.google.android.gms.common.ConnectionResult's status naming (obfuscated name z6.b_2):
// I(status) = the status code's name, e.g. "SUCCESS", as GooglePlayServicesUtilLight.getErrorString gives it.
package z6;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public class b_2 {
    public static String I(int status) {
        return GooglePlayServicesUtilLight.getErrorString(status);
    }
}
