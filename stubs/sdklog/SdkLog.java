// Stand-in for the superapp kit's logger (recovered name sdklog.SdkLog): writes to the Android log.
package sdklog;

import android.util.Log;

public final class SdkLog {
    private static final String TAG = "SuperappKit";

    private SdkLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
