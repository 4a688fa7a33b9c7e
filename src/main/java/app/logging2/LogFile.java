/*
 * Keeps one log file and an output stream to it. The constructor opens the stream, ensureOpen
 * recreates the file and its stream when the file has vanished, and exceedsMaxSize checks the
 * length on disk.
 */
package app.logging2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;

import app.files.FileManager;
import kotlin.jvm.internal.Intrinsics;

public final class LogFile {

    public final File file;

    public final FileManager fileManager;
    public FileOutputStream outputStream;
    public final int maxSize;

    public LogFile(String filePath, int maxSize, FileManager fileManager) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        this.maxSize = maxSize;
        this.fileManager = fileManager;
        this.file = new File(filePath);
        ensureOpen();
    }

    // Recreates a removed file and reopens the stream; keeps an already open stream otherwise
    public final void ensureOpen() {
        // A missing file is created and gets a fresh stream; an existing file keeps its open
        // stream, or gets one if none is open.
        if (!this.file.exists()) {
            this.fileManager.createFile(this.file);
            Closeable stream = this.outputStream;
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        } else if (this.outputStream != null) {
            return;
        }
        this.outputStream = FileManager.openStream(this.fileManager, this.file, false, 2);
    }

    public final boolean exceedsMaxSize() {
        // Strictly greater: with maxSize 1000, a 1000-byte file passes and a 1001-byte file
        // exceeds.
        return this.file.length() > ((long) this.maxSize);
    }
}
