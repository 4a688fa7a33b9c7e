// Stand-in for the pull-to-refresh library's list (ru.pelraro.pulltorefresh.PullToRefreshListView), not
// served: a ListView inside PullToRefreshBase; ready to pull down when its first row is fully shown and
// up when its last row is.
package ru.pelraro.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    /** Kept and handed the list's own scroll calls, so setting it calls nothing at once. */
    private AbsListView.OnScrollListener scrollListener;

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollListener.onScrollStateChanged(view, state);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (view.getAdapter() != null) {
                    scrollListener.onScroll(view, first, visible, total);
                }
            }
        });
    }

    /**
     * The empty view is handed straight to the ListView, whereas the library first moves it into
     * its own frame around the list.
     */
    public final void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public final boolean isFirstItemVisible() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getTop();
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isFirstItemVisible();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView list = getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == adapter.getCount() - 1 && last.getBottom() <= list.getBottom();
    }
}
