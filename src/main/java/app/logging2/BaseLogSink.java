package app.logging2;

import java.util.concurrent.ExecutorService;

import app.files.FileManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * A log sink writing lines to the file at filePath. Writers share the lock; the file work runs on
 * the file manager's executor. The collector holds the history a fresh file starts with.
 */
public abstract class BaseLogSink {

    public final FileManager fileManager;
    public final Object lock = new Object();
    public String filePath;
    public LogCollector collector;

    public BaseLogSink(FileManager fileManager) {
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        this.fileManager = fileManager;
    }

    public abstract boolean isOpen();

    public abstract void open();

    public abstract void close();

    public abstract void write(String message, boolean sync);

    public final ExecutorService executor() {
        return (ExecutorService) this.fileManager.executor.getValue();
    }

    public final LogCollector logCollector() {
        return this.collector;
    }
}
