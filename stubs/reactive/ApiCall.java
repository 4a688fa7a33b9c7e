// Stand-in for RxBinding's text-change stream (RxTextView.textChangeEvents, here under the recovered name
// reactive.ApiCall; RxBinding is not served): the view's current text first, then one qk.d_2 event per
// change, until the subscription ends.
package reactive;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.Observable;

public final class ApiCall {

    private ApiCall() {
    }

    public static jr.j_2<qk.e_2> textChanges(final TextView view) {
        return jr.j_2.a(Observable.<qk.e_2>create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new qk.d_2(view, s, start, before, count));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            emitter.onNext(new qk.d_2(view, view.getText(), 0, 0, 0));
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        }));
    }
}
