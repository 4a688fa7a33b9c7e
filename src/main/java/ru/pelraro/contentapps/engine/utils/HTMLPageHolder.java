package ru.pelraro.contentapps.engine.utils;

/**
 * HTML templates of the article web view.
 */
public final class HTMLPageHolder {
    /**
     * Opens an article page. Format arguments: side padding and top padding (px), text and background
     * colours (24-bit RGB), extra CSS of the article. The caller appends the text and closes with
     * "&lt;/div&gt;&lt;/body&gt;&lt;/html&gt;".
     */
    public static final String ARTICLE_HEADER = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
            + "body{margin:0;padding:%2$dpx %1$dpx 0 %1$dpx;color:#%3$06x;background-color:#%4$06x;}"
            + "img{max-width:100%%;height:auto;}%5$s</style></head><body><div>";

    private HTMLPageHolder() {
    }
}
