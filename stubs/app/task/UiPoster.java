// Stand-in for the VK SDK's main-thread helper (recovered name app.task.UiPoster): post(runnable, delay, mask)
// runs the runnable on the main thread after delay ms (mask: the Kotlin default-argument bits, unused).
package app.task;

import android.os.Handler;
import android.os.Looper;

public final class UiPoster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiPoster() {
    }

    public static void post(Runnable runnable, long delayMs, int mask) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
