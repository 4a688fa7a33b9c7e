/*
 * Loads a tag's news. buildUri makes the URL from the tag id plus an older-than bound when paging,
 * fetch reads the result through fetchResult, fills one NewsTag for each item, and hands the whole
 * list to the database in a single call.
 */
package newsapp.engine.common.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * A tag's news list: the items older than lastTimestamp (ms; 0 or less: the newest), stored under
 * the tag where the tag list reads them.
 */
public class TagNewsLoader extends DataLoader {

    private final long tagId;
    private final long lastTimestamp;

    public TagNewsLoader(AbstractListFragment fragment, long tagId, boolean refresh, boolean autoRefresh,
                         boolean silent, long lastTimestamp) {
        super(fragment, refresh, autoRefresh, silent);
        this.tagId = tagId;
        this.lastTimestamp = lastTimestamp;
    }

    public Uri buildUri() {
        final Map<String, String> query = ServerConfig.toMap("tag_id", String.valueOf(tagId));
        // A refresh ignores lastTimestamp and asks for the newest items. Otherwise to_date is the
        // bound in whole seconds; for example, 5500 ms becomes 5 because integer division drops
        // the remainder.
        if (!refresh && lastTimestamp > 0) {
            query.put("to_date", String.valueOf(lastTimestamp / 1000));
        }
        return ServerConfig.buildUrl(ServerConfig.getTagNewsUrl(), query);
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUri().toString();
        final JSONArray items = fetchResult(url);
        // The list is sized to the item count, so an empty result stores an empty list.
        final ArrayList<NewsTag> news = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            final NewsTag row = new NewsTag();
            ContentParser.getInstance().fillNewsBloc(items.getJSONObject(i), row);
            // fillNewsBloc fills the news fields, and the link to the tag is set here: the news id
            // is copied from the parsed row and the tag id comes from this loader.
            row.setIdNews(row.getNewsId());
            row.setIdTag(tagId);
            news.add(row);
        }
        DatabaseManagerBase.getInstance().addTagNews(news);
    }
}
