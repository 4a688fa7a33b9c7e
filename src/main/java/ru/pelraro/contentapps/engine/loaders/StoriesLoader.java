/*
 * Fetches one page of stories and stores it. The request address is built from the rubric and the
 * date bounds, and the result array is read through the inherited fetchResult. Each item becomes a
 * StoryBloc, and the page is then stored twice through the database manager: as stories and as
 * list rows. The DataLoader base calls fetch with the flags handed to its constructor.
 */
package ru.pelraro.contentapps.engine.loaders;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

/**
 * A page of the story list: the stories of rubricId (0 or less: all) older than toDate and newer
 * than fromDate (ms; 0: no bound), stored as stories and as the story list's rows (each story's
 * header row and its first news).
 */
public class StoriesLoader extends DataLoader {

    private final long rubricId;
    private final long toDate;
    private final long fromDate;

    public StoriesLoader(Context context, AbstractListFragment fragment, long rubricId, boolean refresh,
                         boolean autoRefresh, boolean silent, long toDate, long fromDate) {
        // refresh, autoRefresh and silent go to DataLoader unchanged; their meaning is the base
        // class's.
        super(fragment, refresh, autoRefresh, silent);
        this.rubricId = rubricId;
        this.toDate = toDate;
        this.fromDate = fromDate;
    }

    /** The request's address (dates in seconds, as the server sends them). */
    public String buildUrl() {
        // Parameters are added in the order rubric_id, to_date, from_date, each only when
        // positive. Example: rubricId 0 and toDate 1700000000500 give to_date=1700000000 and no
        // rubric_id; the integer division drops the milliseconds.
        final Map<String, String> query = ServerConfig.toMap();
        if (rubricId > 0) {
            query.put("rubric_id", String.valueOf(rubricId));
        }
        if (toDate > 0) {
            query.put("to_date", String.valueOf(toDate / 1000));
        }
        if (fromDate > 0) {
            query.put("from_date", String.valueOf(fromDate / 1000));
        }
        return ServerConfig.buildUrl(ServerConfig.getStoriesUrl(), query).toString();
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final JSONArray items = fetchResult(buildUrl());
        // A single store time is taken for the whole page, so every story from this fetch gets the
        // same one.
        final long storeDate = System.currentTimeMillis();
        final ArrayList<StoryBloc> stories = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            final JSONObject item = items.getJSONObject(i);
            final StoryBloc story = new StoryBloc();
            // id, date and title are required: getLong and getString throw JSONException when they
            // are absent, which fails the whole fetch before anything is stored. The opt fields
            // fall back to 0 or an empty string.
            story.setId(item.getLong("id"));
            story.setRubricId(item.optLong("rubric_id"));
            // Seconds to milliseconds, e.g. 1700000000 becomes 1700000000000.
            story.setPubDate(item.getLong("date") * 1000L);
            story.setStoreDate(storeDate);
            story.setTitle(item.getString("title"));
            story.setDescription(item.optString("description"));
            story.setImage(item.optString("image"));
            story.setUrl(item.optString("url"));
            // Only the value 1 marks a story as an emergency; a missing field reads as 0.
            story.setEmergency(item.optInt("is_emergency") == 1);
            final JSONArray news = item.optJSONArray("news");
            // The news are kept as JSON text. A missing field, or one that is not an array, is
            // stored as "[]".
            story.setStoryNews(news == null ? "[]" : news.toString());
            stories.add(story);
        }
        // Stories are stored first; the rows are then built from the same list.
        DatabaseManagerBase.getInstance().addStoryBloc(stories);
        DatabaseManagerBase.getInstance().addStoryBlocksRowNews(stories);
    }
}
