/*
 * Turns each log level into the matching android.util.Log call, so ERROR and WARNING keep the
 * throwable while other levels drop it.
 */
package app.account;

import android.util.Log;

import logging.BaseLogger;

/** Dependencies.logger: writes to logcat. */
public final class DefaultLogger extends BaseLogger {
    @Override
    public void log(Level level, String tag, String msg, Throwable throwable) {
        switch (level) {
            case ERROR:
                Log.e(tag, msg, throwable);
                break;
            case WARNING:
                Log.w(tag, msg, throwable);
                break;
            // INFO logs at info level; every other level falls through to debug.
            case INFO:
                Log.i(tag, msg);
                break;
            default:
                Log.d(tag, msg);
                break;
        }
    }
}
