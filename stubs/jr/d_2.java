// Stand-in for io.reactivex.Flowable (obfuscated name jr.d_2): a thin adapter onto the real Flowable
// under the shrunken member names the code calls. Operators wrap the real operator's result (a()).
package jr;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

public abstract class d_2<T> extends Flowable<T> {

    /** bufferSize */
    public static final int a_5 = Flowable.bufferSize();

    /** Wraps a real publisher. */
    public static <T> d_2<T> a(Publisher<T> source) {
        if (source instanceof d_2) {
            return (d_2<T>) source;
        }
        return new Of<>(source);
    }

    /** sample(period, unit): the latest item of each period */
    public final d_2<T> d(long period, TimeUnit unit) {
        return a(sample(period, unit));
    }

    static final class Of<T> extends d_2<T> {

        private final Publisher<T> source;

        Of(Publisher<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> subscriber) {
            source.subscribe(subscriber);
        }
    }
}
