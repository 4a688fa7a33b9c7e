// Stand-in for io.reactivex.internal.operators.maybe.MaybeJust (obfuscated name tr.d_2).
package tr;

import io.reactivex.MaybeObserver;

public final class d_2<T> extends jr.g_2<T> {

    private final T value;

    public d_2(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        // Unlike MaybeJust, a null value throws NullPointerException here, from Maybe.just, at
        // subscription.
        io.reactivex.Maybe.just(value).subscribe(observer);
    }
}
