package ru.pelraro.mailnews.arch.deprecated;

import android.net.Uri;

import java.io.IOException;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;

/**
 * The article pages' content requests: the JSON of one article, gallery or video by its id, read
 * through the engine's NetworkProcessor from ServerConfig's addresses.
 */
public final class NewsApi {

    private static final NewsApi INSTANCE = new NewsApi();

    public static NewsApi getInstance() {
        return INSTANCE;
    }

    public String loadArticle(long id) throws IOException {
        return load(ServerConfig.getArticleUrl(), id);
    }

    public String loadGallery(long id) throws IOException {
        return load(ServerConfig.getGalleryUrl(), id);
    }

    public String loadVideo(long id) throws IOException {
        return load(ServerConfig.getArticleVideoUrl(), id);
    }

    private String load(String url, long id) throws IOException {
        final Uri uri = ServerConfig.buildUrl(url, ServerConfig.toMap("id", String.valueOf(id)));
        try {
            return NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
                @Override
                public String getUrl() {
                    return uri.toString();
                }
            });
        } catch (ru.pelraro.util.Error e) {
            // The loaders read this package's Error: the same type under the same name.
            throw Error.ofType(Error.Type.valueOf(e.getType().name()));
        }
    }
}
