/*
 * Writes log messages to the file at the inherited filePath, opening it on first use and reopening
 * it when the file has been deleted from disk. write either writes under the inherited lock on the
 * caller's thread or hands the message to the inherited executor. openFile, under the same lock,
 * recreates the file, optionally seeds it with the collector's history snapshot and swaps in a new
 * stream. close flushes, closes and clears the stream, so isOpen turns false and the next write
 * opens the file again.
 */
package app.logging2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.files.FileManager;
import kotlin.jvm.internal.Intrinsics;

public final class FileLogSink extends BaseLogSink {

    /**
     * Null before the first openFile and again after close; isOpen and write both treat null as
     * closed.
     */
    public FileOutputStream outputStream;

    public File file;
    public final boolean includeHistory;

    /**
     * Bit 2 of mask forces includeHistory on: mask 2 with false gives true, while mask 0 with
     * false keeps false.
     */
    public FileLogSink(FileManager fileManager, boolean includeHistory, int mask) {
        super(fileManager);
        boolean value = true;
        if ((mask & 2) == 0) {
            value = includeHistory;
        }
        this.includeHistory = value;
    }

    @Override
    public boolean isOpen() {
        return this.outputStream != null;
    }

    @Override
    public void open() {
        openFile();
    }

    @Override
    public void close() {
        // Any failure from flush or close is rethrown unchecked through sneakyThrow, and the field
        // is cleared only after close has returned.
        try {
            OutputStream stream = this.outputStream;
            if (stream != null) {
                stream.flush();
            }
            FileOutputStream fileStream = this.outputStream;
            if (fileStream != null) {
                fileStream.close();
                this.outputStream = null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(String message, boolean sync) {
        File current = this.file;
        // A null file (never opened) does not count as missing; the null-stream test covers that
        // case. This check runs outside the lock, and openFile repeats it under the lock.
        boolean missing = current != null && !current.exists();
        if (missing || this.outputStream == null) {
            openFile();
        }
        // Only the sync path has written the message by the time write returns; otherwise a
        // SwitchRunnable carries it to the executor.
        if (sync) {
            synchronized (this.lock) {
                this.fileManager.writeUtf8(this.outputStream, message);
            }
            return;
        }
        executor().execute(new app.task.SwitchRunnable(this, message));
    }

    // Opens the log file, recreating it when it was removed while a stream was open
    public final void openFile() {
        synchronized (this.lock) {
            File current = this.file;
            // Rechecked under the lock so that concurrent callers which all saw no stream create
            // and open the file only once.
            if (this.outputStream == null || (current != null && !current.exists())) {
                this.file = new File(this.filePath);
                this.fileManager.createFile(this.file);
                if (this.includeHistory) {
                    this.fileManager.appendToFile(logCollector().history.snapshot(), this.file);
                }
                // The old stream is closed only after the new file exists, and its close errors
                // are swallowed so that reopening still goes ahead.
                Closeable stream = this.outputStream;
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
                FileManager fileManager = this.fileManager;
                File opened = this.file;
                Intrinsics.checkNotNull(opened);
                this.outputStream = FileManager.openStream(fileManager, opened, false, 2);
            }
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
