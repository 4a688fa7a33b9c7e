/*
 * A source that reports whether more loading is possible, starts a load and returns its value.
 */
package app.superapp.bridge;

public interface Loader<T> {
    boolean canLoadMore();

    jr.q_2<Loader<T>> load();

    T value();
}
