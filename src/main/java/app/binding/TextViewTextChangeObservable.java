/*
 * Turns a TextView's edits into a stream of TextViewTextChangeEvent values. Subscribing adds a
 * TextWatcher that is also the Disposable. Each onTextChanged call becomes one event, and
 * afterTextChanged strips metric-affecting spans from the edited text. The base class then emits
 * an initial event holding the current text with zero offsets, and disposing removes the watcher
 * from the view.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewTextChangeObservable extends ViewValueObservable<UserInfo> {

    public final TextView view;

    public TextViewTextChangeObservable(final TextView view) {
        this.view = view;
    }

    @Override
    public UserInfo getInitialValue() {
        TextView view = this.view;
        CharSequence text = view.getText();
        Intrinsics.checkNotNullExpressionValue(text, "view.text");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        // Zero start, before and count mark this as the state at subscription rather than an edit.
        return new TextViewTextChangeEvent(view, text, 0, 0, 0);
    }

    @Override
    public void subscribeListener(Observer<? super UserInfo> observer) {
        TextChangeListener listener = new TextChangeListener(view, observer);
        observer.onSubscribe(listener);
        // addTextChangedListener appends rather than replaces, so several subscriptions can watch
        // the same view side by side.
        view.addTextChangedListener(listener);
    }
    public static final class TextChangeListener extends MainThreadDisposable implements TextWatcher {

        public final TextView view;

        public final Observer<? super UserInfo> observer;

        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");

            // Removes spans that change the font metrics of the text.
            MetricAffectingSpan[] spans = editable.getSpans(
                    0, editable.length(), MetricAffectingSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "editable\n               \u2026ffectingSpan::class.java)");


            MetricAffectingSpan[] rspans = spans;

            // Every span found across the whole text, from 0 to its length, is removed one at a
            // time; an empty array leaves the text untouched.
            for(Object element: rspans) {
                MetricAffectingSpan it = (MetricAffectingSpan)element;
                editable.removeSpan(it);
            }

        }

        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(text, "s");
        }

        public void onTextChanged(CharSequence text, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(text, "s");
            // The watcher can still be attached for a moment after disposal, so edits are ignored
            // here rather than forwarded.
            if (!isDisposed()) {
                Observer<? super UserInfo> observer = this.observer;
                TextView view = this.view;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(text, "text");
                // Arguments go in the order start, before, count, matching the event constructor.
                TextViewTextChangeEvent event = new TextViewTextChangeEvent(view, text, start, before, count);
                observer.onNext(event);
            }

        }

        public TextChangeListener(TextView view, Observer<? super UserInfo> observer) {
            super();
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            this.observer = observer;
        }

        public void onDispose() {
            // Removes only this watcher and leaves any others on the view attached.
            this.view.removeTextChangedListener((TextWatcher)this);
        }
    }
}
