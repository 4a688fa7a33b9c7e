package app.callbacks;

import android.view.View;
import android.view.ViewParent;

import com.my.target.ViewabilityTracker;
import com.my.target.ViewabilityView;

import app.ads.Log2;

/**
 * Follows the tracker's overlay view: while the overlay sits in the tracked view, becoming visible
 * runs a check at once and resumes the periodic checks (unless "show" was sent and tracking stops
 * on show), becoming hidden marks the view not viewable and pauses them. An overlay that is gone or
 * sits elsewhere is let go.
 */
public final class ViewabilityStateListener implements ViewabilityView.StateChangedListener {
    public final ViewabilityTracker tracker;

    public ViewabilityStateListener(ViewabilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStateChanged(boolean visible) {
        if (tracker.viewabilityView == null) {
            Log2.log("ViewabilityTracker: weak reference of help view is null");
            return;
        }
        ViewabilityView overlay = tracker.viewabilityView.get();
        if (overlay == null) {
            Log2.log("ViewabilityTracker: help view is null");
            tracker.viewabilityView = null;
            return;
        }
        View root = tracker.trackedView != null ? tracker.trackedView.get() : null;
        ViewParent parent = overlay.getParent();
        if (parent == null || parent != root) {
            Log2.log("ViewabilityTracker: onStateChanged viewParent is null or not equals to rootView");
            overlay.setStateChangedListener(null);
            tracker.viewabilityView = null;
            return;
        }
        if (visible) {
            tracker.checkVisibility();
            if (!(tracker.shown && tracker.stopOnShow)) {
                tracker.handler.add(tracker.checkTask);
            }
            return;
        }
        tracker.viewable = false;
        tracker.handler.remove(tracker.checkTask);
    }
}
