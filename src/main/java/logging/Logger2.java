package logging;

import android.util.Log;

/**
 * The sign-in flows' log: callers hand it one event object (a message, a warning or an error with
 * its throwable), and it writes that event to the Android log.
 */
public final class Logger2 {

    private static final String TAG = "Auth";

    /** Told when the log files have been archived: the archive's path and whether it was written. */
    public static final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public interface Listener {
        void onLog(String archivePath, boolean ok);
    }

    private Logger2() {
    }

    public static void log(Object event) {
        if (event instanceof Event) {
            Event e = (Event) event;
            if (e.error != null) {
                Log.e(TAG, e.message, e.error);
            } else if (e.warning) {
                Log.w(TAG, e.message);
            } else {
                Log.i(TAG, e.message);
            }
        } else {
            Log.i(TAG, String.valueOf(event));
        }
    }

    public static void logError(Event event) {
        Log.e(TAG, event.message, event.error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    /** The same as log, under the name some callers use. */
    public static void log2(Object event) {
        log(event);
    }

    public static void logException(Throwable error) {
        log(new Failure(error));
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /** An error under its own tag, with the message that tells of it. */
    public static void error(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }

    public static void e(String message) {
        error(message);
    }

    /** One logged event: a text, and the error it tells of when there is one. */
    public static class Event {
        public final String message;
        public final Throwable error;
        final boolean warning;

        public Event(String message, Throwable error) {
            this(message, error, false);
        }

        Event(String message, Throwable error, boolean warning) {
            this.message = message;
            this.error = error;
            this.warning = warning;
        }

        @Override
        public String toString() {
            return error == null ? message : message + ": " + error;
        }
    }

    public static class Failure extends Event {
        public Failure(Throwable error) {
            super(String.valueOf(error), error);
        }
    }
}
