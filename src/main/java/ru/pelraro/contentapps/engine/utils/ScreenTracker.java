package ru.pelraro.contentapps.engine.utils;

import android.os.SystemClock;

/**
 * Counts the engine's screens (article pages) shown in this process and when the last one was.
 */
public final class ScreenTracker {

    private static final ScreenTracker INSTANCE = new ScreenTracker();

    private int shownCount;
    private long lastShownAt;

    private ScreenTracker() {
    }

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onScreenShown() {
        shownCount++;
        lastShownAt = SystemClock.elapsedRealtime();
    }
}
