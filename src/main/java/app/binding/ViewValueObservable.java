/*
 * Base for observables over a view's value. Subclasses supply the listener hookup and the current
 * value, and each subscription attaches the listener first and then emits the current value.
 */
package app.binding;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewValueObservable<T> extends Observable<T> {

    public abstract void subscribeListener(Observer<? super T> ob);

    public abstract T getInitialValue();

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        subscribeListener(observer);
        // Reading after the listener is attached means a change cannot slip by unseen between the
        // two steps.
        observer.onNext(getInitialValue());
    }

    // Emits only the changes, without the initial value.
    public final class ViewValueForwarder extends Observable<T> {
        @Override
        public final void subscribeActual(Observer<? super T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            ViewValueObservable.this.subscribeListener(observer);
        }
    }
}
