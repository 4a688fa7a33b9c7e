package ru.pelraro.mailnews.arch;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app afresh from its launcher screen, dropping the current back stack (after a debug
 * setting that the running screens read only once has changed).
 */
public final class AppRestarter {

    private AppRestarter() {
    }

    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
