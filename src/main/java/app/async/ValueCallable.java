package app.async;

import java.util.concurrent.Callable;

/** Answers the value it was made with; the start of a Single built from a value already known. */
public final class ValueCallable<T> implements Callable<T> {
    public final T value;

    public ValueCallable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }
}
