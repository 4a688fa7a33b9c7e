package app.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's shared logger for messages and for errors that callers catch and carry on past
 * (failed streams, host lookups); it writes them to the device log.
 */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    /** The host's loggers the kit was set up with (SdkInitializer adds the configured one). */
    public static final class Registry {
        public final List<LoggerAdapter> loggers = new CopyOnWriteArrayList<>();
    }

    /** A host logger as the registry keeps it. */
    public static final class LoggerAdapter {
        public final Object logger;

        public LoggerAdapter(Object logger) {
            this.logger = logger;
        }
    }

    private static final Registry REGISTRY = new Registry();

    public static Registry registry() {
        return REGISTRY;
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
