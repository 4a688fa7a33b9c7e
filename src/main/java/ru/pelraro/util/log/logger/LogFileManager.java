/*
 * Owns the process-wide java.util.logging Logger that writes events to rotating log files, and
 * builds the intents that ask SendLogsService to upload logs or change directories. setDirectories
 * must run before file output starts, since until then this class has attached no FileHandler and
 * the directories are unset. A private lock guards handler swaps, directory changes and each log
 * call, so an event is not written while the handler is being replaced.
 */
package ru.pelraro.util.log.logger;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class LogFileManager {

    private static LogFileManager instance;

    @GuardedBy("mLock")
    private FileHandler handler;

    @GuardedBy("mLock")
    private Logger logger;

    @GuardedBy("mLock")
    private String logsDir;
    private String defaultLogsDir;
    private final Object lock = new Object();

    private LogFileManager() {
        logger = Logger.getLogger(LogFileManager.class.getName());
    }

    /**
     * Lazily creates the single instance; the static synchronized method locks on the class, so
     * two threads cannot create two instances.
     */
    public synchronized static LogFileManager getInstance() {
        if (instance == null) {
            instance = new LogFileManager();
        }
        return instance;
    }

    private void createLogsDir(String applicationDir) throws IOException {
        String logsDir = applicationDir + "/logs";
        File dir = new File(logsDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException("fail to create logs dir:" + logsDir);
            }
        }
        // Set only after the directory exists or was created; on failure the previous value is
        // kept.
        this.logsDir = logsDir;
    }

    public long reopen() {
        synchronized (lock) {
            // Closing first flushes pending records and detaches the old handler, so the logger
            // never keeps two file handlers; the returned value is the time of reopening.
            closeHandler();
            return openHandler();
        }
    }

    private void closeHandler() {
        if (handler != null) {
            handler.flush();
            handler.close();
            logger.removeHandler(handler);
        }
    }

    private long openHandler() {
        // FileHandler fills in the pattern's %u with a unique number; if the current directory
        // cannot be opened, the default one is tried and becomes current.
        handler = createHandler(currentLogsDir() + "/application_%u.log");
        if (handler == null) {
            handler = createHandler(defaultLogsDir + "/application_%u.log");
            logsDir = defaultLogsDir;
        }
        // When both directories fail, handler stays null and no file handler is attached until a
        // later reopen or setDirectories.
        if (handler != null) {
            handler.setFormatter(new LogFormatter());
            logger.addHandler(handler);
        }
        return System.currentTimeMillis();
    }

    FileHandler createHandler(String filePath) {
        FileHandler fileHandler = null;
        try {
            // Each file is limited to 100000 bytes and rotates through 20 files; false starts
            // fresh files instead of appending to existing ones.
            fileHandler = new FileHandler(filePath, 100000, 20, false);
        } catch (IOException ex) {
            // null is returned when the file cannot be opened
        }
        return fileHandler;
    }

    private String currentLogsDir() {
        synchronized (lock) {
            return logsDir;
        }
    }

    public void sendLogs(Context context, SendLogsService.LogDeviceInfo deviceInfo, String url, String okMessage, String failMessage) {
        context.startService(createSendLogsIntent(context, deviceInfo, url, okMessage, failMessage));
    }

    public Intent createSendLogsIntent(Context context, SendLogsService.LogDeviceInfo deviceInfo, String url, String okMessage, String failMessage) {
        Intent intent = new Intent(context, SendLogsService.class);
        intent.setAction(SendLogsService.ACTION_SEND_LOGS);
        intent.putExtra(SendLogsService.EXTRA_BASE_URL, url);
        intent.putExtra(SendLogsService.EXTRA_DEVICE_INFO, deviceInfo);
        // The directory is read when the intent is built, so a later setDirectories call does not
        // change it.
        intent.putExtra(SendLogsService.EXTRA_LOGS_DIR, currentLogsDir());
        if (okMessage != null) intent.putExtra(SendLogsService.EXTRA_SEND_OK_MESSAGE, okMessage);
        if (failMessage != null) intent.putExtra(SendLogsService.EXTRA_SEND_FAIL_MESSAGE, failMessage);
        return intent;
    }

    public Intent createSetDirectoryIntent(Context context, String logsDir, String defaultLogsDir) {
        Intent intent = new Intent(context, SendLogsService.class);
        intent.setAction(SendLogsService.ACTION_SET_DIRECTORY);
        intent.putExtra(SendLogsService.EXTRA_LOGS_DIR, logsDir);
        intent.putExtra(SendLogsService.EXTRA_LOGS_DEFAULT_DIR, defaultLogsDir);
        return intent;
    }

    public void log(Event event) {
        synchronized (lock) {
            // Each event is written as its string form at INFO level, under the lock so it cannot
            // run during a handler swap.
            logger.log(Level.INFO, event.toString());
        }
    }

    public void setDirectories(String applicationDir, String defaultLogsDir) {
        synchronized (lock) {
            // The default is stored first because openHandler falls back to it.
            this.defaultLogsDir = defaultLogsDir;
            closeHandler();
            try {
                createLogsDir(applicationDir);
            } catch (IOException e) {
                // openHandler falls back to the default directory
            }
            openHandler();
        }
    }
}
