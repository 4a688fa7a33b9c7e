package app.ui3;

/**
 * One value that may be null, so that a null can travel through a reactive chain (which does not
 * carry nulls) as a holder.
 */
public final class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
