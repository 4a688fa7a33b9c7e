// Stand-in for a shrinker-merged lambda class (androidx.activity.c_2): a Runnable whose run() is the body of
// the lambda it was made from. Here: the viewability tracker's periodic check (ViewabilityTracker.checkTask), and
// the existing-profile password screen's keyboard shown on its password field.
package androidx.activity;

import com.my.target.ViewabilityTracker;

public final class c_2 implements Runnable {
    private final ViewabilityTracker tracker;
    private final app.auth.existing.ExistingProfilePasswordFragment fragment;

    public c_2(ViewabilityTracker tracker) {
        this.tracker = tracker;
        this.fragment = null;
    }

    public c_2(app.auth.existing.ExistingProfilePasswordFragment fragment) {
        this.tracker = null;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (tracker != null) {
            tracker.checkVisibility();
        } else if (fragment.passwordView != null) {
            app.ui3.FocusUtils.focusAndShowKeyboard(fragment.passwordView);
        }
    }
}
