// Stand-in for io.reactivex.internal.operators.single.SingleCreate (obfuscated name wr.a_2); its
// emitter a_3: a = onError, b = onSuccess.
package wr;

public final class a_2 {

    private a_2() {
    }

    public interface a_3<T> extends jr.r_2<T> {

        default void a(Throwable error) {
            onError(error);
        }

        default void b(T value) {
            onSuccess(value);
        }
    }
}
