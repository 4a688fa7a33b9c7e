package app.log;

import android.util.Log;

/**
 * The app's shared logger for messages and for errors that callers catch and carry on past
 * (failed streams, host lookups); it writes them to the device log.
 */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public void log(String message) {
        Log.d("ErrorLogger", message);
    }

    public void logError(String message) {
        Log.e("ErrorLogger", message);
    }

    public void log(Throwable error) {
        Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }

    public void log(String message, Throwable error) {
        Log.e("ErrorLogger", message, error);
    }
}
