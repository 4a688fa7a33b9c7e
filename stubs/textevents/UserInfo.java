// Stand-in for the VK UI kit's text change event (obfuscated name textevents.UserInfo): the text of
// a search field after a change, as BaseVkSearchView's query stream hands it on.
package textevents;

import android.widget.TextView;

public final class UserInfo {
    private final TextView view;
    private final CharSequence text;

    public UserInfo(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public TextView getView() {
        return this.view;
    }

    public CharSequence getText() {
        return this.text;
    }
}
