/*
 * Delegate observer that reacts only to inserted ranges, and only while the weakly held
 * RecyclerView still exists.
 */
package paging;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class RecyclerRefreshObserver extends RecyclerView.AdapterDataObserver {
    public final WeakReference<RecyclerView> recyclerView;

    public RecyclerRefreshObserver(WeakReference<RecyclerView> recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView rw = this.recyclerView.get();
        // A cleared reference means the view is gone, so the call is skipped.
        if (rw != null) {
            basefragment.P();
        }
    }
}
