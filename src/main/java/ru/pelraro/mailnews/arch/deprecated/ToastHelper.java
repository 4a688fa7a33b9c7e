package ru.pelraro.mailnews.arch.deprecated;

import android.content.Context;
import android.widget.Toast;

/**
 * Short notices of the older engine's screens, and the callback a screen's more-data load reports
 * to.
 */
public final class ToastHelper {

    /** Told when a load asked for has ended, with what it loaded. */
    public interface Callback {
        int onResult(Object data);
    }

    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
