// Stand-in for RxBinding's checked-change stream of a compound button (recovered name
// app.rx.CheckedChangesObservable; RxBinding is not served): the button's current state first, then
// one value per change, until the subscription ends.
package app.rx;

import android.widget.CompoundButton;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class CheckedChangesObservable extends jr.j_2<Boolean> {

    private final CompoundButton view;

    public CheckedChangesObservable(CompoundButton view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        Observable.<Boolean>create(emitter -> {
            emitter.onNext(view.isChecked());
            view.setOnCheckedChangeListener((button, checked) -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(checked);
                }
            });
            emitter.setCancellable(() -> view.setOnCheckedChangeListener(null));
        }).subscribe(observer);
    }
}
