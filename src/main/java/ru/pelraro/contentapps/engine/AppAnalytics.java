package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up analytics of the splash screen: each step, the location permission answer and the
 * location result go to the analytics agent as one event with one parameter.
 */
public final class AppAnalytics {

    private AppAnalytics() {
    }

    public static void logStep(Context context, String step) {
        logEvent("Splash_Step", "Step", step);
    }

    public static void logLocationPermission(Context context, String result) {
        logEvent("Location_Permission", "Result", result);
    }

    public static void logLocationResult(Context context, String result) {
        logEvent("Location_Result", "Result", result);
    }

    public static void trackResume(Context context) {
        logEvent("Splash_Resume", "Screen", context.getClass().getSimpleName());
    }

    /** The timing extra handed to InvalidatorService: the duration in milliseconds. */
    public static String buildDurationParams(long durationMillis) {
        return String.valueOf(durationMillis);
    }

    private static void logEvent(String eventId, String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        Log.d("FlurryAgent", eventId + " " + params);
        com.flurry.android.c.a(eventId, params);
    }
}
