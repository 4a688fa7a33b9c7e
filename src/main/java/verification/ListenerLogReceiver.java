/*
 * Bridges the e_2 logging interface to the app's loggers: every call builds the prefixed tag,
 * folds any throwable into the message text, and walks the shared LoggerRegistry.loggers list,
 * doing nothing when that list is null.
 */
package verification;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import logging.LoggerRegistry;

import vz.e_2;

// Forwards every message, with its tag prefixed by "TT ", to all registered loggers.
public final class ListenerLogReceiver implements e_2 {
    /**
     * a and v go to info, b and d to debug, and both e variants to error.
     */
    @Override
    public void a(String tag, String message, Throwable throwable) {
        // Only the tag is null-checked; a null message or throwable is printed as the text null,
        // e.g. "fail; ex = null".
        Intrinsics.checkNotNullParameter(tag, "tag");
        String prefixedTag = "TT ".concat(tag);
        // The throwable survives only as its toString, e.g. message timeout with a bare
        // IOException gives "timeout; ex = java.io.IOException".
        String fullMessage = message + "; ex = " + throwable;
        // Read fresh on each call, so a later replacement of the registry list takes effect at
        // once.
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                logger.info(prefixedTag, fullMessage);
            }
        }
    }

    @Override
    public void e(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        String prefixedTag = "TT ".concat(tag);
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                // This overload has no throwable, so null fills the error call's throwable slot.
                logger.error(prefixedTag, message, null);
            }
        }
    }

    @Override
    public void b(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        String prefixedTag = "TT ".concat(tag);
        String fullMessage = message + "; ex = " + throwable;
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                logger.debug(prefixedTag, fullMessage);
            }
        }
    }

    @Override
    public void v(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Without a throwable, the message is also null-checked and passed on unchanged.
        Intrinsics.checkNotNullParameter(message, "message");
        String prefixedTag = "TT ".concat(tag);
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                logger.info(prefixedTag, message);
            }
        }
    }

    @Override
    public void d(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        String prefixedTag = "TT ".concat(tag);
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                logger.debug(prefixedTag, message);
            }
        }
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        String prefixedTag = "TT ".concat(tag);
        String fullMessage = message + "; ex = " + throwable;
        Iterable<AppLogger> loggers = LoggerRegistry.loggers;
        if (loggers != null) {
            for (AppLogger logger : loggers) {
                // Null is passed as the throwable object; the given one reaches loggers only
                // inside fullMessage.
                logger.error(prefixedTag, fullMessage, null);
            }
        }
    }
}
