/*
 * Reports each item id once, the first time its item is on screen while a RecyclerView scrolls. On
 * each scroll it walks the visible adapter positions, gets an id for each item through idProvider
 * and calls onItemVisible only for ids not yet in seenIds. The adapter must be set before items
 * become visible.
 */
package analytics7;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.List;

import rs.l_2;

public abstract class VisibleItemsListener<T> extends RecyclerView.OnScrollListener {
    public x_2<T, ?> adapter = null;
    public final l_2<T, String> idProvider;
    /**
     * Ids already reported; nothing in this class removes them, so an id is reported at most once
     * per listener.
     */
    public final HashSet<String> seenIds = new HashSet<>();

    public abstract void onItemVisible(T item);

    public VisibleItemsListener(x_2<T, ?> adapter, l_2<T, String> idProvider, int flags) {
        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        this.adapter = adapter;
        this.idProvider = idProvider;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers are skipped and report nothing; GridLayoutManager extends
        // LinearLayoutManager and is accepted.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // -1 is RecyclerView.NO_POSITION, returned when no item is visible, for example with an
        // empty list.
        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
            x_2<T, ?> currentAdapter = this.adapter;
            List<T> list = currentAdapter != null ? currentAdapter.getCurrentList() : null;
            if (list != null) {
                if (firstVisiblePosition > lastVisiblePosition) {
                    return;
                }
                // Walks first to last inclusive: with positions 2 to 4 shown holding ids x, y, z,
                // then a scroll showing 3 to 5, only the item at 5 is reported.
                int i = firstVisiblePosition;
                while (true) {
                    int next = i + 1;
                    T item = list.get(i);
                    String id = this.idProvider.b(item);
                    if (!this.seenIds.contains(id)) {
                        this.seenIds.add(id);
                        onItemVisible(item);
                    }
                    if (i == lastVisiblePosition) {
                        return;
                    } else {
                        i = next;
                    }
                }
            } else {
                throw new IllegalStateException("Set adapter after initialization".toString());
            }
        }
    }
}
