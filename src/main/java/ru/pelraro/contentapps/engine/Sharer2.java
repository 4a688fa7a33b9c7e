package ru.pelraro.contentapps.engine;

import android.content.Context;

import ru.pelraro.contentapps.engine.managers.UrlManager;

/**
 * Shares one news (or photo) by the action the share list chose: performAction with the link and
 * title the screen has, shareItem with the share link built from the news id alone.
 */
public class Sharer2 extends SharingSender {

    private final long newsId;

    public Sharer2(int contentType, String source, long newsId, Context context, String preview, String text) {
        super(contentType, source, newsId, context, preview, text);
        this.newsId = newsId;
    }

    /** action: the share type the list item maps to (1 the news, 2, 4 and 5 the built-in items). */
    public void performAction(int action, String url, String title, String description) {
        send(action, url, title != null ? title : description, null);
    }

    /** Shares the news by its share link (UrlManager's share url with the news id). */
    public void shareItem() {
        send(1, UrlManager.getInstance().shareUrl + "?id=" + newsId, null, null);
    }
}
