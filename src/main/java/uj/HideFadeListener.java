package uj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of a hide fade: the panel is set GONE (when gone is set and the fade was not cancelled) and
 * the animator's hide slot is cleared; onEnd, when given, runs last.
 */
public final class HideFadeListener extends AnimatorListenerAdapter {
    public final BottomPanelAnimator animator;
    public final View view;
    public final boolean gone;
    public final Runnable onEnd;
    private boolean cancelled;

    public HideFadeListener(BottomPanelAnimator animator, View view, boolean gone, Runnable onEnd) {
        this.animator = animator;
        this.view = view;
        this.gone = gone;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (gone && !cancelled) {
            view.setVisibility(View.GONE);
        }
        animator.hideAnimator = null;
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
