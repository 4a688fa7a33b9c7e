// Stand-in for the sign-in SDK's paginated list view (com.vk.lists.RecyclerPaginatedView): a frame
// around one RecyclerView; paging, swipe refresh and the loading/error footers are not rebuilt.
package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPaginatedView extends FrameLayout {

    /** Marker the list's item-type registries implement. */
    public interface a_2 {
    }

    private final RecyclerView recyclerView;
    private boolean swipeRefreshEnabled;

    public RecyclerPaginatedView(Context context) {
        this(context, null);
    }

    public RecyclerPaginatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setSwipeRefreshEnabled(boolean enabled) {
        swipeRefreshEnabled = enabled;
    }
}
