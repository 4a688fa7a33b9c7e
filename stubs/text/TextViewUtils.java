// Stand-in for the UI kit's TextView extension setTextOrGone under its recovered name (text.TextViewUtils): shows
// the text, or hides the view when there is none.
package text;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setTextOrGone(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
