// Stand-in for io.reactivex.internal.operators.single.SingleFromCallable (obfuscated name wr.m_2).
package wr;

import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

public class m_2<T> extends jr.q_2<T> {

    private final Callable<? extends T> callable;

    public m_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    /** The SingleJust form of this name: emits the value. */
    public m_2(T value) {
        this.callable = () -> value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        io.reactivex.Single.<T>fromCallable(callable).subscribe(observer);
    }
}
