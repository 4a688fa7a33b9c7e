// Stand-in for com.google.android.gms.analytics.GoogleAnalytics: the Google Analytics service is not rebuilt
// here; newTracker hands out a tracker that keeps its hits (see e_2).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
