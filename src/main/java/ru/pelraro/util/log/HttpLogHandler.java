/*
 * Forwards events as strings to one HttpLogger shared by every instance. The static configure call
 * must come before any enabled event is published, and the static enabled flag, not the level,
 * decides what is sent.
 */
package ru.pelraro.util.log;

import android.content.Context;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import ru.pelraro.util.log.logger.Event;
import ru.pelraro.util.log.logger.httplog.HttpLogger;

@ThreadSafe
public class HttpLogHandler extends BaseLogger {

    /**
     * Volatile so a change made on one thread is seen by loggers on other threads without locking.
     */
    private volatile static boolean enabled;

    private static Object lock = new Object();

    @GuardedBy("sLock")
    private static HttpLogger logger;

    public HttpLogHandler(String tag) {
        super(tag);
    }

    public static void setEnabled(boolean enabled) {
        HttpLogHandler.enabled = enabled;
    }

    @Override
    protected void publish(Event event) {
        getLogger().log(event.toString());
    }

    private HttpLogger getLogger() {
        synchronized (lock) {
            if (logger == null) {
                // Reached when publishing while enabled before configure has run.
                throw new IllegalStateException("configure first!");
            } else {
                return logger;
            }
        }
    }

    @Override
    protected boolean isEnabled(Level level) {
        return enabled;
    }

    public static void configure(String agentID, Context context) {
        synchronized (lock) {
            logger = new HttpLogger(agentID, context);
        }
    }

}
