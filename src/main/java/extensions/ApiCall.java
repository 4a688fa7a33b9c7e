package extensions;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small extension helpers of the auth screens: keep a subscription with the screen's others, and
 * show a text or hide its view when there is none.
 */
public final class ApiCall {

    private ApiCall() {
    }

    /** Adds the subscription to the composite, so that disposing the screen disposes it too. */
    public static io.reactivex.disposables.Disposable addTo(io.reactivex.disposables.Disposable disposable, io.reactivex.disposables.CompositeDisposable composite) {
        composite.add(disposable);
        return disposable;
    }

    /** Sets the text and shows the view; an empty or null text hides it (GONE). */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
