/*
 * An offset calculator sized by a view: b returns minOffset minus the view's measured height, and
 * c always returns 0.
 */
package ui.bottomsheet;

import android.view.View;

public final class ViewHeightOffset extends com.vk.core.ui.bottomsheet.internal.b_2 {
    public final View view;

    public ViewHeightOffset(View view) {
        this.view = view;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int b(int state, int minOffset, int currentValue) {
        int height = view.getMeasuredHeight();
        // A view that has not been measured reports 0, so it is measured with spec 0, which means
        // unspecified with no limit. Example: minOffset 1200 and height 400 give 800.
        if (height == 0) {
            view.measure(0, 0);
            height = view.getMeasuredHeight();
        }
        return minOffset - height;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int c(int state, int minOffset, int currentValue) {
        return 0;
    }
}
