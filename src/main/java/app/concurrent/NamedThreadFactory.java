/*
 * Creates threads for two kinds of work, chosen by an int code. Kind 0 gives a certificate
 * prefetch thread at the highest priority, and any other code gives a computation thread; the two
 * shared instances cover both cases.
 */
package app.concurrent;

import config.AppType;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final NamedThreadFactory SSL_PREFETCH = new NamedThreadFactory(0);
    public static final NamedThreadFactory COMPUTATION = new NamedThreadFactory(1);
    // 0: certificate prefetch threads, anything else: computation threads
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "acme-thread-ssl-cert-prefetch");
                // Priority 10 is Thread.MAX_PRIORITY, so prefetch threads are favoured over
                // threads left at the default priority.
                thread.setPriority(10);
                return thread;
            default:
                AppType.Defaults defaults = AppType.Defaults.INSTANCE;
                // Every computation thread gets the same fixed name with no counter, so their
                // names do not tell them apart.
                return new Thread(runnable, "SAK_computation_");
        }
    }
}
