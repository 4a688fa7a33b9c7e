/*
 * Every call is a no-op while the static set is null; once a set is assigned, all registry
 * instances share it.
 */
package logging;

import java.util.Set;

// Holds the installed loggers and forwards each call to all of them.
public final class LoggerRegistry implements AppLogger {
    /**
     * This field is public, static and can be reassigned from outside. Each method reads it once
     * into a local, so one call iterates a single set even if the field is replaced meanwhile.
     */
    public static Set<AppLogger> loggers;

    @Override
    public void debug(String tag, String msg) {
        Set<AppLogger> current = loggers;
        if (current == null) {
            return;
        }
        // Loggers run in the set's iteration order on the caller's thread.
        for (AppLogger logger : current) {
            logger.debug(tag, msg);
        }
    }

    @Override
    public void info(String tag, String msg) {
        Set<AppLogger> current = loggers;
        if (current == null) {
            return;
        }
        for (AppLogger logger : current) {
            logger.info(tag, msg);
        }
    }

    @Override
    public void warning(String tag, String msg, Throwable throwable) {
        Set<AppLogger> current = loggers;
        if (current == null) {
            return;
        }
        for (AppLogger logger : current) {
            logger.warning(tag, msg, throwable);
        }
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        Set<AppLogger> current = loggers;
        if (current == null) {
            return;
        }
        for (AppLogger logger : current) {
            logger.error(tag, msg, throwable);
        }
    }
}
