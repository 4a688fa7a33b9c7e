/*
 * Static logging facade that forwards each call to one replaceable Logger2 delegate. The default
 * delegate writes every message with Log.d, ignoring level and caller. Setting the delegate to
 * null drops all messages.
 */
package ru.pelraro.logging;

import android.util.Log;

public abstract class Logger2 {
    public abstract void write(Object instance, int level, String tag, String message);

    public static void debug(String tag, String message) {
        log(null, Log.DEBUG, tag, message);
    }

    public static void debug(Object caller, String tag, String message) {
        log(caller, Log.DEBUG, tag, message);
    }

    public static void log(Object caller, int level, String tag, String message) {
        if (delegate != null) {
            delegate.write(caller, level, tag, message);
        }
    }

    /**
     * A single static field, so setDelegate replaces the logger for all callers at once.
     */
    private static Logger2 delegate = new DefaultLogger();

    public static void setDelegate(Logger2 delegate) {
        Logger2.delegate = delegate;
    }

    public static class DefaultLogger extends Logger2 {
        @Override
        public void write(Object instance, int level, String tag, String message) {
            Log.d(tag, message);
        }
    }
}
