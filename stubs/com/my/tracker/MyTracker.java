package com.my.tracker;

import android.app.Application;

/**
 * Stand-in for the myTracker analytics SDK: the tracker service can't be had here. It keeps the
 * params and config the app sets; nothing is sent.
 */
public class MyTracker {
    private static final MyTrackerParams trackerParams = new MyTrackerParams();
    private static final MyTrackerConfig trackerConfig = new MyTrackerConfig();

    public static MyTrackerParams getTrackerParams() {
        return trackerParams;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return trackerConfig;
    }

    /** The SDK's own debug logging; there is none here. */
    public static void setDebugMode(boolean debugMode) {
    }

    public static void initTracker(String key, Application application) {
        trackerConfig.id = key;
    }

    /** Events go nowhere here: no tracker service runs. */
    public static void trackEvent(String name, java.util.Map<String, String> params) {
    }

    /** No tracker instance runs here, so there is no instance id: an empty one. */
    public static String getInstanceId(android.content.Context context) {
        return "";
    }

    /** Mini-app events go nowhere here, like trackEvent. */
    public static void trackMiniAppEvent(com.my.tracker.miniapps.MiniAppEvent event) {
    }
}
