// Stand-in for com.google.android.gms.common.GoogleApiAvailability (obfuscated name
// com.google.android.gms.common.a_2): c = GOOGLE_PLAY_SERVICES_VERSION_CODE, e = the instance,
// d(context) = isGooglePlayServicesAvailable, c(context, version) = the same with a minimum APK version.
package com.google.android.gms.common;

import android.content.Context;

public class a_2 {

    public static final int c = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static final a_2 e = new a_2();

    public int d(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    public int c(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
