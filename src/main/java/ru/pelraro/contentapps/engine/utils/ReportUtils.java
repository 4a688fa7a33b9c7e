package ru.pelraro.contentapps.engine.utils;

/**
 * Remembers the news whose image the reader asked to load (images turned off): RecyclerViewHolder
 * gives that row immediate priority, so its image loads.
 */
public final class ReportUtils {
    private static final ReportUtils INSTANCE = new ReportUtils();

    private volatile long currentNewsId = -1;

    private ReportUtils() {
    }

    public static ReportUtils getInstance() {
        return INSTANCE;
    }

    public void markImageRequested(long newsId) {
        currentNewsId = newsId;
    }

    public long getCurrentNewsId() {
        return currentNewsId;
    }
}
