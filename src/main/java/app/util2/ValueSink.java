/*
 * Callback that receives one value of type T and returns nothing.
 */
package app.util2;

public interface ValueSink<T> {
    void accept(T t);
}
