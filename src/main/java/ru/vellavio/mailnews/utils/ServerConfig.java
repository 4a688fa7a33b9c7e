package ru.vellavio.mailnews.utils;

/**
 * The older screens' request addresses, as fields of one shared object; each ends in its query
 * part, so callers append "&key=value" (the gallery: galleryUrl + "&id=" + id). The addresses are
 * the engine's (ru.pelraro.contentapps.engine.managers.ServerConfig).
 */
public final class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    /** A gallery with its photos (id). */
    public final String galleryUrl =
            ru.pelraro.contentapps.engine.managers.ServerConfig.getGalleryUrl() + "?";

    /** One infographic (id). */
    public final String infographicUrl =
            ru.pelraro.contentapps.engine.managers.ServerConfig.getInfographicUrl() + "?";

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }
}
