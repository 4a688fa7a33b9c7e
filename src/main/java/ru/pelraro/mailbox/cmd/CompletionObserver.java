package ru.pelraro.mailbox.cmd;

/**
 * A listener of an {@link ObservableFuture} that only wants to know the command is over: a result,
 * an error and a cancel all end in {@link #onDone()}; the command's result is read from the command.
 */
public abstract class CompletionObserver<V> implements ObservableFuture.Listener<V> {

    public abstract void onDone();

    @Override
    public void onStatus(V status) {
        onDone();
    }

    @Override
    public void onError(Exception e) {
        onDone();
    }

    @Override
    public void onCancel() {
        onDone();
    }
}
