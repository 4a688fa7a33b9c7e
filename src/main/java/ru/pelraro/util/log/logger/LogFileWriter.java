/*
 * Appends text to a single file and then trims it from the front so it stays about maxSize bytes,
 * cutting only at a line break. Each append opens the file, writes, closes it, then measures it
 * again.
 */
package ru.pelraro.util.log.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

import ru.pelraro.util.log.logger.data.LogFileData;

public class LogFileWriter {

    private long maxSize;
    private String path;

    public LogFileWriter(long maxSize, String path) {
        this.maxSize = maxSize;
        this.path = path;
    }

    public void append(String text) throws IOException {
        // The trim runs after every write, so the file exceeds maxSize only between the two steps
        // or when no line break follows the cut point.
        appendText(text, openFile());
        trimToMaxSize();
    }

    private File openFile() throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    private long findTailOffset() throws IOException {
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "r");
            // Example: maxSize 100 and length 250 seek to 150, readLine skips the rest of the line
            // cut in the middle, and the offset after it, say 170, keeps the last 80 bytes.
            if (file.length() > maxSize) {
                file.seek(file.length() - maxSize);
                file.readLine();
                return file.getFilePointer();
            } else {
                return 0;
            }
        } finally {
            if (file != null) {
                file.close();
            }
        }
    }

    private void trimToMaxSize() throws IOException {
        final File target = new File(path + "_tmp");
        try {
            long offset = findTailOffset();
            final File source = new File(path);
            // With no line break after the seek point the offset equals the length, so nothing is
            // cut.
            if (offset > 0 && offset < source.length()) {
                LogFileData.copyTail(source, offset, target);
                target.renameTo(source);
            }
        } finally {
            // After a successful rename the temporary file no longer exists; it is only deleted
            // here when copying or renaming left it behind.
            if (target.exists()) {
                target.delete();
            }
        }
    }

    private void appendText(String text, File file) throws FileNotFoundException {
        PrintWriter writer = null;
        try {
            writer =
                    new PrintWriter(
                            new BufferedWriter(
                                    new OutputStreamWriter(
                                            new FileOutputStream(file, true),
                                            Charset.defaultCharset()
                                    )
                            )
                    );
            writer.print(text);
            writer.close();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
