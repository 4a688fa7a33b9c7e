// Stand-in for the myTarget ad SDK's thread helper (recovered name app.ads.ThreadUtils): the SDK's
// background executor and the main-thread check.
package app.ads;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    public static final Executor executor = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
