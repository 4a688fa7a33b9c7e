// Stand-in for com.google.android.gms.analytics.Tracker (obfuscated name com.google.android.gms.analytics.e_2):
// a(boolean) = enableAdvertisingIdCollection, g(name) = setScreenName, a(hit) = send. The Google Analytics
// service is not rebuilt here: a hit gets the current screen name and is kept in this tracker.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 {

    private boolean advertisingIdCollection;
    private String screenName;
    private final List<Map<String, String>> sent = new ArrayList<>();

    public void a(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void g(String name) {
        screenName = name;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> copy = new HashMap<>(hit);
        if (screenName != null) {
            copy.put("&cd", screenName);
        }
        sent.add(copy);
    }

    public List<Map<String, String>> getSentHits() {
        return sent;
    }
}
