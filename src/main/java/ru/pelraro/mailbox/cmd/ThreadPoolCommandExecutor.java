/*
 * Runs an ExecutableCommand on the caller's thread. Submitted commands go through one worker
 * thread with an unbounded queue, so they run one at a time in submission order.
 */
package ru.pelraro.mailbox.cmd;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolCommandExecutor implements CommandExecutor {

    private ThreadPoolExecutor mExecutor;
    private int mPoolSize = 1;

    public ThreadPoolCommandExecutor() {
        // Core and maximum size are both 1, so the zero keep-alive never removes the worker.
        mExecutor = new ThreadPoolExecutor(mPoolSize, mPoolSize,
                0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public Object execute(ExecutableCommand command) {
        return command.execute();
    }

    @Override
    public <T> Future<T> submit(final Command<?, T> command) {

        FutureTask<T> future = new FutureTask<T>(new Callable<T>() {
            @Override
            public T call() {
                return command.execute();
            }
        });

        // A command cancelled before it runs still completes its Future, with a null value.
        mExecutor.execute(future);
        return future;
    }
}
