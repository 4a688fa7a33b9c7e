/*
 * Creates threads for the owning CoreExecutor, naming them from a shared counter and giving each
 * the owner's uncaught-exception handler.
 */
package app.core3;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringBuilders;

public final class NotifyThreadFactory implements ThreadFactory {
    public final CoreExecutor owner;
    public final AtomicInteger threadCounter = new AtomicInteger(0);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // The counter is incremented before use, so names run notify_core_background_worker1, then
        // 2, and so on.
        thread.setName(
                StringBuilders.of("notify_core_background_worker")
                        .append(threadCounter.incrementAndGet())
                        .toString()
        );
        // Priority 8 is above the default of 5.
        thread.setPriority(8);
        thread.setUncaughtExceptionHandler(owner.uncaughtHandler);

        return thread;
    }

    public NotifyThreadFactory(CoreExecutor owner) {
        this.owner = owner;
    }
}
