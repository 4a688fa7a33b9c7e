package log;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay (the fast login's consent screen waits for the keyboard to go).
 */
public final class UiScheduler {
    public static final UiScheduler instance = new UiScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Kotlin default-argument form: the fourth argument (the token) is always defaulted. */
    public static void schedule(UiScheduler scheduler, kotlin.jvm.functions.Function0<?> action, long delayMs, Object token, int mask) {
        scheduler.handler.postDelayed(action::invoke, delayMs);
    }
}
