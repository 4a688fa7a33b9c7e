package app.engine.ui.res;

import android.app.Activity;

/**
 * The drawer's exit row: closes every screen of the app's task.
 */
public final class ExitHelper {

    private ExitHelper() {
    }

    public static void exit(Activity activity) {
        activity.finishAffinity();
    }
}
