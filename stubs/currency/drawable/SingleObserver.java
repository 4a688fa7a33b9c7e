// Stand-in for io.reactivex.SingleObserver (recovered name currency.drawable.SingleObserver): onSubscribe
// takes the recovered Disposable; a real Disposable handed in by RxJava is adapted to it.
package currency.drawable;

import disposables.Disposable;

public interface SingleObserver<T> extends io.reactivex.SingleObserver<T> {

    void onSubscribe(Disposable d);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        onSubscribe(Disposable.wrap(d));
    }
}
