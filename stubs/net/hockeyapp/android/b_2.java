package net.hockeyapp.android;

import android.content.Context;

/**
 * Stand-in for the HockeyApp crash manager (obfuscated name net.hockeyapp.android.b_2):
 * a(context, appId, listener) = register. Crash reports go nowhere here; the registration is kept.
 */
public final class b_2 {
    private static String appId;
    private static c_2 listener;

    private b_2() {
    }

    public static void a(Context context, String appIdentifier, c_2 crashListener) {
        appId = appIdentifier;
        listener = crashListener;
    }

    public static String getAppId() {
        return appId;
    }

    public static c_2 getListener() {
        return listener;
    }
}
