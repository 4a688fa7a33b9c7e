package uj;

import android.animation.Animator;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Fades a bottom panel in and out (SearchFragment.setLoadingState); holds the panel weakly and the
 * running show or hide animator, each cleared when its fade ends or is cancelled for the other.
 */
public final class BottomPanelAnimator {
    public final WeakReference<View> viewRef;
    public Animator showAnimator;
    public Animator hideAnimator;

    public BottomPanelAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}
