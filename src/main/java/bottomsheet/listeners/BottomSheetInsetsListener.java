/*
 * Keeps a slide bottom sheet's collapsed position above the bottom window inset. On each insets
 * pass it stores the bottom inset on the shared behavior, then, once a view is attached,
 * recomputes the collapsed offset from the parent height. It relayouts the sheet only when its
 * state is 4, and it passes the insets on unchanged.
 */
package bottomsheet.listeners;

import android.view.View;

import com.vk.superapp.browser.ui.slide.bottomsheet.SlideBottomSheetBehavior;

import insets.FriendEntrypointBlockItem;

import viewutils.InsetsUtils;

public final class BottomSheetInsetsListener implements InsetsUtils.InsetsListener {

    public final SlideBottomSheetBehavior behavior;

    public BottomSheetInsetsListener(SlideBottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override // viewutils.InsetsUtils.InsetsListener
    public final FriendEntrypointBlockItem onApplyWindowInsets(View view, FriendEntrypointBlockItem insets, InsetsUtils.InitialPadding initialPadding) {
        this.behavior.insetBottom = insets.impl.getInsets().bottom;
        SlideBottomSheetBehavior behavior = this.behavior;
        // Without an attached view the inset is only stored, to be used later.
        if (behavior.viewRef != null) {
            int inset = behavior.insetBottom;
            int offset = 0;
            // A zero or negative inset leaves the offset at 0, so the sheet collapses to the full
            // parent height.
            if (inset > 0) {
                offset = Math.max(0, inset + 0);
            }
            // With a parent height of 1000 and an inset of 48, the offset is 952; under
            // fitToContents with a fitToContentsOffset of 960, the larger value, 960, wins.
            behavior.collapsedOffset = behavior.fitToContents ? Math.max(behavior.parentHeight - offset, behavior.fitToContentsOffset) : behavior.parentHeight - offset;
            if (behavior.state == 4) {
                View contentView = (View) behavior.viewRef.get();
                if (contentView != null) {
                    contentView.requestLayout();
                }
            }
        }
        return insets;
    }
}
