/*
 * resetView stops a view's animations and sets its alpha and translationY; a null view is ignored.
 */
package ui.dialog;

import android.view.View;

public final class ViewAnimations {
    public static final void resetView(View view, float f, float f2) {
        if (view != null) {
            view.clearAnimation();
            view.setAlpha(f);
            view.setTranslationY(f2);
            // Listeners are cleared before cancel, so cancelling notifies none of the old
            // listeners.
            view.animate().setListener(null).setUpdateListener(null).cancel();
        }
    }
}
