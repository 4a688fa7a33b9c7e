package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash reporting SDK: the service can't be had here, so the keys the
 * app attaches to crash reports are dropped.
 */
public class Crashlytics {

    public static void setString(String key, String value) {
    }
}
