package app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a bridge handler's action on the main thread, where the web view it reads (its page address)
 * may be read: at once when called there, else posted to the main looper.
 */
public final class BackgroundRunner {

    private BackgroundRunner() {
    }

    /** The first parameter is left to its default by every caller (mask bit 1) and is not read. */
    public static void run$default(Object unused, rs.a_2<?> action, int mask) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(action::invoke);
        }
    }
}
