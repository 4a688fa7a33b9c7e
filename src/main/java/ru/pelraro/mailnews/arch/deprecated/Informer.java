package ru.pelraro.mailnews.arch.deprecated;

import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;

/**
 * The older engine's informer requests: the raw JSON answers of the gallery blocks and of the ads
 * settings, read through the engine's NetworkProcessor from the engine's server (ServerConfig.API_ROOT).
 */
public final class Informer {

    private static final Informer INSTANCE = new Informer();

    public static Informer getInstance() {
        return INSTANCE;
    }

    /**
     * The newest gallery blocks: count of them, of one rubric (null: all rubrics); fresh skips the
     * cached answer.
     */
    public String requestGalleries(Long rubricId, int count, boolean fresh) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("count", String.valueOf(count));
        if (rubricId != null) {
            params.put("rubric_id", String.valueOf(rubricId));
        }
        return load(ServerConfig.buildUrl(ServerConfig.API_ROOT + "/galleries", params), fresh);
    }

    /** One article's JSON (a pushed news item), from the engine's article address (ServerConfig). */
    public String requestArticle(long newsId) throws IOException {
        return NewsApi.getInstance().loadArticle(newsId);
    }

    /** The 4x2 widget's informer (weather, rates, traffic), fresh, from the engine's API (ServerConfig). */
    public String fetchInformer() throws IOException {
        return load(Uri.parse(ServerConfig.getApiRoot() + "/api/appwidget_informer"), true);
    }

    /** The 4x2 widget's news (categories_main, hot_news) of these rubrics, fresh, from the engine's API. */
    public String fetchWidget(Long[] rubricIds) throws IOException {
        Uri.Builder uri = Uri.parse(ServerConfig.getApiRoot() + "/api/appwidget").buildUpon();
        for (Long rubricId : rubricIds) {
            uri.appendQueryParameter("rubric_id", String.valueOf(rubricId));
        }
        return load(uri.build(), true);
    }

    public String requestAdsSettings() throws IOException {
        return load(Uri.parse(ServerConfig.API_ROOT + "/ads_settings"), true);
    }

    private String load(final Uri uri, final boolean fresh) throws IOException {
        try {
            return NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
                @Override
                public String getUrl() {
                    return uri.toString();
                }

                @Override
                public boolean skipCache() {
                    return fresh;
                }
            });
        } catch (ru.pelraro.util.Error e) {
            Error.Type type = Error.Type.OTHER;
            for (Error.Type t : Error.Type.values()) {
                if (t.name().equals(e.getType().name())) {
                    type = t;
                }
            }
            throw Error.ofType(type);
        }
    }
}
