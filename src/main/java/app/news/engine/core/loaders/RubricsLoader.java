package app.news.engine.core.loaders;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * A rubric page's news: the current rubric (a sub-rubric picked, or the page's own) under the
 * page's rubric, older than start (a publication time in ms; 0: the newest) and newer than end
 * (0: no bound), stored under the page's rubric (a refresh replaces what was stored). Unlimited:
 * the server's whole page rather than its default count.
 */
public class RubricsLoader extends DataLoader {

    private final long currentRubricId;
    private final long initialRubricId;
    private final long start;
    private final long end;
    private final boolean unlimited;

    public RubricsLoader(AbstractListFragment fragment, long currentRubricId, long initialRubricId,
                         boolean isMainLoading, boolean isUpdate, boolean dontUpdateRubric,
                         long start, long end, boolean unlimited) {
        super(fragment, isMainLoading, isUpdate, dontUpdateRubric);
        this.currentRubricId = currentRubricId;
        this.initialRubricId = initialRubricId;
        this.start = start;
        this.end = end;
        this.unlimited = unlimited;
    }

    /** The request's address (dates in seconds, as the server sends them). */
    public Uri buildUri() {
        final Map<String, String> query = ServerConfig.toMap("rubric_id", String.valueOf(currentRubricId),
                "parent_id", String.valueOf(initialRubricId));
        if (start > 0) {
            query.put("to_date", String.valueOf(start / 1000));
        }
        if (end > 0) {
            query.put("from_date", String.valueOf(end / 1000));
        }
        if (unlimited) {
            query.put("unlimited", "1");
        }
        return ServerConfig.buildUrl(ServerConfig.getRubricNewsUrl(), query);
    }

    /** The page (hot news, rubric blocks, video, news) read as JSONParserBase.parseRubricPage reads it. */
    @Override
    protected void fetch(Context context) throws Exception {
        final List<RubricPageNews> news = ContentParser.getInstance().parseRubricPage(fetchPage(buildUri().toString()), initialRubricId);
        DatabaseManagerBase.getInstance().addRubricPageNews(news, refresh, initialRubricId);
    }
}
