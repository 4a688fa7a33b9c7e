/*
 * Sends messages straight to the Android system log under a fixed tag, dropping any message whose
 * level value is below the threshold given at construction. Each method makes the same check
 * against one Level constant and then calls the matching android.util.Log method, with or without
 * a throwable.
 */
package ru.pelraro.util.log;

public class AndroidLogger implements ru.pelraro.util.log.LogHandler {
    private final String tag;
    /**
     * Raw threshold compared with Level values: 3 lets info, warn and error through and drops
     * verbose and debug, while 6, the OFF value, drops everything because error is only 5.
     */
    private final int level;

    public AndroidLogger(int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    @Override
    public void verbose(String message) {
        // Verbose has value 1, so it passes only when the threshold is 0 or 1.
        if (level <= Level.V.getValue()) {
            android.util.Log.v(tag, message);
        }
    }

    @Override
    public void verbose(String message, Throwable th) {
        if (level <= Level.V.getValue()) {
            android.util.Log.v(tag, message, th);
        }
    }

    @Override
    public void info(String message) {
        if (level <= Level.I.getValue()) {
            android.util.Log.i(tag, message);
        }
    }

    @Override
    public void info(String message, Throwable th) {
        if (level <= Level.I.getValue()) {
            android.util.Log.i(tag, message, th);
        }
    }

    @Override
    public void debug(String message) {
        if (level <= Level.D.getValue()) {
            android.util.Log.d(tag, message);
        }
    }

    @Override
    public void debug(String message, Throwable th) {
        if (level <= Level.D.getValue()) {
            android.util.Log.d(tag, message, th);
        }
    }

    @Override
    public void warn(String message) {
        if (level <= Level.W.getValue()) {
            android.util.Log.w(tag, message);
        }
    }

    @Override
    public void warn(String message, Throwable th) {
        if (level <= Level.W.getValue()) {
            android.util.Log.w(tag, message, th);
        }
    }

    @Override
    public void error(String message) {
        if (level <= Level.E.getValue()) {
            android.util.Log.e(tag, message);
        }
    }

    @Override
    public void error(String message, Throwable th) {
        if (level <= Level.E.getValue()) {
            android.util.Log.e(tag, message, th);
        }
    }
}
