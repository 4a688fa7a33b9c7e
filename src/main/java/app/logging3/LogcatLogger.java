/*
 * Writes log messages to Android Logcat under a fixed tag and drops those below a minimum level.
 * The level comes from a Lazy, so it is resolved on the first log call or when a caller reads
 * getLogLevel.
 */
package app.logging3;

import android.util.Log;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class LogcatLogger implements Logger2 {

    public Lazy<? extends Logger2.Level> level;

    public final String tag;

    @Override
    public void log(Logger2.Level severity, String str, Throwable throwable) {
        Intrinsics.checkNotNullParameter(severity, "level");
        // Messages below the configured level are dropped.
        if (this.level.getValue().ordinal() > severity.ordinal()) {
            // Ordinals compare by declaration order: with the minimum at ordinal 2, a message at
            // ordinal 1 returns here, while one at ordinal 2 or 3 is logged.
            return;
        }
        switch (severity) {
            case VERBOSE:
                Log.v(this.tag, str, throwable);
                return;
            case DEBUG:
                Log.d(this.tag, str, throwable);
                return;
            case WARNING:
                Log.w(this.tag, str, throwable);
                return;
            case ERROR:
                Log.e(this.tag, str, throwable);
                return;
            // Any level without a case here is not written, even after passing the filter.
            default:
                return;
        }
    }

    public LogcatLogger(Lazy<? extends Logger2.Level> level, String str) {
        this.level = level;
        this.tag = str;
    }

    @Override
    public Lazy<Logger2.Level> getLogLevel() {
        return (Lazy<Logger2.Level>) this.level;
    }
}
