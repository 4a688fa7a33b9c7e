/*
 * Row for CityItem.Loading items: a spinner built in code rather than inflated, wrapped in a
 * holder that adds nothing to its base.
 */
package app.cityselect2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.ui.support.ContextUtilsKt;
import app.font.Intrinsics;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

public final class ProgressViewHolder extends BaseCityViewHolder<CityItem.Loading> {
    public ProgressViewHolder(View view) {
        super(view);
    }

    public static final class ProgressViewHolderFactory extends ViewHolderFactory<CityItem.Loading> {
        @Override
        public ResultViewHolder<CityItem.Loading> createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            // -1 is MATCH_PARENT, so the spinner spans the row's width and is 16dp high, with 0x10
            // converted to pixels for this view's density.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, ContextUtilsKt.viewDpToPx(progressBar, 0x10));
            int margin = ContextUtilsKt.viewDpToPx(progressBar, 0x10);
            // The same 16dp margin goes on all four sides.
            layoutParams.setMargins(margin, margin, margin, margin);
            progressBar.setLayoutParams(layoutParams);
            return new ProgressViewHolder(progressBar);
        }
    }
}
