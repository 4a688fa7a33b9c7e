// Stand-in for io.reactivex.internal.operators.single.SingleMap (obfuscated name wr.n_2); a_2 = its observer
// (MapSingleObserver): the value goes through the mapper on its way on.
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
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
        // Goes through public Single.map, so a_2 is never used here; the library's SingleMap
        // subscribes its source with that observer.
        io.reactivex.Single.<T>wrap((SingleSource<T>) source).map(mapper).subscribe(observer);
    }

    public static final class a_2<T, R> implements SingleObserver<T> {
        private final SingleObserver<? super R> actual;
        private final Function<? super T, ? extends R> mapper;

        public a_2(SingleObserver<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.actual = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            actual.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R mapped;
            try {
                mapped = mapper.apply(value);
                if (mapped == null) {
                    throw new NullPointerException("The mapper function returned a null value.");
                }
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            actual.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }
    }
}
