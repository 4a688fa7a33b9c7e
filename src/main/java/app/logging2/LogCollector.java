package app.logging2;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.files.FileManager;

/**
 * Collects the device log: the lines written to it are kept as history, and the logcat "main" and
 * "system" buffers are drained into the main and system files by the flush task.
 */
public final class LogCollector extends BaseLogSink {

    public final Config config;
    public final boolean clearLogcat;
    public final History history = new History();
    public final Object waitLock = new Object();
    public final StringBuilder mainBuffer = new StringBuilder();
    public final StringBuilder systemBuffer = new StringBuilder();
    public final Runnable flushTask = new LogCollectorTask(this, 1);
    public File mainFile;
    public File systemFile;

    public LogCollector(FileManager fileManager, Config config, boolean clearLogcat) {
        super(fileManager);
        this.config = config;
        this.clearLogcat = clearLogcat;
        this.collector = this;
    }

    @Override
    public boolean isOpen() {
        return this.mainFile != null && this.systemFile != null;
    }

    // Makes the two files beside filePath, then archives the history and starts the flush task
    @Override
    public void open() {
        File main = new File(this.filePath);
        this.mainFile = main;
        this.systemFile = new File(main.getParentFile(), "system_" + main.getName());
        this.fileManager.createFile(this.mainFile);
        this.fileManager.createFile(this.systemFile);
        executor().execute(new LogCollectorTask(this, 0));
    }

    @Override
    public void close() {
        synchronized (this.waitLock) {
            this.waitLock.notifyAll();
        }
    }

    @Override
    public void write(String message, boolean sync) {
        this.history.add(message);
    }

    // Drops what was read from logcat but is not yet in the files; callers hold lock
    public final void clearPending() {
        this.mainBuffer.setLength(0);
        this.systemBuffer.setLength(0);
    }

    // Drops the kept history; callers hold lock
    public final void clearStored() {
        this.history.clear();
    }

    // Reads what logcat holds in the named buffer into builder and appends it to file; true when
    // anything was read
    public final boolean drainFile(File file, StringBuilder builder, String bufferName) {
        int start = builder.length();
        runCommand(null, new String[]{"logcat", "-d", "-b", bufferName}, builder);
        if (builder.length() == start) {
            return false;
        }
        this.fileManager.appendToFile(new StringBuilder(builder.substring(start)), file);
        return true;
    }

    // Runs a command; its output goes to file, or is dropped when file is null
    public final void runCommand(File file, String[] command) {
        StringBuilder output = file != null ? new StringBuilder() : null;
        runCommand(file, command, output);
        if (output != null) {
            this.fileManager.appendToFile(output, file);
        }
    }

    private void runCommand(File file, String[] command, StringBuilder output) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (output != null) {
                        output.append(line).append('\n');
                    }
                }
            } finally {
                reader.close();
            }
            process.waitFor();
        } catch (Exception ignored) {
            // no logcat to run: nothing is collected
        }
    }

    public static final class Config {
        // How long the flush task waits between drains; 0 waits until notified
        public final long delayMs;

        public Config(long delayMs) {
            this.delayMs = delayMs;
        }
    }

    /**
     * The lines written to the collector, copied whole into each fresh log file.
     */
    public static final class History {
        private final StringBuilder lines = new StringBuilder();

        public synchronized void add(String line) {
            this.lines.append(line);
        }

        public synchronized void clear() {
            this.lines.setLength(0);
        }

        public synchronized StringBuilder snapshot() {
            return new StringBuilder(this.lines);
        }
    }
}
