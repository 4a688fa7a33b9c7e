package ru.pelraro.util.log.logger;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One record a line: the record's message (an Event's JSON) and a line break.
 */
public class LogFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        return formatMessage(record) + "\n";
    }
}
