package com.my.tracker;

/**
 * Stand-in for the myTracker SDK's pre-install attribution (shrunken name): the SDK reads the
 * vendor that pre-installed the app from the device firmware, which can't be had here, so no
 * vendor is known and the app keeps its default ad placements.
 */
public class c_2 {
    private static final PreInstall INSTANCE = new PreInstall();

    public static PreInstall a() {
        return INSTANCE;
    }

    public static class PreInstall {
        /** The pre-install vendor's package; null when the app was not pre-installed. */
        public String a() {
            return null;
        }
    }
}
