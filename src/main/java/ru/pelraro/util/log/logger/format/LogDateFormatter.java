package ru.pelraro.util.log.logger.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time stamp of log events, e.g. "2016-03-01 12:30:05.123".
 */
public final class LogDateFormatter {
    private LogDateFormatter() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(date);
    }
}
