/*
 * Reads a log file in bounded batches and removes each batch from the file once it is read, so
 * successive readChunk calls walk forward through the file from its start. readFile decodes lines
 * up to a byte limit, then readChunk cuts the consumed prefix by copying the remaining tail to a
 * sibling file and renaming it over the original. getLimit, prepare and trimBytes are overridable
 * hooks that shape how much is read and how the file is trimmed.
 */
package ru.pelraro.util.log.logger.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "LogFileData")
public class LogFileData implements LogSource {
    private static final Log log = Log.getLog(LogFileData.class);
    /**
     * Byte budget per chunk, 100 KiB (102400 bytes). It is compared against the file pointer, so
     * the last line read may cross it.
     */
    private final long maxSize = 100 * 1024;
    private String path;

    public LogFileData(final String path) {
        this.path = path;
    }

    protected String getPath() {
        return path;
    }

    protected long getMaxSize() {
        return maxSize;
    }

    @Override
    public LogChunk readChunk() {
        // Stays null if reading or trimming throws; the error is only printed.
        LogChunk chunk = null;
        try {
            chunk = readFile(path);
            // The file is trimmed before the chunk is returned, so afterwards the text exists only
            // in the returned chunk.
            trimBytes(chunk.getOffset());
            log.d(path + " lineCount=" + chunk.getLineCount());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return chunk;
    }

    protected void trimBytes(final long offset) throws IOException {
        removeBytes(offset);
    }

    private void removeBytes(final long offset) throws IOException {
        // An offset of 0 means nothing was consumed, for example with an empty file, so the file
        // is left untouched.
        if (offset > 0) {
            final File out = new File(path + "_tmp");
            copyTail(new File(path), offset, out);
            out.renameTo(new File(path));
        }
    }

    @Override
    public boolean hasData() {
        final File file = new File(path);
        // File.length returns 0 for a missing file, so a missing log counts as empty.
        return file.length() > 0;
    }

    protected void appendLine(final StringBuilder builder, final String line) {
        builder.append(line);
        builder.append(System.getProperty("line.separator"));
    }

    private LogChunk readFile(String fileName) throws IOException {
        RandomAccessFile file = null;
        long lineCount = 0;
        try {
            // Mode rw creates the file if it does not exist yet.
            file = new RandomAccessFile(fileName, "rw");
            prepare(file);
            final StringBuilder sb = new StringBuilder();
            if (file != null) {
                // Example: with a 300 KiB file the loop stops after the first line that ends at or
                // past byte 102400, leaving the rest for later calls.
                while (file.getFilePointer() < getLimit(file)) {
                    final String line = file.readLine();
                    if (line == null) {
                        break;
                    }
                    // readLine maps each byte to one char, so re-encoding as ISO-8859-1 restores
                    // the raw bytes and they can then be decoded as UTF-8.
                    appendLine(sb, new String(line.getBytes("ISO-8859-1"), "UTF-8"));
                    lineCount++;
                }
            }
            // The pointer after the last line read becomes the offset that is trimmed from the
            // file.
            return new LogChunk(lineCount, sb.toString(), file.getFilePointer());
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected long getLimit(final RandomAccessFile file) {
        return maxSize;
    }

    protected void prepare(final RandomAccessFile file) throws IOException {

    }

    public static void copyTail(File in, long offset, File out) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        if (!out.exists()) {
            out.createNewFile();
        }
        try {
            inChannel = new FileInputStream(in).getChannel();
            outChannel = new FileOutputStream(out).getChannel();

            // If the source is no longer than offset, out stays empty, and after the rename the
            // original file is empty too.
            if (inChannel.size() > offset) {
                inChannel.transferTo(offset, inChannel.size() - offset, outChannel);
            }
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

}
