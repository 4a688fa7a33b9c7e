package ru.vellavio.mailnews.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One helper per kind of content. A loader captures an id (rubric, tag, story...) while it loads
 * more (captureByLoader) or refreshes (captureByRefresher), and releases it with its result code;
 * observers of that id hear onNewsLoad / onNewsRefresh with true at the start and false plus the
 * code at the end. Called from AsyncTask's onPreExecute / onPostExecute, i.e. on the main thread.
 *
 * addObserver keeps the observer weakly (fragments never remove themselves); addLiveObserver keeps
 * it until removeLiveObserver.
 */
public enum RefreshLoadHelper {
    NEWS, NEWS_TAG, SEARCH, STORY_MAIN, STORY_BLOC, GALLERIES, INFOGR, COMMENTS, CURRENCY, WEATHER;

    private final Set<Long> loading = new HashSet<Long>();
    private final Set<Long> refreshing = new HashSet<Long>();
    private final Map<Long, WeakHashMap<OnRefreshLoadListener, Object>> observers = new HashMap<Long, WeakHashMap<OnRefreshLoadListener, Object>>();
    private final Map<OnRefreshLoadListener, Long> liveObservers = new HashMap<OnRefreshLoadListener, Long>();

    public void addObserver(long id, OnRefreshLoadListener observer) {
        WeakHashMap<OnRefreshLoadListener, Object> forId = observers.get(id);
        if (forId == null) {
            forId = new WeakHashMap<OnRefreshLoadListener, Object>();
            observers.put(id, forId);
        }
        forId.put(observer, null);
    }

    public void addLiveObserver(long id, OnRefreshLoadListener observer) {
        liveObservers.put(observer, id);
    }

    public void removeLiveObserver(OnRefreshLoadListener observer) {
        liveObservers.remove(observer);
    }

    /**
     * True while a loader or a refresher holds the id.
     */
    public boolean isCaptured(long id) {
        return loading.contains(id) || refreshing.contains(id);
    }

    public void captureByLoader(long id) {
        loading.add(id);
        notifyObservers(id, false, true, 0);
    }

    public void releaseByLoader(long id, int resultCode) {
        loading.remove(id);
        notifyObservers(id, false, false, resultCode);
    }

    public void captureByRefresher(long id) {
        refreshing.add(id);
        notifyObservers(id, true, true, 0);
    }

    public void releaseByRefresher(long id, int resultCode) {
        refreshing.remove(id);
        notifyObservers(id, true, false, resultCode);
    }

    private void notifyObservers(long id, boolean refresh, boolean start, int resultCode) {
        // A copy, so an observer may add or remove observers while it is told.
        List<OnRefreshLoadListener> targets = new ArrayList<OnRefreshLoadListener>();
        WeakHashMap<OnRefreshLoadListener, Object> forId = observers.get(id);
        if (forId != null) {
            targets.addAll(forId.keySet());
        }
        for (Map.Entry<OnRefreshLoadListener, Long> entry : liveObservers.entrySet()) {
            if (entry.getValue() == id && !targets.contains(entry.getKey())) {
                targets.add(entry.getKey());
            }
        }
        for (OnRefreshLoadListener target : targets) {
            if (refresh) {
                target.onNewsRefresh(start, resultCode);
            } else {
                target.onNewsLoad(start, resultCode);
            }
        }
    }

    public interface OnRefreshLoadListener {
        /**
         * Loading more: start is true when it begins, false with resultCode when it ends.
         */
        void onNewsLoad(boolean start, int resultCode);

        /**
         * Refreshing: start is true when it begins, false with resultCode when it ends.
         */
        void onNewsRefresh(boolean start, int resultCode);
    }
}
