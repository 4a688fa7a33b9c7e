/*
 * Binds the views of an error block in one of three layouts, recorded in kind by the constructor
 * used. The three fields are typed Object, so callers cast them according to kind. bind builds the
 * kind 1 form from an inflated LinearLayout, and getRoot returns first for every kind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import k9.z0_2;

import ru.pelraro.mailnews.R;

public final class ErrorViewBinding implements androidx.viewbinding.ViewBinding {

    // tells which layout this binding was created for
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ErrorViewBinding(View root, AppCompatTextView errorRetryBtn, AppCompatImageView errorText) {
        this.kind = 2;
        this.first = root;
        this.second = errorRetryBtn;
        this.third = errorText;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (View) first;
            case 1:
                return (View) first;
            default:
            case 2:
                return (View) first;
        }
    }

    public ErrorViewBinding(FrameLayout root, FrameLayout errorRetryBtn, ImageView errorText) {
        this.kind = 0;
        this.first = root;
        this.second = errorRetryBtn;
        this.third = errorText;
    }

    public ErrorViewBinding(LinearLayout root, TextView errorRetryBtn, TextView errorText) {
        this.kind = 1;
        this.first = root;
        this.second = errorRetryBtn;
        this.third = errorText;
    }

    /**
     * Looks up errorRetry, then errorText. missingId always names the lookup in progress, so the
     * exception names the first view not found: if errorRetry is found but errorText comes back
     * null, the message ends with errorText's resource name. The view must be a LinearLayout, or
     * the cast throws ClassCastException.
     */
    public static ErrorViewBinding bind(View view) {
        int missingId = R.id.errorRetry;
        TextView errorRetryBtn = (TextView) z0_2.h(view, R.id.errorRetry);
        if (errorRetryBtn != null) {
            missingId = R.id.errorText;
            TextView errorText = (TextView) z0_2.h(view, R.id.errorText);
            if (errorText != null) {
                return new ErrorViewBinding((LinearLayout) view, errorRetryBtn, errorText);
            }
        }
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
