package logging;

import kotlin.jvm.internal.Intrinsics;

/*
    Abstract base logger:
    - handles various log levels and optional exceptions
*/
public abstract class BaseLogger implements AppLogger {
    // Subclasses must override this
    // - should handle throwable (can be null), log level, and log message
    public abstract void log(Level level, String tag, String msg, Throwable throwable);

    @Override
    public final void warning(String tag, String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(Level.WARNING, tag, msg, throwable);
    }

    @Override
    public final void error(String tag, String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(Level.ERROR, tag, msg, throwable);
    }


    @Override
    public final void debug(String tag, String msg) {
        // Unlike the other levels, debug skips the Intrinsics.checkNotNullParameter checks on tag and msg and always passes a
        // null throwable.
        this.log(Level.DEBUG, tag, msg, null);
    }

    @Override
    public final void info(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(Level.INFO, tag, msg, null);
    }

    /**
     * Ordered from least to most severe. FileLogger writes only the first letter of each name.
     */
    public enum Level {
        DEBUG, INFO, WARNING, ERROR
    }
}
