// Stand-in for io.reactivex.internal.operators.single.SingleJust (recovered name wr.SingleJust).
package wr;

import io.reactivex.SingleObserver;

public class SingleJust<T> extends jr.q_2<T> {

    private final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // A null value throws NullPointerException at subscribe here, from Single.just's check;
        // the real SingleJust emits whatever it holds.
        io.reactivex.Single.just(value).subscribe(observer);
    }
}
