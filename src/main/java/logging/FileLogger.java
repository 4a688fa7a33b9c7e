/*
 * Appends log lines to a file through java.util.logging. The constructor attaches a FileHandler
 * using FileLogFormatter to the logger named "FileLog". log turns each BaseLogger level into a
 * one-letter prefix, and the formatter adds a timestamp and any stack trace.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class FileLogger extends BaseLogger {
    public final Logger logger;

    @Override
    public void log(BaseLogger.Level level, String tag, String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(level, "level");
        String levelName = level.name();
        Intrinsics.checkNotNullParameter(levelName, "<this>");
        if (levelName.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        // Level WARNING with tag "Net" and msg "timeout" becomes "W/Net: timeout".
        String message = levelName.charAt(0) + "/" + tag + ": " + msg;
        // Every record goes out at java.util.logging INFO, so the real level survives only as the
        // prefix letter.
        java.util.logging.Level javaLevel = java.util.logging.Level.INFO;
        if (throwable != null) {
            this.logger.log(javaLevel, message, throwable);
        } else {
            this.logger.log(javaLevel, message);
        }
    }

    public FileLogger(File file) {
        try {
            Logger logger = Logger.getLogger("FileLog");
            // Keeps records from also reaching the parent loggers' handlers.
            logger.setUseParentHandlers(false);
            // The limit is 3,145,728 bytes in a single file, and append mode keeps earlier content
            // when the file is opened.
            java.util.logging.Handler handler = new FileHandler(file.getAbsolutePath(), 3 * 1024 * 1024, 1, true);
            handler.setFormatter(new FileLogger.FileLogFormatter());
            logger.addHandler(handler);
            this.logger = logger;
        } catch (Throwable thrown) {
            // Failures such as an IOException from FileHandler leave the constructor unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }

    public static final class FileLogFormatter extends java.util.logging.Formatter {
        /**
         * Both fields are reused for every record rather than allocated per call, and format sets
         * date before formatting it.
         */
        public final SimpleDateFormat dateFormat;
        public final Date date;

        @Override
        public String format(LogRecord record) {
            Intrinsics.checkNotNullParameter(record, "record");
            this.date.setTime(record.getMillis());
            String result = this.dateFormat.format(this.date) + " " + this.formatMessage(record) + '\n';
            Throwable throwable = record.getThrown();
            if (throwable != null) {
                // A record with a throwable gets its full stack trace and an extra newline after
                // the message line.
                StringWriter sw = new StringWriter(256);
                PrintWriter pw = new PrintWriter(sw, false);
                throwable.printStackTrace(pw);
                pw.flush();
                String stringWriter = sw.toString();
                Intrinsics.checkNotNullExpressionValue(stringWriter, "sw.toString()");
                result = result + stringWriter + '\n';
            }
            return result;
        }

        public FileLogFormatter() {
            this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.getDefault());
            this.date = new Date();
        }
    }
}
