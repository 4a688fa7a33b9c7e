// Stand-in for the SDK core's thread helper (recovered name async.AsyncRunner): run(delay, action, mask)
// posts the action to the main thread, after delay milliseconds (mask bit 1: no delay).
package async;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class AsyncRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncRunner() {
    }

    public static void run(Long delayMs, Function0<?> action, int mask) {
        long delay = (mask & 1) != 0 || delayMs == null ? 0L : delayMs;
        MAIN.postDelayed(action::invoke, delay);
    }
}
