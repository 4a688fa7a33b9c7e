package uj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a show fade: the animator's show slot is cleared.
 */
public final class ShowFadeListener extends AnimatorListenerAdapter {
    public final BottomPanelAnimator animator;

    public ShowFadeListener(BottomPanelAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.showAnimator = null;
    }
}
