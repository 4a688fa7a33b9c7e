/*
 * Receives the touch-down and touch-up events for a view.
 */
package ui.swipe;

import android.view.MotionEvent;
import android.view.View;

public interface SwipeListener {
    void onTouchDown(View view, MotionEvent motionEvent);

    void onTouchUp(View view, MotionEvent motionEvent);
}
