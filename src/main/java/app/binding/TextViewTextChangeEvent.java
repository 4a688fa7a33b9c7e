/*
 * Immutable record of one text change in a TextView: the view, the resulting text, and where and
 * how many characters changed, in the shape of TextWatcher.onTextChanged's arguments.
 */
package app.binding;

import android.widget.TextView;

public final class TextViewTextChangeEvent extends UserInfo {

    private final TextView view;
    private final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    /**
     * The initial event built by the observable passes zero for start, before and count.
     */
    public TextViewTextChangeEvent(TextView view, CharSequence text, int start, int before, int count) {
        this.view = view;
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    public TextView view() {
        return this.view;
    }

    public CharSequence text() {
        return this.text;
    }

    public int start() {
        return this.start;
    }

    public int count() {
        return this.count;
    }

    public int before() {
        return this.before;
    }
}
