/*
 * Wraps one view that is itself the layout root, in three forms numbered by kind: 0 for a
 * FrameLayout, 1 for a LinearLayout and 2 for a TextView. getRoot returns that view for every
 * kind.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SingleViewBinding implements androidx.viewbinding.ViewBinding {
    // tells which layout this binding was created for
    public final int kind;
    /**
     * Typed Object so that one field serves all three constructors.
     */
    public final Object view;

    public SingleViewBinding(FrameLayout view) {
        this.kind = 0;
        this.view = view;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            default:
            case 0:
                return (View) view;
            case 1:
                return (View) view;
            case 2:
                return (View) view;
        }
    }

    public SingleViewBinding(LinearLayout errorRetryBtn) {
        this.kind = 1;
        this.view = errorRetryBtn;
    }

    public SingleViewBinding(TextView errorRetryBtn) {
        this.kind = 2;
        this.view = errorRetryBtn;
    }
}
