package com.flurry.android;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent's event log (shrunken name of FlurryAgent.logEvent): the
 * analytics service can't be had here, so events go nowhere; the app logs them to logcat itself.
 */
public final class c {

    public static void a(String eventId) {
    }

    public static void a(String eventId, Map<String, String> params) {
    }
}
