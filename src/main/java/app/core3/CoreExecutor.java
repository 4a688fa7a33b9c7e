/*
 * Keeps the uncaught-exception and rejected-execution handlers and, on construction, builds one
 * CoreWorker named notify_core_worker from the given config; getDispatcher hands out that worker's
 * dispatcher.
 */
package app.core3;

import app.messaging.Dispatcher;
import app.messaging.ExecutorConfig;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CoreExecutor {
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * The constructor leaves this null; it holds a pool only once other code assigns one.
     */
    public ThreadPoolExecutor executor;
    public final CoreWorker worker;

    public final RejectedExecutionHandler rejectedHandler;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public CoreExecutor(Thread.UncaughtExceptionHandler uncaughtHandler, RejectedExecutionHandler rejectedHandler, ExecutorConfig config) {
        this.uncaughtHandler = uncaughtHandler;
        this.rejectedHandler = rejectedHandler;

        worker = new CoreWorker("notify_core_worker", config, uncaughtHandler);
    }

    public final Dispatcher getDispatcher() {
        return worker.getDispatcher();
    }
}
