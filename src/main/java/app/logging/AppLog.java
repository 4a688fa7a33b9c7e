package app.logging;

import android.util.Log;

/**
 * Writes the SDK's error messages to the system log under the caller's tag.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
