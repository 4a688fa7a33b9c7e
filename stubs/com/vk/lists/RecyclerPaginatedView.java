// Stand-in for the sign-in SDK's paginated list view (com.vk.lists.RecyclerPaginatedView): a frame
// around one RecyclerView; paging, swipe refresh and the loading/error footers are not rebuilt (the
// listeners a pagination helper sets are only kept).
package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPaginatedView extends com.vk.lists.a_2 implements c_2.f_2 {

    /** Marker the list's item-type registries implement. */
    public interface a_2 {
    }

    /** The view's callback for its pagination helper; this$0 = the view. */
    public static class b_2 implements c_2.b_2 {
        public final RecyclerPaginatedView this$0;

        public b_2(RecyclerPaginatedView view) {
            this.this$0 = view;
        }
    }

    /** The holder of the list's data; c = the data buffer. */
    public static final class DataHolder {
        public final paging.PagingBuffer c = new paging.PagingBuffer();
    }

    public final DataHolder L = new DataHolder();
    private final RecyclerView recyclerView;
    private boolean swipeRefreshEnabled;
    private com.vk.lists.d_2 refreshListener;
    private e_2 reloadRetryListener;
    private f_2 loadNextRetryListener;
    private g_2 dataObserver;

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

    /** The layout manager for the builder's layout type (a vertical list for LINEAR). */
    public void setLayoutManagerFromBuilder(com.vk.lists.a_2.a_3 builder) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /** The view gives no data info provider of its own. */
    public Object getDataInfoProvider() {
        return null;
    }

    @Override
    public void setOnRefreshListener(com.vk.lists.d_2 listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnReloadRetryClickListener(e_2 listener) {
        reloadRetryListener = listener;
    }

    @Override
    public void setOnLoadNextRetryClickListener(f_2 listener) {
        loadNextRetryListener = listener;
    }

    @Override
    public void setDataObserver(g_2 observer) {
        dataObserver = observer;
    }
}
