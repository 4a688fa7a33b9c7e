package app.ads;

import logging.AuthWarning;
import logging.Logger2;

/** The sign-up flow's warnings (SignUpFlow), written to the sign-in flows' log as warnings. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Logger2.log(new AuthWarning(message));
    }
}
