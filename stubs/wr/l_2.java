// Stand-in for io.reactivex.internal.operators.single.SingleFlatMapMaybe (obfuscated name wr.l_2).
package wr;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class l_2<T, R> extends jr.g_2<R> {

    private final SingleSource<? extends T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public l_2(SingleSource<? extends T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        // Builds public Single.flatMapMaybe per subscribe; the library class subscribes its own
        // observer instead.
        io.reactivex.Single.<T>wrap((SingleSource<T>) source).flatMapMaybe(mapper).subscribe(observer);
    }
}
