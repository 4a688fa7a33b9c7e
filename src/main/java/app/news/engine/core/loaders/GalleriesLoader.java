/*
 * Turns a rubric id and an optional date bound into a galleries request address, downloads the
 * JSON array at that address through the inherited fetchResult, and hands ContentParser's gallery
 * blocks to the shared database. buildUri is public and fetch calls it, so the address a caller
 * sees is the one fetched.
 */
package app.news.engine.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;

import java.util.Map;

import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * A rubric's gallery list: the galleries older than toDate (ms; 0 or less: the newest), stored
 * where the gallery list reads them.
 */
public class GalleriesLoader extends DataLoader {

    private final long rubricId;
    private final long toDate;

    public GalleriesLoader(AbstractListFragment fragment, long rubricId, boolean isMainLoading, boolean isUpdate,
                           boolean dontUpdateRubric, long toDate) {
        super(fragment, isMainLoading, isUpdate, dontUpdateRubric);
        this.rubricId = rubricId;
        this.toDate = toDate;
    }

    public Uri buildUri() {
        final Map<String, String> query = ServerConfig.toMap("rubric_id", String.valueOf(rubricId));
        if (toDate > 0) {
            // The bound arrives in milliseconds and goes out in whole seconds, so 1700000000999
            // becomes to_date=1700000000; a bound of 0 or less leaves the parameter out.
            query.put("to_date", String.valueOf(toDate / 1000));
        }
        return ServerConfig.buildUrl(ServerConfig.getGalleriesUrl(), query);
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUri().toString();
        final JSONArray items = fetchResult(url);
        DatabaseManagerBase.getInstance().addGalleriesBloc(ContentParser.getInstance().parseGalleriesBlocs(items));
    }
}
