// Stand-in for io.reactivex.internal.operators.single.SingleDoAfterSuccess (obfuscated name wr.e_2).
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class e_2<T> extends jr.q_2<T> {

    private final SingleSource<T> source;
    private final Consumer<? super T> onAfterSuccess;

    public e_2(SingleSource<T> source, Consumer<? super T> onAfterSuccess) {
        this.source = source;
        this.onAfterSuccess = onAfterSuccess;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // A null consumer throws at subscribe here, from doAfterSuccess's check; the real class
        // sends its NullPointerException to RxJavaPlugins after success.
        io.reactivex.Single.wrap(source).doAfterSuccess(onAfterSuccess).subscribe(observer);
    }
}
