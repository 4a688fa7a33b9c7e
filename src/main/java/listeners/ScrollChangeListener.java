package listeners;

import androidx.core.widget.NestedScrollView;

import app.ui4.ViewUtilsKt;
import info.LoginConfirmationFragment;

/**
 * Keeps the login confirmation screen's shadow in step with its scroll: shown while the content is
 * scrolled away from the top, gone at the top.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final LoginConfirmationFragment fragment;

    public ScrollChangeListener(LoginConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (fragment.shadow != null) {
            ViewUtilsKt.setVisibleOrGone(fragment.shadow, view.canScrollVertically(-1));
        }
    }
}
