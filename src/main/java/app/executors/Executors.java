package app.executors;

import java.util.concurrent.ExecutorService;

/**
 * The kit's executors: the computation pool the kit's tasks run on, made on first use with one
 * thread a processor (at least two).
 */
public final class Executors {
    public final kotlin.Lazy<ExecutorService> baseComputationExecutorLazy = kotlin.LazyKt.lazy(() ->
            java.util.concurrent.Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
}
