/*
 * Wraps a Future and adds observe(), which parks a daemon thread from a shared cached pool on
 * get() and then posts one listener callback to the given scheduler. All Future methods delegate
 * to the wrapped future unchanged.
 */
package ru.pelraro.mailbox.cmd;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future of a command run on an executor; observe() hands its outcome to a listener on the
 * given scheduler once the command is done.
 */
public class ObservableFuture<V> implements Future<V> {

    /**
     * The cached pool holds one thread per observe still waiting; daemon threads don't keep the
     * process alive.
     */
    private static final ExecutorService WAITERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ObservableFuture");
        thread.setDaemon(true);
        return thread;
    });

    private final Future<V> mFuture;

    public ObservableFuture(Future<V> future) {
        mFuture = future;
    }

    /**
     * Each call starts its own waiter, so two observe calls notify both listeners; a future
     * already done is reported at once through the scheduler.
     */
    public ObservableFuture<V> observe(Executor scheduler, Listener<V> listener) {
        WAITERS.execute(() -> {
            try {
                V result = mFuture.get();
                scheduler.execute(() -> listener.onStatus(result));
            } catch (CancellationException | InterruptedException e) {
                scheduler.execute(listener::onCancel);
            } catch (ExecutionException e) {
                // Unwraps the command's own exception: a command that threw IOException reaches
                // onError as that IOException, while an Error cause is passed as the
                // ExecutionException itself.
                Throwable cause = e.getCause();
                Exception error = cause instanceof Exception ? (Exception) cause : e;
                scheduler.execute(() -> listener.onError(error));
            }
        });
        return this;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return mFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return mFuture.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return mFuture.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }

    public interface Listener<V> {
        void onStatus(V status);

        void onError(Exception e);

        void onCancel();
    }
}
