package callbacks;

import android.util.Log;

/**
 * Shared rx callbacks: the default error handler logs the error and drops it.
 */
public final class DefaultCallbacks {
    public static final io.reactivex.functions.Consumer<Throwable> ERROR_HANDLER = new io.reactivex.functions.Consumer<Throwable>() {
        @Override
        public void accept(Throwable error) {
            Log.w("DefaultCallbacks", "request failed", error);
        }
    };

    private DefaultCallbacks() {
    }
}
