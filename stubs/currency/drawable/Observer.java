// Stand-in for io.reactivex.Observer (recovered name currency.drawable.Observer): onSubscribe takes the
// recovered Disposable; a real Disposable handed in by RxJava is adapted to it.
package currency.drawable;

import disposables.Disposable;

public interface Observer<T> extends io.reactivex.Observer<T> {

    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(Disposable.wrap(d));
    }
}
