/*
 * Adapts two gesture-detector types to View.OnTouchListener, with the constructor fixing type and
 * onTouch casting detector to match. In both branches a down event is forwarded to the detector
 * and an up event is handled by the click path instead of being forwarded. A move is forwarded
 * only while it stays inside the detector's view, and any other action is dropped. onTouch returns
 * false on every path, so the view's own touch handling still runs.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.h2_2;
import com.my.target.j_2;

import support.compat.DispatchingCallback;

public final class GestureTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the first branch; 1 falls into the default branch.
     */
    public final int type;
    public final Object detector;

    public GestureTouchListener(h2_2.e_2 detector) {
        this.type = 1;
        this.detector = detector;
    }

    public GestureTouchListener(j_2.b_2 detector) {
        this.type = 0;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean inside = true;
        switch (this.type) {
            case 0: {
                j_2.b_2 mraidDetector = (j_2.b_2) this.detector;
                int action = motionEvent.getAction();
                // Actions 0, 1 and 2 are the standard down, up and move codes; down skips straight
                // to the detector.
                if (action != 0) {
                    if (action == 1) {
                        // Up is never passed to the detector: with b set it calls dismiss,
                        // otherwise it only logs.
                        if (mraidDetector.b != null) {
                            Log2.debug("MraidWebView$ViewGestureDetector: Gestures - user clicked");
                            ((DispatchingCallback) mraidDetector.b).dismiss();
                            return false;
                        }
                        Log2.debug("MraidWebView$ViewGestureDetector: View's onUserClick() is not registered");
                        return false;
                    }
                    if (action != 2) {
                        return false;
                    }
                    // Moves are only forwarded while they stay within the view
                    View target = mraidDetector.a;
                    if (target != null) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // Bounds are inclusive: for a 100x50 view a move at (100, 50) is
                        // forwarded, while (100.5, 10) or (-1, 0) is dropped. The negated form
                        // also drops NaN coordinates.
                        if (!(x >= 0.0f) || !(x <= target.getWidth()) || !(y >= 0.0f) || !(y <= target.getHeight())) {
                            inside = false;
                        }
                    } else {
                        inside = false;
                    }
                    if (!inside) {
                        return false;
                    }
                }
                // Reached only for down events and for moves inside the view.
                mraidDetector.onTouchEvent(motionEvent);
                return false;
            }
            default: {
                h2_2.e_2 bannerDetector = (h2_2.e_2) this.detector;
                int i = h2_2.f;
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        // As in the first branch, up is consumed here and not forwarded; with b
                        // set it sets d on the banner.
                        if (bannerDetector.b != null) {
                            Log2.debug("BannerWebView$ViewGestureDetector: Gestures - user clicked");
                            ((h2_2) ((BannerClickListener) bannerDetector.b).banner).d = true;
                            return false;
                        }
                        Log2.debug("BannerWebView$ViewGestureDetector: View's onUserClick() is not registered");
                        return false;
                    }
                    if (action != 2) {
                        return false;
                    }
                    // Same inclusive bounds rule as the first branch.
                    View target = bannerDetector.a;
                    if (target != null) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        if (!(x >= 0.0f) || !(x <= target.getWidth()) || !(y >= 0.0f) || !(y <= target.getHeight())) {
                            inside = false;
                        }
                    } else {
                        inside = false;
                    }
                    if (!inside) {
                        return false;
                    }
                }
                bannerDetector.onTouchEvent(motionEvent);
                return false;
            }
        }
    }
}
