/*
 * Shared base for handlers that turn each call into an Event and hand it to a subclass. Every
 * public method passes its fixed level to one of two private log methods. These ask the subclass
 * isEnabled first and only then build the event and call publish, so disabled levels never pay for
 * building an event or a stack trace.
 */
package ru.pelraro.util.log;

import java.io.PrintWriter;
import java.io.StringWriter;

import ru.pelraro.util.log.logger.Event;

abstract class BaseLogger implements LogHandler {

    private final String tag;

    protected BaseLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void verbose(String message) {
        log(tag, Level.V, message);
    }

    @Override
    public void verbose(String message, Throwable th) {
        log(tag, Level.V, message, th);
    }

    @Override
    public void info(String message) {
        log(tag, Level.I, message);
    }

    @Override
    public void info(String message, Throwable th) {
        log(tag, Level.I, message, th);
    }

    @Override
    public void debug(String message) {
        log(tag, Level.D, message);
    }

    @Override
    public void debug(String message, Throwable th) {
        log(tag, Level.D, message, th);
    }

    @Override
    public void warn(String message) {
        log(tag, Level.W, message);
    }

    @Override
    public void warn(String message, Throwable th) {
        log(tag, Level.W, message, th);
    }

    @Override
    public void error(String message) {
        log(tag, Level.E, message);
    }

    @Override
    public void error(String message, Throwable th) {
        log(tag, Level.E, message, th);
    }

    /**
     * The tag parameter always receives the field value; the gate comes before buildEvent so
     * nothing is allocated for a dropped message.
     */
    private void log(String tag, Level level, String message) {
        if (isEnabled(level)) {
            publish(buildEvent(tag, level, message));
        }
    }

    private void log(String tag, Level level, String message, Throwable th) {
        if (isEnabled(level)) {
            publish(buildEvent(tag, level, message, th));
        }
    }

    /**
     * The event stores the level under the key type, as the enum name such as W, and the text
     * under message.
     */
    protected static Event buildEvent(String tag, Level level, String message) {
        Event event = new Event(tag);
        event.put("type", level.toString());
        event.put("message", message);
        return event;
    }

    /**
     * Adds throwableMessage and throwableStackTrace on top of the plain event; a null throwable
     * throws NullPointerException here.
     */
    protected static Event buildEvent(String tag, Level level, String message, Throwable th) {
        Event event = buildEvent(tag, level, message);
        event.put("throwableMessage", th.getMessage());
        event.put("throwableStackTrace", stackTraceToString(th));
        return event;
    }

    /**
     * Renders the full trace, including causes, by printing it into an in-memory StringWriter.
     */
    protected static String stackTraceToString(Throwable th) {
        StringWriter result = new StringWriter();
        th.printStackTrace(new PrintWriter(result));
        return result.toString();
    }

    protected abstract void publish(Event event);
    protected abstract boolean isEnabled(Level level);

}
