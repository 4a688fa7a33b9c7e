/*
 * Thin static wrappers over android.util.Log for the ad SDK. log, d and debug are interchangeable
 * debug-level calls, while info, warn and error log at their own levels.
 */
package app.ads;

import android.util.Log;

/**
 * The ad SDK's log: every message goes to logcat under one tag.
 */
public class Log2 {
    public static final String TAG = "[myTarget]";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
