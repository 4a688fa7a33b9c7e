/*
 * Tracks when the icon animation runs by setting the fragment's isAnimating flag on start and
 * clearing it on end, so AboutClickListener ignores icon taps in between.
 */
package app.about;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EasterEggAnimatorListener extends AnimatorListenerAdapter {
    public final AboutFragment fragment;

    public EasterEggAnimatorListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // A cancelled animation also ends here, so taps are accepted again.
        this.fragment.isAnimating = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.fragment.isAnimating = true;
    }
}
