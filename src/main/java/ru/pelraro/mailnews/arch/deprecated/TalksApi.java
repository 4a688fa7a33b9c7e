package ru.pelraro.mailnews.arch.deprecated;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;

/**
 * The comment threads' requests: the JSON ({"result": [comments]}) of the thread a comment of an
 * article belongs to, read through the engine's NetworkProcessor from ServerConfig's talks address.
 */
public final class TalksApi {

    private static final TalksApi INSTANCE = new TalksApi();

    public static TalksApi getInstance() {
        return INSTANCE;
    }

    /**
     * The thread of commentId under newsId; the paging values (ids and date to start from, page
     * size) go out only when given, withAnswers asks for the answers to the thread's comments too.
     */
    public String getTalks(long newsId, long commentId, String fromId, String toId, String fromDate,
                           String limit, boolean withAnswers) throws IOException {
        Map<String, String> query = ServerConfig.toMap("news_id", String.valueOf(newsId),
                "comment_id", String.valueOf(commentId));
        put(query, "from_id", fromId);
        put(query, "to_id", toId);
        put(query, "from_date", fromDate);
        put(query, "limit", limit);
        if (withAnswers) {
            query.put("with_answers", "1");
        }
        final Uri uri = ServerConfig.buildUrl(ServerConfig.getTalksUrl(), query);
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

    private static void put(Map<String, String> query, String key, String value) {
        if (value != null) {
            query.put(key, value);
        }
    }
}
