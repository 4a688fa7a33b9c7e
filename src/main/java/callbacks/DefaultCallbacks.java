package callbacks;

import android.util.Log;

/**
 * Shared rx callbacks: the default error handler logs the error and drops it.
 */
public final class DefaultCallbacks {
    public static final mr.e_2<Throwable> ERROR_HANDLER = new mr.e_2<Throwable>() {
        @Override
        public void accept(Throwable error) {
            Log.w("DefaultCallbacks", "request failed", error);
        }
    };

    private DefaultCallbacks() {
    }
}
