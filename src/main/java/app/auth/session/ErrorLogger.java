/*
 * Wraps a message in an AuthError and hands it to Logger2.log.
 */
package app.auth.session;

import logging.AuthError;
import logging.Logger2;

public final class ErrorLogger {

    public static void logError(final String message) {
        Logger2.log(new AuthError(message));
    }
}
