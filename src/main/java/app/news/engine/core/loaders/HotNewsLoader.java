/*
 * Builds the hot news address, downloads its JSON array, turns each element into a HotNews row
 * through ContentParser.fillNewsBloc and stores the whole list in one addHotNews call; fetch
 * relies on buildUri for the address.
 */
package app.news.engine.core.loaders;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;

/**
 * The hot news list: the items older than toDate (in seconds; 0 or less: the newest), stored
 * where the hot news list reads them.
 */
public class HotNewsLoader extends DataLoader {

    private final long toDate;

    public HotNewsLoader(AbstractListFragment fragment, boolean isMainLoading, boolean isUpdate,
                         boolean dontUpdateRubric, long toDate) {
        super(fragment, isMainLoading, isUpdate, dontUpdateRubric);
        this.toDate = toDate;
    }

    public Uri buildUri() {
        // toDate goes out as given, with no unit conversion; 0 or less gives an empty query map
        // and so no to_date parameter.
        return ServerConfig.buildUrl(ServerConfig.getHotNewsUrl(),
                toDate > 0 ? ServerConfig.toMap("to_date", String.valueOf(toDate)) : ServerConfig.toMap());
    }

    @Override
    protected void fetch(Context context) throws Exception {
        final String url = buildUri().toString();
        final JSONArray items = fetchResult(url);
        // Sized to the array so the loop never grows it; an empty array stores an empty list.
        final ArrayList<HotNews> news = new ArrayList<>(items.length());
        for (int i = 0; i < items.length(); i++) {
            final HotNews row = new HotNews();
            // getJSONObject throws when an element is not an object, which leaves fetch before
            // anything is stored.
            ContentParser.getInstance().fillNewsBloc(items.getJSONObject(i), row);
            news.add(row);
        }
        DatabaseManagerBase.getInstance().addHotNews(news);
    }
}
