/*
 * Loads a video rubric's list. buildUri builds the URL from the rubric id and an optional
 * older-than bound, and fetch reads the result through fetchResult. It then parses the videos with
 * the rubric id and the fragment's rubric id, drops null entries and stores the rest in one
 * database call.
 */
package newsapp.engine.common.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Map;

import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * A video rubric's list (the server's rubric id): the videos older than lastTimestamp (ms; 0 or
 * less: the newest), stored under the rubric and the list's section where the video list reads them.
 */
public class VideoLoader extends DataLoader {

    private final Long rubricId;
    private final long lastTimestamp;

    public VideoLoader(AbstractListFragment fragment, Long rubricId, boolean refresh, boolean autoRefresh,
                       boolean silent, long lastTimestamp) {
        super(fragment, refresh, autoRefresh, silent);
        this.rubricId = rubricId;
        this.lastTimestamp = lastTimestamp;
    }

    public Uri buildUri() {
        // rubricId is a Long, so String.valueOf(Object) applies, and a null id is sent as the text
        // "null".
        final Map<String, String> query = ServerConfig.toMap("rubric_id", String.valueOf(rubricId));
        // Unlike the tag loader, refresh does not drop the bound here. Any positive lastTimestamp
        // adds to_date in seconds; for example, 5500 ms gives 5.
        if (lastTimestamp > 0) {
            query.put("to_date", String.valueOf(lastTimestamp / 1000));
        }
        return ServerConfig.buildUrl(ServerConfig.getVideoUrl(), query);
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUri().toString();
        final JSONArray items = fetchResult(url);
        final ArrayList<VideoBean> videos = new ArrayList<>();
        // A null rubricId reaches the parser as 0. The second id is the list fragment's rubric,
        // read at fetch time.
        for (VideoBean video : ContentParser.getInstance().parseVideos(items, rubricId == null ? 0L : rubricId,
                fragment.getRubricId())) {
            // Null entries from the parser are skipped, so only real videos are stored.
            if (video != null) {
                videos.add(video);
            }
        }
        DatabaseManagerBase.getInstance().addVideos(videos);
    }
}
