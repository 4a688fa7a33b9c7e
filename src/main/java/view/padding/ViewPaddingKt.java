/*
 * Sets all four padding values of a View, either exactly as given or, through the mask variant,
 * mixing given values with the ones the view already has.
 */
package view.padding;

import android.graphics.Rect;
import android.view.View;

import app.font.Intrinsics;

public final class ViewPaddingKt {

    public final static int DEFAULT_PADDING = 0;

    static {
        new Rect();
    }

    public static final void setPadding(
            View $this$setPadding,
            int left,
            int top,
            int right,
            int bottom
    ) {
        Intrinsics.checkNotNullParameter($this$setPadding, "<this>");
        $this$setPadding.setPadding(left, top, right, bottom);
    }

    // Each set bit of mask keeps the view's current padding on that side.
    public static void setPaddingWithDefaults(
            View $this$setPadding,
            int left_v1,
            int top_v1,
            int right_v1,
            int bottom_v1,
            int mask
    ) {
        // Bits 1, 2, 4 and 8 map to left, top, right and bottom. Example: mask 5 with 8 on each
        // side, on a view padded 2 all round, gives left 2, top 8, right 2, bottom 8. Mask 0
        // applies all four values.
        setPadding(
            $this$setPadding,
            (mask & 1) != 0 ? $this$setPadding.getPaddingLeft()
                    : left_v1,
            (mask & 2) != 0 ? $this$setPadding.getPaddingTop()
                    : top_v1,
            (mask & 4) != 0 ? $this$setPadding.getPaddingRight()
                    : right_v1,
            (mask & 8) != 0 ? $this$setPadding.getPaddingBottom()
                    : bottom_v1
        );
    }
}
