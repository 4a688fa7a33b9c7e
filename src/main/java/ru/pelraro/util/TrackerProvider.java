/*
 * Keeps a single tracker for the process in the shared instance: the first getTracker call creates
 * it, and every later call returns that same object.
 */
package ru.pelraro.util;

import android.content.Context;

import com.google.android.gms.analytics.e_2;

/**
 * Hands out the app's one screen tracker.
 */
public final class TrackerProvider {
    private static final TrackerProvider INSTANCE = new TrackerProvider();
    private e_2 tracker;

    private TrackerProvider() {
    }

    public static TrackerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so two threads making the first call together cannot each create their own
     * tracker.
     */
    public synchronized e_2 getTracker(Context context) {
        if (tracker == null) {
            tracker = new e_2();
        }
        return tracker;
    }
}
