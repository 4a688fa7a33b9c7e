/*
 * RecyclerView item decoration that pads each suggestion horizontally, 8 dp between neighbours and
 * 20 dp at the two ends of the list, and leaves the top and bottom at zero.
 */
package email.entry;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both sizes are converted to pixels once, when the decoration is created.
     */
    public final int innerSpacing = DensityUtils.dpToPx(8);
    public final int edgeSpacing = DensityUtils.dpToPx(20);

    // The first and last suggestions get the wider edge spacing on their outer side.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Holds the last adapter position, not the count; for example, 3 items give 2.
        int itemCount = (adapter == null ? 0 : adapter.getItemCount()) - 1;
        // With 3 items, item 0 gets 20 dp left and 8 dp right, item 1 gets 8 dp on each side, and
        // item 2 gets 8 dp left and 20 dp right; a single item gets 20 dp on both sides.
        outRect.left = childAdapterPosition == 0 ? this.edgeSpacing : this.innerSpacing;
        outRect.right = childAdapterPosition == itemCount ? this.edgeSpacing : this.innerSpacing;
    }
}
