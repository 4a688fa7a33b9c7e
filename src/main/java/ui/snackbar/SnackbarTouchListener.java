/*
 * Gives views a press effect: action 0 fades the view to alpha 0.4, actions 1 and 3 fade it back
 * to 1.0, each over 150 ms, and any other action changes nothing.
 */
package ui.snackbar;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.vk.core.snackbar.Snackbar;

public final class SnackbarTouchListener implements View.OnTouchListener {
    public static final SnackbarTouchListener INSTANCE = new SnackbarTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Snackbar.Companion companion = Snackbar.companion;
        int actionMasked = motionEvent.getActionMasked();
        ViewPropertyAnimator viewPropertyAnimator;
        float alpha;
        if (actionMasked != 0) {
            if (actionMasked != 1 && actionMasked != 3) {
                return false;
            }
            viewPropertyAnimator = view.animate();
            alpha = 1.0f;
        }
        else {
            viewPropertyAnimator = view.animate();
            alpha = 0.4f;
        }
        viewPropertyAnimator.alpha(alpha).setDuration(150).start();
        // Returning false leaves the event unconsumed, so click handling still receives it.
        return false;
    }
}
