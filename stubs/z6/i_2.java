// Stand-in for com.google.android.gms.common.GooglePlayServicesUtilLight (obfuscated name z6.i_2):
// a = the "availability notification cancelled" flag (the library keeps its own private; this one
// starts false), b(context, version) = isGooglePlayServicesAvailable.
package z6;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.util.concurrent.atomic.AtomicBoolean;

public class i_2 {
    public static final AtomicBoolean a = new AtomicBoolean();

    public static int b(Context context, int minApkVersion) {
        return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
