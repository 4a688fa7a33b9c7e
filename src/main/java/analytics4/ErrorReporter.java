package analytics4;

import logging.AuthWarning;
import logging.Logger2;

import events.ErrorEvent;
import events.ErrorEvent.Source;
import auth.AuthScreen;

import stat.ScreenSourceStat;

public final class ErrorReporter {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    /**
     * Logs a warning and sends a stat event, both attributed to AuthScreen.NOWHERE whatever the caller
     * is.
     */
    public static void reportError(Source source, String str, String str2) {

        AuthScreen screen = AuthScreen.NOWHERE;
        String str3 = "<" + source + "> " + str + ' ' + screen + ' ' + str2;
        Logger2.log(new AuthWarning(str3));
        new ScreenSourceStat(screen, new ErrorEvent(source, null, null, str, str2, screen, 6)).dispatch();
    }

    /** A passport stat event (bar shown, VK Combo clicked) with its flow service name and type. */
    public static void reportError(app.stats.StatEvent.Type type, String serviceName, String serviceType) {
        app.analytics.ClickTracker.track(type, serviceName, serviceType);
    }
}
