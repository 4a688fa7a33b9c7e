/*
 * Executor that runs each task inline on the thread calling execute; DIRECT is a shared instance
 * built with kind 0.
 */
package app.messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT = new DirectExecutor(0);
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    // Runs the task on the calling thread
    @Override
    public final void execute(Runnable runnable) {
        // Both branches do the same thing, so kind has no effect on how a task is run.
        switch (kind) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
