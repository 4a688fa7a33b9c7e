// Stand-in for the sign-in SDK's thread utils (obfuscated name cf.y_2): a(task, delay, mask) =
// runOnUiThread$default, posting the task to the main thread after delay ms.
package cf;

import android.os.Handler;
import android.os.Looper;

public final class y_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private y_2() {
    }

    public static void a(Runnable task, long delayMs, int mask) {
        MAIN.postDelayed(task, delayMs);
    }
}
