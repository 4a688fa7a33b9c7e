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

    /** The folder the image cache keeps its files under (ends in '/'); set by init. */
    public String imageCacheParams;

    private ServerConfig() {
    }

    /** Sets what needs the app's context: the image cache folder (external cache, else the app's cache). */
    public static void init(android.content.Context context) {
        java.io.File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        INSTANCE.imageCacheParams = dir.getAbsolutePath() + "/";
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }
}
