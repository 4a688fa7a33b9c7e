/*
 * Places the action menu bottom sheet. The top offset keeps at least 254dp of content visible and,
 * unless the app is fullscreen, keeps the sheet from rising above the status bar; the peek height
 * is half the content plus 16dp.
 */
package app.browser.menu;

import android.content.Context;
import app.leaderboard.ApiApplication;
import app.ui3.DensityUtils;
import com.vk.core.ui.bottomsheet.internal.SheetOffsetCalculator;

public final class SheetTopOffsetCalculator extends SheetOffsetCalculator {

    public final int minTopOffset;

    public final FlowState presenter;

    public SheetTopOffsetCalculator(FlowState flowState) {
        this.presenter = flowState;
        this.minTopOffset = DensityUtils.dpToPx(254);
    }

    @Override
    public int calculateTopOffset(int parentHeight, int childHeight, int bottomSheetHeight) {
        int offset;
        // Example at density 1: child 1000, parent 400 gives 600, which is raised to the 254
        // minimum only if it were smaller, so the offset is 400.
        int visibleHeight = childHeight - parentHeight;
        if (visibleHeight < this.minTopOffset) {
            visibleHeight = this.minTopOffset;
        }
        offset = childHeight - visibleHeight;
        Context context = this.presenter.context;
        // Without a context the status bar can't be measured, so the unclamped offset is returned.
        if (context == null) {
            return offset;
        }
        ApiApplication applicationChecked = this.presenter.controller.getWebApp();
        if (applicationChecked != null && applicationChecked.isFullscreen()) {
            return offset;
        }
        // Keep the sheet below the status bar.
        int statusBarHeight = DensityUtils.dpToPx(24);
        // Falls back to 24dp when the platform status_bar_height dimension is not found
        // (identifier 0).
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        return offset < statusBarHeight ? statusBarHeight : offset;
    }

    @Override
    public int calculatePeekHeight(int parentHeight, int childHeight, int bottomSheetHeight) {
        // Example: child 800px at density 2 gives 32 + 400 = 432px, with the float product
        // truncated.
        return DensityUtils.dpToPx(16) + (int) ((float) childHeight * 0.5F);
    }
}
