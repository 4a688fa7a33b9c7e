package app.news.engine.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;

import java.util.Set;

import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * My feed: the news of the subscribed rubrics older than toDate (a publication time in ms), stored
 * where the my-feed list reads them.
 */
public class MyFeedLoader extends DataLoader {

    private final long toDate;

    public MyFeedLoader(AbstractListFragment fragment, boolean isMainLoading, boolean isUpdate,
                        boolean dontUpdateRubric, long toDate) {
        super(fragment, isMainLoading, isUpdate, dontUpdateRubric);
        this.toDate = toDate;
    }

    /** The request's address: one rubric_id per subscribed rubric, to_date in seconds. */
    public Uri buildUri() {
        Uri uri = ServerConfig.toUri(ServerConfig.getRubricNewsUrl());
        final Set<Long> rubricIds = DatabaseManagerBase.getInstance().getSubscribedRubricsIdsSet();
        if (rubricIds != null) {
            for (Long id : rubricIds) {
                uri = ServerConfig.buildMultiValueUrl(uri.toString(), "rubric_id", String.valueOf(id));
            }
        }
        if (toDate > 0) {
            uri = ServerConfig.buildMultiValueUrl(uri.toString(), "to_date", String.valueOf(toDate / 1000));
        }
        return uri;
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final JSONArray items = fetchResult(buildUri().toString());
        DatabaseManagerBase.getInstance().addNewsBlocFromMyFeed(ContentParser.getInstance().parseMyFeedNews(items));
    }
}
