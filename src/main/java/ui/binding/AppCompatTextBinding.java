/*
 * Pairs two AppCompatTextViews with a kind number; every branch of getRoot returns first, so the
 * first view is the layout root whatever the kind.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCompatTextBinding implements androidx.viewbinding.ViewBinding {
    // tells which layout this binding was created for
    public final int kind;
    public final AppCompatTextView first;
    public final AppCompatTextView second;

    @Override
    public View getRoot() {
        int local = kind;
        switch (local) {
            default:
            case 0:
                if (local != 0) {
                    return this.first;
                }
                return this.first;
            case 1:
                if (local != 0) {
                    return this.first;
                }
                return this.first;
        }
    }

    /**
     * Both kinds store the arguments the same way, textContainer as first and subtitleText as
     * second; kind is stored as given, without a range check.
     */
    public AppCompatTextBinding(AppCompatTextView textContainer, AppCompatTextView subtitleText, int kindValue) {
        this.kind = kindValue;
        if (kindValue != 1) {
            this.first = textContainer;
            this.second = subtitleText;
        } else {
            this.first = textContainer;
            this.second = subtitleText;
        }
    }
}
