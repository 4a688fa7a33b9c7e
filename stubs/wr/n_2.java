// Stand-in for io.reactivex.internal.operators.single.SingleMap (obfuscated name wr.n_2).
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class n_2<T, R> extends jr.q_2<R> {

    private final SingleSource<? extends T> source;
    private final Function<? super T, ? extends R> mapper;

    public n_2(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        io.reactivex.Single.<T>wrap((SingleSource<T>) source).map(mapper).subscribe(observer);
    }
}
