/*
 * Loads one page of search results. The constructor fixes the query, page, page size and content
 * types, buildUri turns them into the request URL, and fetch downloads it, reads its "result"
 * array and stores the parsed items. refresh, autoRefresh and silent go to DataLoader unchanged.
 */
package newsapp.engine.common.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * One page (1-based, pageSize items) of the results for a query, limited to the content types
 * (ctype) given; the first page replaces the stored results, later pages add to them.
 */
public class SearchLoader extends DataLoader {

    /** The content types the search screen opens: news, video, gallery, infographics. */
    public static final String[] DEFAULT_TYPES = {"news", "video", "gallery", "infographics"};

    private final String query;
    private final int page;
    private final int pageSize;
    private final String[] contentTypes;

    public SearchLoader(AbstractListFragment fragment, String query, int page, int pageSize, boolean refresh,
                        boolean autoRefresh, boolean silent, String[] contentTypes) {
        super(fragment, refresh, autoRefresh, silent);
        this.query = query;
        this.page = page;
        this.pageSize = pageSize;
        // A null array falls back to DEFAULT_TYPES, while an empty array adds no ctype value at
        // all.
        this.contentTypes = contentTypes == null ? DEFAULT_TYPES : contentTypes;
    }

    public Uri buildUri() {
        Uri uri = ServerConfig.buildUrl(ServerConfig.getSearchUrl(), ServerConfig.toMap(
                "query", query, "page", String.valueOf(page), "count", String.valueOf(pageSize)));
        // buildMultiValueUrl runs once per type on the URL built so far, so with the defaults it
        // runs four times.
        for (String type : contentTypes) {
            uri = ServerConfig.buildMultiValueUrl(uri.toString(), "ctype", type);
        }
        return uri;
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUri().toString();
        final String body = NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
            @Override
            public String getUrl() {
                return url;
            }
        });
        // The body is parsed before anything is deleted, so a reply without a "result" array
        // throws JSONException and leaves the stored results as they were.
        final JSONArray items = new JSONObject(body).getJSONArray("result");
        // Page 0 or below also counts as the first page. For example, page 1 clears the results
        // and then adds to them, while page 2 only adds.
        if (page <= 1) {
            DatabaseManagerBase.getInstance().deleteSearchNews();
        }
        DatabaseManagerBase.getInstance().addSearchNews(ContentParser.getInstance().parseSearchNews(items));
    }
}
