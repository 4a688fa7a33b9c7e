/*
 * Runs one of two jobs against its LogCollector, picked by mode. Mode 0 appends the collector's
 * history snapshot to the main file, empties the main buffer, then recreates the main and system
 * files in turn and queues flushTask once both recreate calls return true. Any other mode waits on
 * waitLock for up to config.delayMs and drains both files into their buffers. If either drain
 * reports true and clearLogcat is set, it then runs "logcat -c", empties both buffers and queues
 * flushTask.
 */
package app.logging2;

import java.io.File;

import app.files.FileManager;
import kotlin.jvm.internal.Intrinsics;

public final class LogCollectorTask implements Runnable {

    public final LogCollector owner;
    /**
     * 0 selects the history-and-recreate job; every other value selects the timed drain.
     */
    public final int mode;

    public LogCollectorTask(LogCollector logCollector, int mode) {
        this.mode = mode;
        this.owner = logCollector;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LogCollector logCollector = this.owner;
                Intrinsics.checkNotNullParameter(logCollector, "this$0");
                StringBuilder history = logCollector.logCollector().history.snapshot();
                FileManager fileManager = logCollector.fileManager;
                File file = logCollector.mainFile;
                if (file != null) {
                    fileManager.appendToFile(history, file);
                    logCollector.mainBuffer.setLength(0);
                    FileManager fileManager2 = logCollector.fileManager;
                    File file2 = logCollector.mainFile;
                    if (file2 != null) {
                        // Each step is gated on the one before: a false from recreating the main
                        // file stops before the system file is touched, and a false from either
                        // stops before flushTask is queued.
                        if (fileManager2.recreate(file2)) {
                            FileManager fileManager3 = logCollector.fileManager;
                            File file3 = logCollector.systemFile;
                            if (file3 != null) {
                                if (fileManager3.recreate(file3)) {
                                    logCollector.executor().execute(logCollector.flushTask);
                                    return;
                                }
                                return;
                            }
                            // An unset systemFile or mainFile ends here with an exception naming
                            // "fileSystem" or "fileMain"; mode 0 has no catch, so the exception
                            // reaches whatever runs the task.
                            Intrinsics.throwUninitializedPropertyAccessException("fileSystem");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fileMain");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fileMain");
                throw null;
            default:
                LogCollector logCollector2 = this.owner;
                Intrinsics.checkNotNullParameter(logCollector2, "this$0");
                try {
                    synchronized (logCollector2.waitLock) {
                        // wait releases waitLock while waiting, so a notify on it ends the delay
                        // early; a delayMs of 0 waits until notified.
                        logCollector2.waitLock.wait(logCollector2.config.delayMs);
                        File mainFile = logCollector2.mainFile;
                        if (mainFile == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileMain");
                            throw null;
                        }
                        // Both results are held in variables, so the system file is still drained
                        // when the main drain has already returned true.
                        boolean mainDrained = logCollector2.drainFile(mainFile, logCollector2.mainBuffer, "main");
                        File systemFile = logCollector2.systemFile;
                        if (systemFile == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileSystem");
                            throw null;
                        }
                        boolean systemDrained = logCollector2.drainFile(systemFile, logCollector2.systemBuffer, "system");
                        if ((mainDrained || systemDrained) && logCollector2.clearLogcat) {
                            logCollector2.runCommand((File) null, new String[]{"logcat", "-c"});
                            logCollector2.mainBuffer.setLength(0);
                            logCollector2.systemBuffer.setLength(0);
                            logCollector2.executor().execute(logCollector2.flushTask);
                        }
                    }
                } catch (Exception e) {
                }
                return;
        }
    }
}
