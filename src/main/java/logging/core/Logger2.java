/*
 * A base logger with a mutable minimum level that defaults to INFO. isLoggable accepts any level
 * at or above that minimum, so WARNING admits ERROR but not INFO. log does not call isLoggable
 * itself.
 */
package logging.core;

import app.font.Intrinsics;

public abstract class Logger2 {

    public LogLevel level;

    public Logger2() {
        this(LogLevel.INFO);
    }

    public Logger2(LogLevel level) {
        this.level = level;
        Intrinsics.checkNotNullParameter(level, "level");
    }

    public final boolean isLoggable(LogLevel lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return level.compareTo(lvl) <= 0;
    }

    public abstract void log(LogLevel lvl, String msg);

}
