package app.ads;

import android.view.View;

/**
 * Helpers for the ad views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Names an ad view for accessibility and for finding it in a view tree.
     */
    public static void setViewName(View view, String name) {
        view.setContentDescription(name);
    }

    /** Measures a view (none: nothing) with the same mode on both sides. */
    public static void measureView(View view, int width, int height, int mode) {
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        }
    }

    /** Places a view at its measured size with its top-left corner at (left, top). */
    public static void placeTopLeft(View view, int top, int left) {
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    /** Places a view at its measured size with its top-right corner at (right, top). */
    public static void placeTopRight(View view, int top, int right) {
        view.layout(right - view.getMeasuredWidth(), top, right, top + view.getMeasuredHeight());
    }

    /** Places a view at its measured size with its bottom-left corner at (left, bottom). */
    public static void placeBottomLeft(View view, int bottom, int left) {
        view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
    }

    /** Places a view at its measured size with its bottom-right corner at (right, bottom). */
    public static void placeBottomRight(View view, int bottom, int right) {
        view.layout(right - view.getMeasuredWidth(), bottom - view.getMeasuredHeight(), right, bottom);
    }

    /** Centres a view (none: nothing) at its measured size in the given bounds. */
    public static void layoutBounds(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            int x = left + (right - left - view.getMeasuredWidth()) / 2;
            int y = top + (bottom - top - view.getMeasuredHeight()) / 2;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    /** Lays views out in a row from left, each centred in the row's height below top, gap apart. */
    public static void arrangePair(int top, int left, int rowHeight, int gap, View... views) {
        int x = left;
        for (View view : views) {
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            placeTopLeft(view, top + (rowHeight - view.getMeasuredHeight()) / 2, x);
            x = view.getRight() + gap;
        }
    }

    public static int maxOf(int a, int b) {
        return Math.max(a, b);
    }
}
