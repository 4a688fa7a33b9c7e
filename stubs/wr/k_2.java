// Stand-in for io.reactivex.internal.operators.single.SingleFlatMap (obfuscated name wr.k_2); a_2 = its
// observer (SingleFlatMapCallback): the value goes through the mapper and the single it gives answers.
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2<T, R> extends jr.q_2<R> {

    private final SingleSource<? extends T> source;
    private final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    public k_2(SingleSource<? extends T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new a_2<T, R>(observer, mapper));
    }

    public static final class a_2<T, R> implements SingleObserver<T>, Disposable {
        private final SingleObserver<? super R> actual;
        private final Function<? super T, ? extends SingleSource<? extends R>> mapper;
        private final AtomicReference<Disposable> current = new AtomicReference<>();
        private volatile boolean disposed;

        public a_2(SingleObserver<? super R> actual, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.actual = actual;
            this.mapper = mapper;
        }

        /**
         * Unlike RxJava, which uses setOnce and then replace, this disposes whatever it held
         * before, and a d that arrives after dispose() is disposed at once.
         */
        private void set(Disposable d) {
            Disposable old = current.getAndSet(d);
            if (old != null) {
                old.dispose();
            }
            if (disposed) {
                d.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            set(d);
            // A repeated onSubscribe also gets here; RxJava's setOnce would reject it and report a
            // protocol violation.
            actual.onSubscribe(this);
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> next;
            try {
                next = mapper.apply(value);
                if (next == null) {
                    throw new NullPointerException("The single returned by the mapper is null");
                }
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                actual.onError(e);
                return;
            }
            if (!disposed) {
                next.subscribe(new SingleObserver<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        set(d);
                    }

                    @Override
                    public void onSuccess(R result) {
                        actual.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        actual.onError(e);
                    }
                });
            }
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = current.getAndSet(null);
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
