// Stand-in for the VK UI kit's view extensions (recovered name app.views.ViewExtensions): an error text
// shown under a field (gone while null or empty) and a field's text changes as a stream (the current
// text first, then one textevents.UserInfo per change).
package app.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

import textevents.UserInfo;

public final class ViewExtensions {

    private ViewExtensions() {
    }

    public static void setErrorText(TextView view, String error) {
        view.setText(error);
        view.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    public static jr.j_2<UserInfo> textChanges(final TextView view) {
        return jr.j_2.a(Observable.<UserInfo>create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new UserInfo(view, s));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            emitter.onNext(new UserInfo(view, view.getText()));
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        }));
    }
}
