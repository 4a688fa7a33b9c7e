/*
 * Shows a personal feed built from the rubrics chosen in PrefManager, paged in batches of
 * getLoadingCount items through MyFeedLoader. currentNewsNumber is how many items the cursor
 * holds; expectedNewsNumber is how many it should hold after the pending load. onNewsLoad reopens
 * the cursor at the expected size and stops paging when fewer items arrive. Both counters survive
 * recreation in the saved-state Bundle. A pull to refresh, or a change to the rubric set, resets
 * the counters and the cursor through onMyFeedSetRubrics.
 */
package ru.vellavio.mailnews.fragments;

import android.content.res.Configuration;
import android.os.Bundle;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.loaders.MyFeedLoader;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.pelraro.mailnews.adapters.MyFeedAdapter;

public class MyFeed extends RubricBaseFragment implements PrefManager.OnMyFeedSetRubricsListener {

    /**
     * -2L is this feed's id with RefreshLoadHelper.NEWS; the keys become "-2currentNewsNumber" and
     * "-2expectedNewsNumber".
     */
    private static final String CURRENT_NEWS_NUMBER = -2L + "currentNewsNumber";
    private static final String EXPECTED_NEWS_NUMBER = -2L + "expectedNewsNumber";
    private MyFeedAdapter adapter;
    private int currentNewsNumber;
    private int expectedNewsNumber;
    private boolean doNotLoad;
    private boolean paused;

    public static MyFeed newInstance(Rubric rubric, int mode, Bundle savedState) {
        MyFeed frag = new MyFeed();
        Bundle b = new Bundle();
        b.putSerializable("parentRubric", rubric);
        b.putBundle("savedState", savedState);
        b.putInt("mode", mode);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle s = getSavedState();
        // Counters are restored only when both keys exist; otherwise both start at 0.
        if (s != null && s.containsKey(CURRENT_NEWS_NUMBER) && s.containsKey(EXPECTED_NEWS_NUMBER)) {
            currentNewsNumber = s.getInt(CURRENT_NEWS_NUMBER);
            expectedNewsNumber = s.getInt(EXPECTED_NEWS_NUMBER);
        } else {
            currentNewsNumber = 0;
            expectedNewsNumber = 0;
        }
        doNotLoad = false;
        adapter = new MyFeedAdapter(getActivity());
        adapter.initCursor(PrefManager.INSTANCE.getMyFeedRubrics(), currentNewsNumber);
        setAdapter(adapter);
        // The listener is cleared again in onDestroyView.
        PrefManager.INSTANCE.setOnMyFeedSetRubricsListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into getSavedState() rather than outState, because onActivityCreated reads the
        // counters back from there.
        Bundle s = getSavedState();
        if (s != null) {
            s.putInt(CURRENT_NEWS_NUMBER, currentNewsNumber);
            s.putInt(EXPECTED_NEWS_NUMBER, expectedNewsNumber);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause only the informers are reloaded; the news cursor is kept.
        if (paused) {
            paused = false;
            adapter.refreshInformers();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PrefManager.INSTANCE.setOnMyFeedSetRubricsListener(null);
        adapter.close();
    }

    @Override
    public void onLastItemVisible() {
        // Skips while id -2 is captured or after paging has stopped.
        if (RefreshLoadHelper.NEWS.isCaptured(-2L) || doNotLoad) {
            return;
        }
        long toDate;
        final int count = adapter.getNewsCount();
        if (count == 0) {
            toDate = System.currentTimeMillis();
        } else {
            toDate = adapter.getLastNewsPubDate();
        }
        long fromDate = 0;

        // Example: 20 items shown with a loading count of 10 gives 29 expected.
        expectedNewsNumber = currentNewsNumber + PrefManager.INSTANCE.getLoadingCount() - 1;

        // The boolean is true only for the first batch, when currentNewsNumber is 0.
        new MyFeedLoader(PrefManager.INSTANCE.getMyFeedRubrics().keySet(), currentNewsNumber == 0, toDate, fromDate, PrefManager.INSTANCE.getLoadingCount()).execute();

        if (currentNewsNumber == 0) {
            UpdateManager.INSTANCE.setUpdateTime(getPrefix());
            setLastUpdateTime();
        }
    }

    @Override
    public void onRubricChange() {

    }

    @Override
    public void onRefresh() {
        // Ends the pull indicator at once. onMyFeedSetRubrics starts no loader; the next
        // onLastItemVisible loads the first batch, with currentNewsNumber at 0.
        cancelRefresh();
        if (RefreshLoadHelper.NEWS.isCaptured(-2L) || !NetworkReachableChecker.INSTANCE.isReachable()) {
            return;
        }
        doNotLoad = false;
        onMyFeedSetRubrics();
    }

    @Override
    public void onNewsLoad(boolean isStart, int result) {
        super.onNewsLoad(isStart, result);
        if (isStart || result == -1) {
            return;
        }
        // Reopens the cursor at the expected size, and the count it actually holds becomes
        // current. Example: 29 expected and 24 present, so doNotLoad stops paging.
        adapter.initCursor(PrefManager.INSTANCE.getMyFeedRubrics(), expectedNewsNumber);
        currentNewsNumber = adapter.getNewsCount();
        if (currentNewsNumber < expectedNewsNumber) {
            doNotLoad = true;
        }
    }

    @Override
    public void onNewsRefresh(boolean isStart, int result) {
        super.onNewsRefresh(isStart, result);
        // Refresh results go through the same cursor and counter update as page loads.
        onNewsLoad(isStart, result);
    }

    @Override
    public String getPrefix() {
        String res = String.valueOf(getMode()) + getCurrentRubricId();
        return res;
    }

    @Override
    public void onMyFeedSetRubrics() {
        currentNewsNumber = 0;
        expectedNewsNumber = 0;
        doNotLoad = false;
        // Scrolls to the top before the cursor is reopened with 0 items.
        setListViewToStartPosition();
        adapter.initCursor(PrefManager.INSTANCE.getMyFeedRubrics(), currentNewsNumber);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.onConfigurationChanged(newConfig);
    }

}
