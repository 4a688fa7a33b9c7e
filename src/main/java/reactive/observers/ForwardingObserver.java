/*
 * A SingleObserver that passes success and error straight to a downstream observer. It places the
 * upstream Disposable into an AtomicReference supplied by its creator, so the holder of that
 * reference can cancel the current source.
 */
package reactive.observers;

import disposables.Disposable;

import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import currency.drawable.SingleObserver;

/*
 * 转发观察者实现
 * 封装方式:代理
 * 作用:通过聚合目标观察者引用来转发
 */
public final class ForwardingObserver<T> implements SingleObserver<T> {

    public final SingleObserver<? super T> downstream;

    public final AtomicReference<Disposable> disposableRef;

    public ForwardingObserver(AtomicReference<Disposable> disposableRef, SingleObserver<? super T> observer) {
        this.disposableRef = disposableRef;
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace puts the new Disposable in the shared slot in place of any previous one.
        DisposableHelper.replace(disposableRef, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

}
