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

    /** SingleMap's MapSingleObserver: maps the success value for the downstream observer; a failing mapper is its error. */
    public static final class a_2<T, R> implements SingleObserver<T> {
        private final SingleObserver<? super R> downstream;
        private final Function<? super T, ? extends R> mapper;

        public a_2(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R mapped;
            try {
                mapped = java.util.Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            downstream.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
