package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.pulltorefresh.PullToRefreshBase;
import ru.pelraro.pulltorefresh.PullToRefreshListView;

/**
 * A list fragment on a ListView that refreshes when pulled (the engine's older list screens; the
 * comment list in comment mode). Pulling asks onRefresh, the first page comes from loadFirstPage;
 * a loading footer shows while a next page loads (setFooterLoading, onSecondaryChanged), the pull
 * indicator stops when the main load ends (onPrimaryChanged). Item listeners and the adapter given
 * before the view exists are applied when it is made. A scroll that comes to rest is told to the
 * ScrollIdleListener.
 */
public abstract class PullRefreshFragment extends Fragment implements AbsListView.OnScrollListener {

    private static Field tagField;

    public PullToRefreshListView refreshList;
    private View footer;
    private boolean commentMode;
    private ScrollIdleListener scrollIdleListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private ListAdapter adapter;

    /** The list was pulled: load what the pull asks for. */
    public abstract void onRefresh();

    public abstract void loadFirstPage();

    /** The name the list's update time is kept under. */
    public abstract String getUpdateKey();

    /** The comment list's look (its layout has the bar and the field to write a comment). */
    public void setCommentMode() {
        commentMode = true;
    }

    public void setScrollIdleListener(ScrollIdleListener listener) {
        scrollIdleListener = listener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        if (refreshList != null) {
            refreshList.getRefreshableView().setOnItemClickListener(listener);
        }
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        if (refreshList != null) {
            refreshList.getRefreshableView().setOnItemLongClickListener(listener);
        }
    }

    public void setAdapter2(ListAdapter listAdapter) {
        adapter = listAdapter;
        if (refreshList != null) {
            refreshList.getRefreshableView().setAdapter(listAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(commentMode ? R.layout.comments_list_fragment : R.layout.rubric_base_content,
                container, false);
        refreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshList.setShowViewWhileRefreshing(false);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PullRefreshFragment.this.onRefresh();
            }
        });
        refreshList.setOnScrollListener(this);
        final ListView list = refreshList.getRefreshableView();
        footer = inflater.inflate(R.layout.autoload_item, list, false);
        list.addFooterView(footer, null, false);
        list.setOnItemClickListener(itemClickListener);
        list.setOnItemLongClickListener(itemLongClickListener);
        if (adapter != null) {
            list.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshList = null;
        footer = null;
    }

    /** Shows or hides the footer's loading spinner. */
    protected void setFooterLoading(boolean visible) {
        if (footer != null) {
            footer.findViewById(R.id.spinner).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** A main load (the first page or a pull) started or ended; type: its result (-1 none). */
    public void onPrimaryChanged(boolean start, int type) {
        if (!start && refreshList != null) {
            refreshList.onRefreshComplete();
        }
    }

    /** A next page's load started or ended; type: its result (-1 none). */
    public void onSecondaryChanged(boolean start, int type) {
        setFooterLoading(start);
    }

    /** The pager made this page the current one: an empty list loads its first page. */
    public void onPageActivated() {
        if (adapter == null || adapter.isEmpty()) {
            loadFirstPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && scrollIdleListener != null) {
            scrollIdleListener.onScrollIdle();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        atTop = firstVisibleItem == 0;
    }

    /** Sets a fragment's tag (Fragment's mTag) where the pager keeps it; false when that cannot be done. */
    public static boolean setTagQuietly(Fragment fragment, String tag) {
        try {
            if (tagField == null) {
                tagField = Fragment.class.getDeclaredField("mTag");
                tagField.setAccessible(true);
            }
            tagField.set(fragment, tag);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether the list shows its first row (updated on each scroll). */
    protected boolean atTop = true;
}
