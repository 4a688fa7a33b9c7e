package ru.pelraro.contentapps.engine.managers;

/**
 * The older engine's addresses as fields (the city picker, sharing and the link resolver read them), all on the
 * engine's server {@link ServerConfig#getApiRoot()}.
 */
public final class UrlManager {
    /** The server's root, with a trailing slash. */
    public final String baseUrl;
    /** Where an article's share link is asked for (the caller adds "?" and the id). */
    public final String shareUrl;
    /** Where an article's id is looked up by its web address (the caller adds "?url="). */
    public final String newsIdByUrlUrl;

    UrlManager(String root) {
        baseUrl = root + "/";
        shareUrl = root + "/api/share_url";
        newsIdByUrlUrl = root + "/api/news_id_by_url";
    }

    /** The addresses on the server the setting names now. */
    public static UrlManager getInstance() {
        return new UrlManager(ServerConfig.getApiRoot());
    }
}
