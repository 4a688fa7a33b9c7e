/*
 * Inflates the comments layout, sets its pull-to-refresh list to refresh from both ends, and
 * registers the fragment as the refresh listener. Subclasses get helpers to set the adapter, end
 * the refresh animation and jump to the first or last row. The scroll position goes into a bundle
 * passed in the arguments under "savedState": onSaveInstanceState writes the first visible index
 * and its top offset there, and restoreListViewPosition reads them back.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import ru.pelraro.pulltorefresh.PullToRefreshBase;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.pelraro.widget.R;

public abstract class CommentsBaseFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    private static final String SAVED_POSITION = "savedPosition";
    private static final String SAVED_Y = "savedY";

    private PullToRefreshListView pullRefreshList;
    private Bundle savedState;
    private ListView refreshableView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("savedState"))
            savedState = args.getBundle("savedState");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the bundle from the arguments, not outState, and only when such a bundle
        // exists and the view has been created.
        if (savedState != null && refreshableView != null) {
            int index = refreshableView.getFirstVisiblePosition();
            View v = refreshableView.getChildAt(0);
            int y = (v == null) ? 0 : v.getTop();

            savedState.putInt(SAVED_POSITION, index);
            savedState.putInt(SAVED_Y, y);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_comments, container, false);
        pullRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshableView = pullRefreshList.getRefreshableView();
        pullRefreshList.setOnRefreshListener(this);
        return view;
    }

    protected void restoreListViewPosition() {
        if (savedState != null && refreshableView != null) {
            // Missing values fall back to row 0 at offset 0.
            refreshableView.setSelectionFromTop(savedState.getInt(SAVED_POSITION, 0), savedState.getInt(SAVED_Y, 0));
        }
    }

    protected void cancelRefresh() {
        // Requires that onCreateView has run, since pullRefreshList is set there.
        pullRefreshList.onRefreshComplete();
    }

    protected void setAdapter(ListAdapter adapter) {
        if (refreshableView != null)
            refreshableView.setAdapter(adapter);
    }

    protected void setListViewToStartPosition() {
        if (refreshableView != null) {
            refreshableView.setSelectionFromTop(0, 0);
        }
    }

    protected void setListViewToLastPosition() {
        if (refreshableView != null) {
            ListAdapter adapter = refreshableView.getAdapter();
            // Skips an empty or missing adapter, since getCount() - 1 would be -1.
            if (adapter != null && adapter.getCount() > 0)
                refreshableView.setSelectionFromTop(adapter.getCount() - 1, 0);
        }
    }

}
