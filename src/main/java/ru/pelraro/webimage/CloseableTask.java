/*
 * Supplies AbstractTask's cleanup: flush the resource if it is Flushable, then close it in finally
 * so closing happens even when flushing fails. With closeQuietly, a close IOException is
 * swallowed; otherwise it propagates and replaces any flush exception.
 */
package ru.pelraro.webimage;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public abstract class CloseableTask<V> extends AbstractTask<V> {
    private final Closeable closeable;

    private final boolean closeQuietly;

    protected CloseableTask(Closeable closeable, boolean closeQuietly) {
		super();
		this.closeable = closeable;
		this.closeQuietly = closeQuietly;
	}

	@Override
    protected final void cleanup() throws IOException {
        try {
            if (closeable instanceof Flushable)
                ((Flushable) closeable).flush();
        } finally {
            if (closeQuietly)
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    //Ignored
                }
            else
                closeable.close();
        }
    }
}
