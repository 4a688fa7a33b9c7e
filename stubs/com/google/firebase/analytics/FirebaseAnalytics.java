// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (analytics service, not rebuilt): one instance
// per process; `a` is its measurement core, which keeps the logged events in memory and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Core a = new Core();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The measurement core: b(origin, name, params, ...) logs one event. */
    public static final class Core {
        public final List<Bundle> events = new ArrayList<>();

        public synchronized void b(String origin, String name, Bundle params, boolean unused1, boolean unused2, Long timestamp) {
            Bundle event = new Bundle();
            event.putString("name", name);
            event.putBundle("params", params);
            events.add(event);
        }
    }
}
