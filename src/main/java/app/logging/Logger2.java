package app.logging;

import app.log.CompositeLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

import log.settings.LogSettings;

/**
 * The app's log: its settings, the loggers a line goes to, and the one builder LogWriter formats
 * lines in.
 */
public final class Logger2 {
    public static LogSettings settings;
    public static CompositeLogger targets;
    public static final Lazy<StringBuilder> logStringBuilder = LazyKt.lazy(StringBuilder::new);

    private Logger2() {
    }

    /** The message stripper that keeps the text as it is. */
    public static String id(String s) {
        return s;
    }
}
