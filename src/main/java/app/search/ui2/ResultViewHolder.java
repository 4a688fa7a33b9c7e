/*
 * Base holder for search result rows. ResultsAdapter calls bind, onRecycled and onDetached; apart
 * from bind's null check they do nothing, so subclasses override them.
 */
package app.search.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultViewHolder<T extends ResultItem> extends RecyclerView.ViewHolder {
    public ResultViewHolder(View view) {
        super(view);
    }

    public void bind(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    public void onRecycled() {
    }

    public void onDetached() {
    }
}
