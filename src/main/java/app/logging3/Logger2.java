package app.logging3;

import kotlin.Lazy;

/**
 * A logger with a minimum level: messages below getLogLevel() are dropped by the implementation.
 * Levels are ordered from the most verbose; NONE logs nothing.
 */
public interface Logger2 {

    enum Level {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }

    void log(Level level, String message, Throwable throwable);

    Lazy<Level> getLogLevel();
}
