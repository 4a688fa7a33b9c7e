package debuglog;

import android.util.Log;

import java.util.Arrays;

/**
 * The auth SDK's debug log: messages and failures go to logcat under one tag.
 */
public final class DebugLog {
    public static final String TAG = "VkAuth";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** Logs the failure with the given values joined into its message. */
    public static void warn(Throwable error, Object... args) {
        Log.w(TAG, Arrays.toString(args), error);
    }
}
