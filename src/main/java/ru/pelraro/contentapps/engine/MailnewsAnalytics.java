package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Screen and widget analytics events of the engine, sent to the analytics agent. */
public final class MailnewsAnalytics {

    private MailnewsAnalytics() {
    }

    /** A click on the holiday icon of the action bar; category is its tag id or url. */
    public static void sendAdIconClickEvent(Context context, String category) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Category", category);
        logEvent("Ad_Icon_Click", params);
    }

    /** A list screen opened; startTime is the cold start time or -1. */
    public static void sendListOpenEvent(Context context, long startTime, String name, boolean otherRubric, boolean fromDrawer) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Name", name);
        params.put("StartTime", String.valueOf(startTime));
        params.put("OtherRubric", String.valueOf(otherRubric));
        params.put("FromDrawer", String.valueOf(fromDrawer));
        logEvent("List_Open", params);
    }

    /** A home screen widget of the given size placed, with its two settings. */
    public static void sendWidgetOnEvent(Context context, String size, String first, String second) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Size", size);
        params.put("Setting1", first);
        params.put("Setting2", second);
        logEvent("Widget_On", params);
    }

    private static void logEvent(String eventId, Map<String, String> params) {
        Log.d("FlurryAgent", eventId + " " + params);
        com.flurry.android.c.a(eventId, params);
    }
}
