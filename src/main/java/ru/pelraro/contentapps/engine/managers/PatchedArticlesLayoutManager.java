/*
 * Extends the staggered grid layout with a scroll bar computed from AbstractRowForListView rows
 * that report isTextRow, and with a switch that can turn vertical scrolling off.
 * computeVerticalScrollRange records each laid-out text row's measured height in rowHeights by
 * adapter position and keeps the largest total seen in maxHeight. computeVerticalScrollOffset sums
 * those heights up to the first visible row, so it only reflects rows that a range pass has
 * already recorded. Rows whose getType is 11 go on the ignore list after attaching and after each
 * layout, and come off it on detach; viewsIgnored keeps either pass from repeating.
 */
package ru.pelraro.contentapps.engine.managers;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;

public class PatchedArticlesLayoutManager extends StaggeredGridLayoutManager {
    /**
     * True once ignoreSpecialViews has run; cleared in onDetachedFromWindow so the next attach or
     * layout ignores the rows again.
     */
    private boolean viewsIgnored;
    /**
     * Measured heights of text rows indexed by adapter position; positions not yet seen as text
     * rows hold 0. Entries are overwritten or appended, never removed.
     */
    private ArrayList<Integer> rowHeights = new ArrayList<>();
    private boolean scrollEnabled = true;
    private OrientationHelper orientationHelper;
    /**
     * Largest sum of rowHeights seen so far; the reported range never shrinks, even when a row
     * gets shorter.
     */
    private int maxHeight = 0;

    public PatchedArticlesLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /** For the given list (the manager meets it again in onAttachedToWindow). */
    public PatchedArticlesLayoutManager(RecyclerView recyclerView, int spanCount, int orientation) {
        this(spanCount, orientation);
    }

    private void ensureOrientationHelper() {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
        }
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold, so with scrollEnabled false the list refuses vertical scrolling even
        // though the grid is vertical.
        return isScrollEnabled() && super.canScrollVertically();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        int extent = 0;

        if (getChildCount() == 0) {
            return extent;
        }

        final View firstView = getChildAt(0);
        // The extent is either 0 or the display height in pixels, read from the first child's
        // resources rather than from the list's own height.
        final int screenHeight = firstView.getContext().getResources().getDisplayMetrics().heightPixels;
        AbstractRowForListView localRow;
        // Walks children from last to first and decides on the first text row met. If that row is
        // the last recorded position and ends above the screen bottom, the extent is 0; otherwise
        // it is one screen height. With rowHeights of size 10, a text row at position 9, bottom
        // 1500 and screen 1920, the result is 0. With no text row among the children it stays 0.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            int pos = getPosition(v);
            if (v instanceof AbstractRowForListView == false) {
                continue;
            }
            localRow = (AbstractRowForListView) v;

