package ru.pelraro.util.log;

/**
 * A sink for one tag's messages at the five levels, each with an optional throwable.
 */
public interface LogHandler {
    void verbose(String message);

    void verbose(String message, Throwable th);

    void info(String message);

    void info(String message, Throwable th);

    void debug(String message);

    void debug(String message, Throwable th);

    void warn(String message);

    void warn(String message, Throwable th);

    void error(String message);

    void error(String message, Throwable th);
}
