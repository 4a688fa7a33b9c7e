/*
 * Wraps the feed's error block for typed access. bind takes the block's root view, finds the retry
 * text under it and fails at once if that view is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelraro.mailnews.R;

/**
 * Binding of the feed's error block: its root and the retry button.
 */
public final class ErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView retry;

    private ErrorBinding(LinearLayout root, TextView retry) {
        this.root = root;
        this.retry = retry;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ErrorBinding bind(View view) {
        TextView retry = ViewBindings.findChildViewById(view, R.id.retry);
        // The failure message carries the missing view's resource name, so the broken layout can
        // be found.
        if (retry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.retry)));
        }
        // The cast requires the view passed in to be a LinearLayout.
        return new ErrorBinding((LinearLayout) view, retry);
    }
}
