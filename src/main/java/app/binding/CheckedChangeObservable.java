/*
 * Turns a CompoundButton's checked state into an RxJava stream. Each subscription installs a
 * listener that forwards every checked change to the observer until it is disposed, and the base
 * class then emits the current checked state. The listener is also the subscription's Disposable,
 * so disposing it clears the button's listener.
 */
package app.binding;

import android.widget.CompoundButton;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeObservable extends ViewValueObservable<Boolean> {

    public final CompoundButton view;

    public CheckedChangeObservable(final CompoundButton view) {
        this.view = view;
    }

    @Override
    public Boolean getInitialValue() {
        // Read at subscribe time after the listener is installed, so the first value is the state
        // at that moment.
        return view.isChecked();
    }

    @Override
    public void subscribeListener(Observer<? super Boolean> observer) {
        CheckedChangeListener listener = new CheckedChangeListener(view, observer);
        // onSubscribe comes before registration so the observer holds the Disposable before any
        // change can reach it.
        observer.onSubscribe(listener);
        // setOnCheckedChangeListener replaces any listener already on the button, so only the
        // latest subscription per button receives changes.
        view.setOnCheckedChangeListener(listener);
    }

    public static final class CheckedChangeListener extends MainThreadDisposable
            implements CompoundButton.OnCheckedChangeListener {

        public final CompoundButton view;
        public final Observer<? super Boolean> observer;

        public CheckedChangeListener(CompoundButton view, Observer<? super Boolean> observer) {
            super();
            Intrinsics.checkNotNullParameter(view, "compoundButton");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onDispose() {
            // Clears the button's single listener slot; MainThreadDisposable runs this on the main
            // thread.
            view.setOnCheckedChangeListener(null);
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonVal, boolean isChecked) {
            // Changes that arrive after disposal are dropped.
            if (!isDisposed()) {
                observer.onNext(isChecked);
            }
        }
    }
}
