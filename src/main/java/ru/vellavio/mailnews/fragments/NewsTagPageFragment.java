/*
 * Shows news for one tag in a pull-to-refresh list. Older items load when the list end comes into
 * view and newer ones on a pull, each through a NewsTagLoader keyed by tagId. Results arrive in
 * onNewsLoad and onNewsRefresh, which reload the cursor and set doNotLoad, which stops paging, and
 * waitForLoad, which retries when the network returns. The network observer is held only between
 * onResume and onPause. tagId and tagName come from the arguments, or from saved state when the
 * arguments lack them. They pick the adapter's data, the helper registration and getPrefix.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ru.vellavio.mailnews.loaders.NewsTagLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.adapters.NewsTagListAdapter;

public class NewsTagPageFragment extends PullToRefreshBaseFragment implements NetworkReachableChecker.OnNetworkReachableChangeListener {

    private long tagId;
    private String tagName;
    private boolean doNotLoad;
    private NewsTagListAdapter adapter;
    private boolean waitForLoad;

    /**
     * Only the tag id and name go into the arguments; no mode or saved-state Bundle is stored.
     */
    public static NewsTagPageFragment newInstance(long tagId, String name) {
        NewsTagPageFragment fragment = new NewsTagPageFragment();
        Bundle b = new Bundle();
        b.putLong("tagId", tagId);
        b.putString("tagName", name);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle args = getArguments();
        // Arguments take precedence over saved state; with neither, tagId is 0 and tagName is
        // empty.
        if (args != null && args.containsKey("tagId")) {
            tagId = args.getLong("tagId");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("tagId")) {
            tagId = savedInstanceState.getLong("tagId");
        } else {
            tagId = 0;
        }

        if (args != null && args.containsKey("tagName")) {
            tagName = args.getString("tagName");
        } else if (savedInstanceState != null && savedInstanceState.containsKey("tagName")) {
            tagName = savedInstanceState.getString("tagName");
        } else {
            tagName = "";
        }

        // Both flags reset on each activity creation, so a recreated page can page again.
        doNotLoad = false;
        waitForLoad = false;

        adapter = new NewsTagListAdapter(getActivity(), tagId, tagName);
        adapter.initCursor();
        this.setAdapter(adapter);
        // Registers under tagId, so each tag page has its own id with the helper, matching the
        // loaders and isCaptured checks.
        RefreshLoadHelper.NEWS_TAG.addObserver(tagId, this);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> arg0, final View v, final int position, final long id) {
                // Rows without a tag are ignored; otherwise the ViewHolder supplies the news id,
                // and the adapter itself is passed to Article.
                if (v.getTag() != null) {
                    final NewsTagListAdapter.ViewHolder vh = (NewsTagListAdapter.ViewHolder) v.getTag();
                    Article.run(getActivity(), vh.newId, adapter);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkReachableChecker.INSTANCE.removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkReachableChecker.INSTANCE.addObserver(this);
        // Replays the current reachability, because a reconnect during the pause was not observed;
        // a load left pending offline resumes here.
        onNetworkReachableChange(NetworkReachableChecker.INSTANCE.isReachable());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onActivityCreated can still find the tag when the arguments lack it.
        outState.putLong("tagId", tagId);
        outState.putString("tagName", tagName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.close();
    }

    @Override
    public void onLastItemVisible() {
        // When offline, the request is remembered so onNetworkReachableChange can replay it when
        // the network returns.
        if (!NetworkReachableChecker.INSTANCE.isReachable()) {
            waitForLoad = true;
            return;
        }
        // Skips while this tagId is captured by the helper or after paging has stopped.
        if (RefreshLoadHelper.NEWS_TAG.isCaptured(tagId) || doNotLoad) {
            return;
        }
        long toDate;
        final int count = adapter.getNewsCount();
        // An empty list pages back from now; otherwise it pages from the last row's publication
        // date. fromDate stays 0.
        if (count == 0) {
            toDate = System.currentTimeMillis();
        } else {
            toDate = adapter.getLastPubDate();
        }
        long fromDate = 0;

        // false marks a page load; onRefresh passes true.
        new NewsTagLoader(tagId, false, toDate, fromDate).execute();
    }

    @Override
    public void onRefresh() {
        if (RefreshLoadHelper.NEWS_TAG.isCaptured(tagId) || !NetworkReachableChecker.INSTANCE.isReachable()) {
            // Ends the pull gesture when no load is started.
            cancelRefresh();
            return;
        }
        // A manual refresh is the only place paging is re-enabled after the last page.
        doNotLoad = false;
        final long toDate = System.currentTimeMillis();
        long fromDate;
        final int count = adapter.getNewsCount();
        // A refresh asks for items from the newest shown date up to now; an empty list asks from
        // 0.
        if (count == 0) {
            fromDate = 0;
        } else {
            fromDate = adapter.getFirstPubDate();
        }
        new NewsTagLoader(tagId, true, toDate, fromDate).execute();
    }

    @Override
    public void onNetworkReachableChange(boolean isReachable) {
        // Acts only when the network becomes reachable while a load is pending; the flag is
        // cleared first, so the load is replayed once.
        if (!isReachable || !waitForLoad) {
            return;
        }
        waitForLoad = false;
        // If the list end is no longer visible, the next scroll to it starts the load instead.
        if (isLastItemVisible()) {
            onLastItemVisible();
        }
    }

    @Override
    public void onNewsLoad(boolean isStart, int result) {
        super.onNewsLoad(isStart, result);
        // Start events and -1 leave the cursor and flags untouched.
        if (isStart || result == -1) {
            return;
        }
        switch (result) {
            // 0 and 3 bring data; after 3 nothing more is loaded
            case 0:
            case 3:
                adapter.refreshCursor();
                waitForLoad = false;
                if (result == 3) {
                    doNotLoad = true;
                }
                break;
            // 2: load again once the network is back
            case 2:
                waitForLoad = true;
                break;
            // Any other code, for example 1, stops paging until the next onRefresh.
            default:
                doNotLoad = true;
                break;
        }
    }

    @Override
    public void onNewsRefresh(final boolean isStart, final int result) {
        super.onNewsRefresh(isStart, result);
        if (isStart) {
            return;
        }
        // Only success reloads the cursor; other refresh results change nothing.
        switch (result) {
            case 0:
                adapter.refreshCursor();
                break;
        }
    }

    @Override
    public String getPrefix() {
        // Only tagId, with no mode: tag 42 gives "42".
        String res = String.valueOf(tagId);
        return res;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has built pullRefreshList. Zero divider height and disabled header
        // dividers leave no gaps between rows.
        pullRefreshList.getRefreshableView().setDividerHeight(0);
        pullRefreshList.getRefreshableView().setHeaderDividersEnabled(false);

        return v;
    }

}
