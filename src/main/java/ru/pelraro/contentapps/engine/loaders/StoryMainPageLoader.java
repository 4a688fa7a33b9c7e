/*
 * Fetches one story's news and stores it under the story's id. The address is built from the story
 * id and the optional source and date. The body is fetched through NetworkProcessor with a request
 * that carries a new ETagBean. Each item of the answer's result array is filled into a NewsBloc by
 * ContentParser, and the list is stored under storyId.
 */
package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import app.news.engine.core.loaders.DataLoader;

/**
 * One story's news: the items of story storyId (from the source sourceId; older than toDate in
 * seconds, 0 or less: the newest) are fetched and stored as the story's news.
 */
public class StoryMainPageLoader extends DataLoader {

    private final long storyId;
    private final long sourceId;
    private final long toDate;

    public StoryMainPageLoader(Context context, AbstractListFragment fragment, long storyId, boolean refresh,
                               boolean overwrite, boolean loadTrigger, long sourceId, long toDate) {
        // DataLoader receives refresh, loadTrigger and then the negation of overwrite; overwrite
        // true therefore passes false in the fourth place.
        super(fragment, refresh, loadTrigger, !overwrite);
        this.storyId = storyId;
        this.sourceId = sourceId;
        this.toDate = toDate;
    }

    public String buildUrl() {
        // story_id is always sent, while source_id and to_date are added only when positive.
        // toDate is sent as given, with no unit conversion. Example: storyId 7 with sourceId 0 and
        // toDate 0 gives only story_id=7.
        final java.util.Map<String, String> params = ServerConfig.toMap("story_id", String.valueOf(storyId));
        if (sourceId > 0) {
            params.put("source_id", String.valueOf(sourceId));
        }
        if (toDate > 0) {
            params.put("to_date", String.valueOf(toDate));
        }
        return ServerConfig.buildUrl(ServerConfig.getStoryUrl(), params).toString();
    }

    @Override
    protected void fetch(Context context) throws Exception {
        // The address is built once and held in a final local, so the anonymous request's getUrl
        // returns it.
        final String url = buildUrl();
        final String body = NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
            @Override
            public String getUrl() {
                return url;
            }
        });
        // The body must be a JSON object holding a "result" array; otherwise a JSONException ends
        // the fetch with nothing stored.
        final JSONArray items = new JSONObject(body).getJSONArray("result");
        final ArrayList<NewsBloc> news = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            final NewsBloc row = new NewsBloc();
            ContentParser.getInstance().fillNewsBloc(items.getJSONObject(i), row);
            news.add(row);
        }
        // Storing happens only after every item has been filled, so a failing item stores none of
        // the page.
        DatabaseManagerBase.getInstance().addStoryMain(news, storyId);
    }
}
