/*
 * Moves a slide bottom sheet to the state fixed at construction whenever a state request arrives,
 * and always reports the request as handled.
 */
package bottomsheet.listeners;

import android.view.View;

import com.vk.superapp.browser.ui.slide.bottomsheet.SlideBottomSheetBehavior;

import accessibility.PlaceholderInfo;

public final class BottomSheetStateListener implements PlaceholderInfo {

    public final SlideBottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(SlideBottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean onStateRequest(View view, PlaceholderInfo.Arguments request) {
        this.behavior.setState(this.state);
        return true;
    }
}
