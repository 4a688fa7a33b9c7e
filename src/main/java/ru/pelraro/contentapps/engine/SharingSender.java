package ru.pelraro.contentapps.engine;

import android.content.Context;

import ru.pelraro.contentapps.engine.utils.AppUtils;

/**
 * Shares one article (its link, title and preview) from the screen that holds it, through the
 * system share sheet, and counts the share under the article's content type, source and the
 * chosen share type.
 */
public class SharingSender {

    private final int contentType;
    private final String source;
    private final long articleId;
    private final Context context;
    private final String preview;
    private final String text;

    public SharingSender(int contentType, String source, long articleId, Context context, String preview, String text) {
        this.contentType = contentType;
        this.source = source;
        this.articleId = articleId;
        this.context = context;
        this.preview = preview;
        this.text = text;
    }

    /** Shares the given link (the text this sender was made with when none is given). */
    public void share(int shareType, String url, String title, String previewUrl) {
        AdStatistics.trackEvent(context, "share_" + shareType, source,
                contentType + "_" + articleId);
        AppUtils.share(context, url != null ? url : text, title, null);
    }

    public void send(int shareType, String url, String title, String previewUrl) {
        share(shareType, url, title, previewUrl != null ? previewUrl : preview);
    }
}
