package com.flurry.android;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent's event log (shrunken name of FlurryAgent.logEvent): the
 * analytics service can't be had here, so events go nowhere; the app logs them to logcat itself.
 */
public final class c {

    public static void a(String eventId) {
    }

    /** A session starts (FlurryAgent.onStartSession): no service, nothing is sent. */
    public static void a(android.content.Context context, String apiKey) {
    }

    /** The session ends (FlurryAgent.onEndSession). */
    public static void a(android.content.Context context) {
    }

    public static void a(String eventId, Map<String, String> params) {
    }
}
