package ru.pelraro.mailnews.arch.deprecated;

import android.util.Log;

/**
 * The handler the Application sets on the ads library's logger (g.a.g.a): its messages go to the
 * Android log only when the app's log switch (R.bool.log_enabled) is on.
 */
public class LogErrorHandler implements g.a.g.a.Handler {

    private final boolean enabled;

    public LogErrorHandler(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void handle(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
