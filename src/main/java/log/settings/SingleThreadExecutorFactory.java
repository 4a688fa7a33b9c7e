/*
 * A Function0 that makes a new single-thread ExecutorService on every call. The shared INSTANCE
 * holds no state. Each executor it returns belongs to the caller, who is responsible for shutting
 * it down.
 */
package log.settings;

import functions.Function0;
import app.font.Intrinsics;
import jvminternal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory extends Lambda
        implements Function0<ExecutorService> {
    public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

    public SingleThreadExecutorFactory() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // Tasks given to this executor run one at a time, in submission order, on one worker
        // thread.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        return newSingleThreadExecutor;
    }
}
