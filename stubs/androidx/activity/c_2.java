// Stand-in for a shrinker-merged lambda class (androidx.activity.c_2): a Runnable whose run() is the body of
// the lambda it was made from. Here: the viewability tracker's periodic check (ViewabilityTracker.checkTask).
package androidx.activity;

import com.my.target.ViewabilityTracker;

public final class c_2 implements Runnable {
    private final ViewabilityTracker tracker;

    public c_2(ViewabilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.checkVisibility();
    }
}
