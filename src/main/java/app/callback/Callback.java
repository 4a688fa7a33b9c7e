package app.callback;

/**
 * What a mini-app box runs once it is done (e.g. closed): invoke(value) with the box's result, or
 * invoke() where it has none.
 */
public interface Callback<T> {
    void invoke(T value);

    default void invoke() {
        invoke(null);
    }
}
