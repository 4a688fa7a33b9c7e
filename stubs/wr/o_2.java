// Stand-in for io.reactivex.internal.operators.single.SingleNever (obfuscated name wr.o_2): a = INSTANCE, a
// single that never answers.
package wr;

import io.reactivex.SingleObserver;

public final class o_2 extends jr.q_2<Object> {

    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        io.reactivex.Single.never().subscribe(observer);
    }
}
