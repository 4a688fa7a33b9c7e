/*
 * Discards every write and always reports not open; open only queues a TaskRunnable on the
 * inherited executor, and close does nothing.
 */
package app.logging2;

import app.auth.login3.TaskRunnable;
import app.files.FileManager;

public final class NullLogSink extends BaseLogSink {

    public NullLogSink(FileManager fileManager) {
        super(fileManager);
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void open() {
        executor().execute(new TaskRunnable(this));
    }

    @Override
    public void close() {
    }

    @Override
    public void write(String message, boolean sync) {
    }
}
