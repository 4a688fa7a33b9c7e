/*
 * Wraps a message in an AuthWarning and hands it to Logger2.log.
 */
package app.auth.session;

import logging.AuthWarning;
import logging.Logger2;

public final class WarningLogger {

    public static void logWarning(final String message) {
        Logger2.log(new AuthWarning(message));
    }
}
