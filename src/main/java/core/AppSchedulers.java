package core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs work on the main thread. Each piece is posted under a token, so everything still pending for one
 * owner can be dropped at once (cancel).
 */
public final class AppSchedulers {
    public static final MainScheduler SCHEDULER = new MainScheduler();

    private AppSchedulers() {
    }

    /** Runs r now when on the main thread, else posts it there under token. */
    public static void runOnMain(Object token, Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            SCHEDULER.schedule(r, 0L, token);
        }
    }

    public static final class MainScheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable r, long delayMs, Object token) {
            handler.postAtTime(r, token, SystemClock.uptimeMillis() + delayMs);
        }

        public void cancel(Object token) {
            handler.removeCallbacksAndMessages(token);
        }
    }
}
