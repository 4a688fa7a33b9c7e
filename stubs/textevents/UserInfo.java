// Stand-in for the VK UI kit's text change event (obfuscated name textevents.UserInfo): the text of
// a search field after a change, as BaseVkSearchView's query stream hands it on; where the change was made
// (as TextWatcher.onTextChanged tells it: from start, before characters replaced by count new ones) when known.
package textevents;

import android.widget.TextView;

public final class UserInfo {
    private final TextView view;
    private final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    public UserInfo(TextView view, CharSequence text) {
        this(view, text, 0, 0, 0);
    }

    public UserInfo(TextView view, CharSequence text, int start, int before, int count) {
        this.view = view;
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    public int getStart() {
        return this.start;
    }

    public int getBefore() {
        return this.before;
    }

    public int getCount() {
        return this.count;
    }

    public TextView getView() {
        return this.view;
    }

    public CharSequence getText() {
        return this.text;
    }
}
