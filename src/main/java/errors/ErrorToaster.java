package errors;

import android.os.Handler;
import android.os.Looper;

import functions.Function0;

/**
 * Shows an error message (the action builds and shows the toast) on the main thread.
 */
public final class ErrorToaster {

    private ErrorToaster() {
    }

    /** Posts the action to the handler; bit 0 of the mask stands for the main thread's handler. */
    public static void show$default(Handler handler, Function0<?> action, int mask) {
        if ((mask & 1) != 0 || handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(action::invoke);
    }
}
