// Stand-in for androidx.lifecycle.Observer (obfuscated name androidx.lifecycle.d0_2): a(value) =
// onChanged.
package androidx.lifecycle;

public interface d0_2<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
