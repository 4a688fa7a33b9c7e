package filelog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.files.FileManager;
import app.logging2.BaseLogSink;
import app.logging2.LogFile;

/**
 * A log sink over a ring of size-capped files "<filePath>.0" ... "<filePath>.(count-1)": lines go to the
 * file at index until it passes its size cap, then to the next one, which starts empty. Writes run on
 * the file manager's executor, one at a time under the lock.
 */
public final class LogFileRotator extends BaseLogSink {

    public final List<LogFile> files = new ArrayList<>();
    public final int fileCount;
    public final int maxFileSize;
    public int index;

    public LogFileRotator(FileManager fileManager, String filePath, int fileCount, int maxFileSize) {
        super(fileManager);
        this.filePath = filePath;
        this.fileCount = fileCount;
        this.maxFileSize = maxFileSize;
    }

    @Override
    public boolean isOpen() {
        return !files.isEmpty();
    }

    @Override
    public void open() {
        synchronized (lock) {
            if (files.isEmpty()) {
                for (int i = 0; i < fileCount; i++) {
                    files.add(new LogFile(filePath + "." + i, maxFileSize, fileManager));
                }
            }
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            for (LogFile logFile : files) {
                FileOutputStream stream = logFile.outputStream;
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            files.clear();
        }
    }

    @Override
    public void write(String message, boolean sync) {
        if (!isOpen()) {
            open();
        }
        executor().execute(new app.task.SwitchRunnable(this, message));
    }

    /** Moves on to the next file of the ring when the current one has passed its cap. */
    public final void rotateIfNeeded() {
        if (files.get(index).exceedsMaxSize()) {
            index = (index + 1) % files.size();
            prune();
        }
    }

    /** The file now written to starts empty again when it holds an earlier round's lines. */
    public final void prune() {
        LogFile current = files.get(index);
        if (current.exceedsMaxSize()) {
            FileOutputStream stream = current.outputStream;
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
                current.outputStream = null;
            }
            fileManager.recreate(current.file);
        }
    }
}
