package app.search2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.DensityUtils;

/**
 * The people search list's gaps: 8dp between rows, none above the first.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = DensityUtils.dp(8);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? this.spacing : 0;
    }
}
