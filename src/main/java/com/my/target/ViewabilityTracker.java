/*
 * Tracks whether an ad view stays on screen above a visibility percentage for a set duration, and
 * fires "render" and "show" events for it. startTracking sends "render" once, runs an immediate
 * check, then schedules repeated checks on a periodic handler and, for a ViewGroup, adds a helper
 * child view. checkVisibility keeps a viewability timer and fires "show" when it runs long enough.
 * stopTracking undoes all of this. The flags shown and stopOnShow together stop tracking from
 * restarting after a show.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

import app.ads.EventSender;
import app.ads.Log2;
import app.ads.PeriodicHandler;
import app.ads.SlotCollection;
import app.ads.ViewUtils;
import app.ads.ViewabilitySettings;
import app.callbacks.ViewabilityStateListener;
import app.dispatch.ErrorLogger;
import app.text.StringBuilders;

public final class ViewabilityTracker {

    /**
     * Percentage from 0 to 100, compared against getVisiblePercent; a visibilityRatio of 0.5 gives
     * 50.
     */
    public final float percentThreshold;
    public final SlotCollection eventTracker;
    public boolean viewable;
    /**
     * Required continuous viewable time; a duration of 1.5 seconds becomes 1500 ms.
     */
    public final long durationMillis;
    public final PeriodicHandler handler;
    /**
     * When true, the first show stops tracking, and later startTracking calls return at once.
     */
    public final boolean stopOnShow;
    public boolean shown;
    public boolean rendered;
    public boolean tracking;
    /**
     * Zero means no viewable period has started; checkVisibility sets it on the first viewable
     * check.
     */
    public long viewStartTime = 0;
    public WeakReference<ViewabilityView> viewabilityView;
    public WeakReference<View> trackedView;
    public ShowListener showListener;

    /**
     * Handed to the periodic handler in startTracking and removed again in stopTracking.
     */
    public final Runnable checkTask = new androidx.activity.c_2(this);


    public static ViewabilityTracker create(ViewabilitySettings milestone, SlotCollection eventTracker) {
        return new ViewabilityTracker(milestone, eventTracker, true);
    }

    public ViewabilityTracker(ViewabilitySettings milestone, SlotCollection eventTracker, boolean autoStopTracking) {
        this.percentThreshold = milestone.visibilityRatio * 100;
        this.durationMillis = (long) (milestone.duration * 1000);
        this.eventTracker = eventTracker;
        this.stopOnShow = autoStopTracking;

        // An interval of exactly one second reuses the shared ONE_SECOND handler; any other value
        // gets its own handler, so 0.5 gives a 500 ms period.
        if (milestone.checkInterval == 1f) {
            this.handler = PeriodicHandler.ONE_SECOND;
        } else {
            this.handler = new PeriodicHandler((int) (milestone.checkInterval * 1000));
        }
    }

    public void startTracking(View view) {
        // Starting twice would add checkTask to the handler twice.
        if (this.tracking) {
            return;
        }
        if (this.shown && this.stopOnShow) {
            return;
        }

        this.tracking = true;
        // Resets the timer so a show needs a fresh continuous viewable period after each restart.
        this.viewStartTime = 0;
        this.trackedView = new WeakReference<>(view);

        // "render" is sent only once per tracker, even across stop and restart.
        if (!this.rendered) {
            EventSender.send(this.eventTracker.findByType("render"), view.getContext());
            this.rendered = true;
        }

        // The immediate check can already fire "show" when durationMillis is 0; with stopOnShow it
        // then stops tracking, so the second guard skips scheduling.
        this.checkVisibility();

        if (this.shown && this.stopOnShow) {
            return;
        }

        this.handler.add(this.checkTask);

        if (view instanceof ViewGroup) {
            // Removes any helper view left from an earlier start before adding a new one.
            this.removeTrackingView();
            try {
                ViewGroup viewGroup = (ViewGroup)view;
                ViewabilityView viewabilityView = new ViewabilityView(viewGroup.getContext());
                ViewUtils.setViewName(viewabilityView, "viewability_view");
                viewGroup.addView(viewabilityView);
                viewabilityView.setStateChangedListener(new ViewabilityStateListener(this));
                this.viewabilityView = new WeakReference<>(viewabilityView);
            } catch (Throwable throwable) {
                ErrorLogger.log(throwable, StringBuilders.of("NativeAdViewController: Unable to add Viewability View - "));
                // On failure, tracking goes on through the periodic checks alone.
                this.viewabilityView = null;
            }
        }
    }

    /**
     * Leaves shown and rendered unchanged, so neither event is sent again.
     */
    public void stopTracking() {
        this.viewable = false;
        this.tracking = false;
        this.handler.remove(this.checkTask);
        this.removeTrackingView();
        this.trackedView = null;
    }

    public void checkVisibility() {
        View view = null;
        if (this.trackedView != null) {
            view = this.trackedView.get();
        }

        // The view is held only weakly, so a collected view ends tracking.
        if (view == null) {
            Log2.d("ViewabilityTracker: Tracking view disappeared");
            this.stopTracking();
            return;
        }

        boolean viewable = ViewabilityTracker.getVisiblePercent(view) >= this.percentThreshold;
        if (this.viewable != viewable) {
            this.viewable = viewable;
        }

        // After a show, only the viewable flag is kept up to date.
        if (this.shown) {
            return;
        }

        if (!this.viewable) {
            // Losing viewability resets the timer, so the duration must be met in one unbroken
            // stretch.
            this.viewStartTime = 0;
            return;
        }

        final long time = System.currentTimeMillis();
        if (this.viewStartTime == 0) {
            this.viewStartTime = time;
        }

        // With durationMillis 1000 and the first viewable check at time T, a check at T+500
        // returns here and one at T+1000 or later goes on to fire "show".
        if ((time - this.viewStartTime) < this.durationMillis) {
            Log2.d("ViewabilityTracker: not enough time for show");
            return;
        }

        // Stops tracking before shown is set; the local view reference keeps the context usable
        // below.
        if (this.stopOnShow) {
            this.stopTracking();
        }

        this.shown = true;

        final Context context = view.getContext();
        EventSender.send(this.eventTracker.findByType("show"), context);

        if (this.showListener != null) {
            this.showListener.onShown();
        }
    }

    /**
     * Returns the percentage of the view's area inside its global visible rectangle, or 0 when the
     * view is hidden, detached, below half alpha or has no size.
     */
    public static double getVisiblePercent(final View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            return 0.0;
        }

        if (view.getAlpha() < 0.5f) {
            return 0.0;
        }

        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        if (viewHeight <= 0 || viewWidth <= 0) {
            return 0.0;
        }

        final Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0.0;
        }

        long visibleSquare = rect.width() * rect.height();
        long squareView = viewWidth * viewHeight;

        // Dividing by area/100 gives a percentage: a 200x100 view showing 200x50 gives 10000 / 200
        // = 50.0.
        return (double) visibleSquare / (squareView / 100D);
    }

    public final void removeTrackingView() {
        if (this.viewabilityView == null) {
            return;
        }

        ViewabilityView viewabilityView = this.viewabilityView.get();
        // The field is cleared first, so a second call does nothing.
        this.viewabilityView = null;
        if (viewabilityView == null) {
            return;
        }

        // Detaches the listener before removing the view, so it no longer reports to this tracker.
        viewabilityView.setStateChangedListener(null);
        final ViewParent parent = viewabilityView.getParent();
        if (parent == null) {
            return;
        }

        ((ViewGroup)parent).removeView(viewabilityView);
    }

    /**
     * Receives a callback once, right after the "show" event is sent.
     */
    public static abstract class ShowListener {
        public abstract void onShown();
    }
}
