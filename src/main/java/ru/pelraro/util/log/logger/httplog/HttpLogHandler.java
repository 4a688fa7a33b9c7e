/*
 * A java.util.logging handler that passes each loggable record to a background Android service
 * through an intent instead of sending it itself. Records are formatted with the handler's
 * formatter, and the text and the target base URL travel as intent extras.
 */
package ru.pelraro.util.log.logger.httplog;

import android.content.Context;
import android.content.Intent;

import java.util.logging.ErrorManager;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class HttpLogHandler
        extends Handler {

    private final String baseUrl;
    private final Context context;

    public HttpLogHandler(final String baseUrl, final Context context) {
        this.baseUrl = baseUrl;
        this.context = context;
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        if (isLoggable(record)) {
            final String logRecordString;
            try {
                logRecordString = getFormatter().format(record);
            } catch (Exception exception) {
                // A formatting failure is reported to the handler's ErrorManager and the record is
                // dropped.
                reportError(null, exception, ErrorManager.FORMAT_FAILURE);
                return;
            }

            final Intent intent = new Intent(context, SendHttpLogService.class);
            intent.setAction(SendHttpLogService.ACTION_SEND_LOG_RECORD);
            intent.putExtra(SendHttpLogService.BASE_URL_EXTRA, baseUrl);
            intent.putExtra(SendHttpLogService.LOG_STRING_EXTRA, logRecordString);
            context.startService(intent);

        }
    }
}
