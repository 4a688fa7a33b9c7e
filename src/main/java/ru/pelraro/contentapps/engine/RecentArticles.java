package ru.pelraro.contentapps.engine;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The ids of the articles opened in this run, most recent last (the restart clears them). */
public final class RecentArticles {
    private static final int MAX = 100;
    private static final RecentArticles INSTANCE = new RecentArticles();

    private final LinkedHashSet<Long> ids = new LinkedHashSet<Long>();

    public static RecentArticles getInstance() {
        return INSTANCE;
    }

    /** An article was opened: it moves to the end; the oldest is dropped past 100. */
    public synchronized void add(long articleId) {
        ids.remove(articleId);
        ids.add(articleId);
        if (ids.size() > MAX) {
            ids.remove(ids.iterator().next());
        }
    }

    public synchronized boolean contains(long articleId) {
        return ids.contains(articleId);
    }

    public synchronized List<Long> getIds() {
        return new ArrayList<Long>(ids);
    }

    public synchronized void clear() {
        ids.clear();
    }
}
