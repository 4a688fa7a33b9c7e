/*
 * Wraps a java.util.logging logger that sends INFO messages through an HttpLogHandler using
 * LogFormatter.
 */
package ru.pelraro.util.log.logger.httplog;

import android.content.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.jcip.annotations.ThreadSafe;

import ru.pelraro.util.log.logger.LogFormatter;

@ThreadSafe
public class HttpLogger {

    private final HttpLogHandler handler;

    private final Logger logger;

    public HttpLogger(final String baseUrl, final Context context) {
        // Logger.getLogger returns one shared logger per name, so handlers from every instance
        // receive each message.
        logger = Logger.getLogger(HttpLogger.class.getName());
        handler = new HttpLogHandler(baseUrl, context);
        handler.setFormatter(new LogFormatter());
        logger.addHandler(handler);
    }

    public void log(final String message) {
        logger.log(Level.INFO, message);
    }
}
