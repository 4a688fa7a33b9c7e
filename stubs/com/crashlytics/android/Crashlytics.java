// Stand-in for com.crashlytics.android.Crashlytics (Fabric crash reporting, a crash service that
// can't be had here): the keys the app sets for a crash report are kept in this process; no
// report is ever sent.
package com.crashlytics.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics {

    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    public static void setString(String key, String value) {
        if (key != null) {
            KEYS.put(key, value == null ? "" : value);
        }
    }
}