            if (localRow.isTextRow()) {
                if (pos == rowHeights.size() - 1 && v.getBottom() < screenHeight) {
                    return 0;
                } else {
                    return screenHeight;
                }

            }
        }

        return extent;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) return 0;
        AbstractRowForListView firstVisibleView = findVisibleRow();
        if (firstVisibleView == null) {
            return 0;
        }
        int offset = 0;
        int position = getPosition(firstVisibleView);

        // Sums the recorded heights of positions before the first visible row: heights [300, 0,
        // 450] with the first visible row at position 3 give 750. Unrecorded positions count as 0.
        for (int i = 0; i < rowHeights.size() && i < position; i++) {
            offset += rowHeights.get(i);
        }

        final int firstViewTop = firstVisibleView.getTop();

        // A row partly scrolled off the top adds its hidden part: a top of -120 adds 120, giving
        // 870 in the example above.
        if (firstViewTop < 0) {
            offset += Math.abs(firstViewTop);
        }

        final View firstView = getChildAt(0);
        final int screenHeight = firstView.getContext().getResources().getDisplayMetrics().heightPixels;
        View localRow;
        AbstractRowForListView abstractRowForListView;
        int pos;
        // Same last-to-first search as the extent. When the last recorded text row ends above the
        // screen bottom, the offset becomes maxHeight minus that bottom instead of the sum:
        // maxHeight 5000 and bottom 1500 give 3500.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            localRow = getChildAt(i);
            pos = getPosition(localRow);
            if (localRow instanceof AbstractRowForListView == false) {
                continue;
            }
            abstractRowForListView = (AbstractRowForListView) localRow;
            if (abstractRowForListView.isTextRow()) {
                if (pos == rowHeights.size() - 1 && localRow.getBottom() < screenHeight) {
                    return maxHeight - localRow.getBottom();
                }
                else {
                    return offset;
                }

            }
        }
        return offset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {

        if (getChildCount() == 0) {
            return 0;
        }

        // Records each attached text row's measured height at its adapter position; other children
        // are skipped and their slots keep what they held.
        for (int i = 0; i < getChildCount(); i++) {
            View localRow = getChildAt(i);
            int pos = getPosition(localRow);
            if (localRow instanceof AbstractRowForListView == false) {
                continue;
            }
            AbstractRowForListView abstractRowForListView = (AbstractRowForListView) localRow;
            if (!abstractRowForListView.isTextRow()) {
                continue;
            }
            if (pos < rowHeights.size()) {
                rowHeights.set(pos, localRow.getMeasuredHeight());
            } else {
                // Pads with zeros up to pos so the new height lands at index pos: with size 3 and
                // pos 5, zeros go to 3 and 4 and the height to 5.
                for (int j = 0; j < pos; j++) {
                    if (j >= rowHeights.size()) {
                        rowHeights.add(0);
                    }
                }
                rowHeights.add(localRow.getMeasuredHeight());
            }
        }
        int currentHeight = 0;
        for (int i = 0; i < rowHeights.size(); i++) {
            currentHeight += rowHeights.get(i);
        }
        // Compared with earlier totals so the range only grows for as long as this manager lives.
        maxHeight = Math.max(maxHeight, currentHeight);

        return maxHeight;

    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {

        // Takes rows of type 11 back off the ignore list before the parent detaches. It then
        // clears the flag so ignoreSpecialViews works again on the next attach.
        if (isViewsIgnored()) {
            View child;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = getChildAt(i);
                if (child instanceof AbstractRowForListView) {
                    if (((AbstractRowForListView) child).getType() == 11) {
                        stopIgnoringView(child);
                    }
                }
            }
            setViewsIgnored(false);
        }

        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        // Runs after attaching and after every layout, but only the first call after an attach or
        // detach acts. While the flag is set, rows of type 11 that appear in later layouts are not
        // ignored.
        ignoreSpecialViews();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        ignoreSpecialViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    /**
     * Puts each attached child whose getType is 11 on the ignore list, and sets the flag even when
     * none was found.
     */
    private void ignoreSpecialViews() {
        if (isViewsIgnored() == false) {
            View child;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                child = getChildAt(i);
                if (child instanceof AbstractRowForListView) {
                    if (((AbstractRowForListView) child).getType() == 11) {
                        ignoreView(child);
                    }
                }
            }
            setViewsIgnored(true);
        }
    }

    private boolean isViewsIgnored() {
        return viewsIgnored;
    }

    private void setViewsIgnored(boolean viewsIgnored) {
        this.viewsIgnored = viewsIgnored;
    }

    /**
     * Enable or disable scrolling.
     *
     * @param scrollEnabled to scrollable.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Find the first visible view.
     *
     * @return first visible view.
     */
    private AbstractRowForListView findVisibleRow() {
        ensureOrientationHelper();
        // Start and end exclude padding, so a row lying wholly under the padding does not count as
        // visible.
        int start = orientationHelper.getStartAfterPadding();
        int end = orientationHelper.getEndAfterPadding();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childStart = orientationHelper.getDecoratedStart(child);
            int childEnd = orientationHelper.getDecoratedEnd(child);
            // Child is visible when overlap.
            if ((childEnd > start && childStart < end) && child instanceof AbstractRowForListView) {
                return (AbstractRowForListView) child;
            }
        }
        return null;
    }
}
