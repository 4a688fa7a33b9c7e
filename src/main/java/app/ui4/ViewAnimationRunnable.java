/*
 * Settles a view at the end of an animation step and then hands control to an optional follow-up.
 * Any mode other than 0 takes the default branch, which does the same work, so mode does not
 * change the outcome, and a null endAction is skipped.
 */
package app.ui4;

import android.view.View;

import ui.dialog.ViewAnimations;

/**
 * Every mode resets the view through ViewAnimations. Both paths keep
 * the view's current alpha and translationY, then run the optional end action.
 */
public final class ViewAnimationRunnable implements Runnable {
    public final int mode;
    public final View view;
    public final Runnable endAction;

    public ViewAnimationRunnable(View view, Runnable runnable, int mode) {
        this.mode = mode;
        this.view = view;
        this.endAction = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                Runnable runnable = this.endAction;
                // resetView runs before endAction, so endAction sees the view after the reset; a
                // throw from resetView skips endAction.
                ViewAnimations.resetView(view, view.getAlpha(), view.getTranslationY());
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                View view2 = this.view;
                Runnable runnable2 = this.endAction;
                ViewAnimations.resetView(view2, view2.getAlpha(), view2.getTranslationY());
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
        }
    }
}
