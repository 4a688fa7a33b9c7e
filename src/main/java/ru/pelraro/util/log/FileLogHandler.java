/*
 * Passes enabled events on to the shared LogFileManager instance for file output.
 */
package ru.pelraro.util.log;

import ru.pelraro.util.log.logger.Event;
import ru.pelraro.util.log.logger.LogFileManager;

public class FileLogHandler extends BaseLogger {

    private final int level;

    public FileLogHandler(int level, String tag) {
        super(tag);
        this.level = level;
    }

    @Override
    protected void publish(Event event) {
        LogFileManager.getInstance().log(event);
    }

    @Override
    protected boolean isEnabled(Level logLevel) {
        // The lower of the global file level and this handler's level wins: with 4 and 2 the bound
        // is 2, so debug and above pass.
        return Math.min(Log.getFileLogLevel(), this.level) <= logLevel.getValue();
    }

}
