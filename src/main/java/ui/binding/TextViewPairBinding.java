/*
 * Pairs two TextViews with a kind supplied by the caller. getRoot returns getFirstView, and every
 * branch of that returns first, so the first view is the root for any kind.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextViewPairBinding implements androidx.viewbinding.ViewBinding {
    // tells which layout this binding was created for
    public final int kind;
    public final TextView first;
    public final TextView second;

    @Override
    public View getRoot() {
        switch (kind) {
            default:
            case 0:
                return (View) getFirstView();
            case 1:
                return (View) getFirstView();
            case 2:
                return (View) getFirstView();
        }
    }

    public TextView getFirstView() {
        switch (kind) {
            default:
            case 0:
                return first;
            case 1:
                return first;
            case 2:
                return first;
        }
    }

    /**
     * kind is stored as given, without a range check. Both branches assign subtitle to first and
     * subtitleText to second, so kind never changes which view is the root.
     */
    public TextViewPairBinding(TextView subtitle, TextView subtitleText, int kindValue) {
        this.kind = kindValue;
        if (kindValue != 2) {
            this.first = subtitle;
            this.second = subtitleText;
        } else {
            this.first = subtitle;
            this.second = subtitleText;
        }
    }
}
