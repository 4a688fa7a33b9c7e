// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (obfuscated name
// com.google.android.gms.common.b_2): f = GOOGLE_PLAY_SERVICES_VERSION_CODE, a() = getInstance,
// c(context) = isGooglePlayServicesAvailable.
package com.google.android.gms.common;

import android.content.Context;

public class b_2 {

    public static final int f = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public int c(Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context);
    }
}
