/*
 * Loads news for the combined "My feed" from several rubric ids in a single request, saves it
 * through addNewsBlocFromMyFeed and reports the outcome to RefreshLoadHelper.NEWS under the fixed
 * key -2. onPreExecute captures that key, doInBackground fetches, parses and stores the data, and
 * onPostExecute releases the key with resultCode. Code 2 means a connection failure, 1 any other
 * failure and 0 success. This loader never reports 3, because it has no end-of-data check.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class MyFeedLoader extends AsyncTask<Void, Void, Void> {

    private Set<Long> rubricIds;
    private long toDateUNIX;
    private long fromDateUNIX;
    private int resultCode = 0;
    private boolean refresh;
    /**
     * The page size comes from the caller, not from PrefManager as in the other loaders.
     */
    private int maxCount;

    public MyFeedLoader(Set<Long> rubricIds, boolean refresh, long toDate, long fromDate, int maxCount) {
        this.rubricIds = rubricIds;
        // Converted from milliseconds to seconds by integer division.
        this.toDateUNIX = toDate / 1000;
        this.fromDateUNIX = fromDate / 1000;
        this.refresh = refresh;
        this.maxCount = maxCount;
    }

    @Override
    protected void onPreExecute() {
        // -2 - идентификатор "Моей ленты"
        if (refresh) {
            // The feed is tracked as one unit under -2, whatever rubrics it contains.
            RefreshLoadHelper.NEWS.captureByRefresher(-2L);
        } else {
            RefreshLoadHelper.NEWS.captureByLoader(-2L);
        }
    }
    @Override
    protected Void doInBackground(Void... params) {
        try {
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getNews"));

            //Формирование тела запроса к серверу
            requestUrl.append("&count=").append(maxCount);
            // Each id becomes its own repeated rubric_id parameter, in the set's iteration order.
            // An empty set adds none.
            for (Iterator<Long> iter = rubricIds.iterator(); iter.hasNext(); ) {
                requestUrl.append("&rubric_id=").append(iter.next());
            }
            // The date bounds go after the rubric list, and all parameters are joined with '&'.
            requestUrl.append("&to_date=").append(toDateUNIX);
            requestUrl.append("&from_date=").append(fromDateUNIX);

            //Загрузка из интернета
            String content = HttpUtils.getContent(requestUrl.toString(), this);

            //конвертирование
            JSONArray jsonNews = Converters.toJSONArrayResult(content);

            //парсинг
            ArrayList<NewsBloc> result = JSONParser.getNewsBloc(jsonNews);

            //Сохранение данных
            DatabaseManager.INSTANCE.addNewsBlocFromMyFeed(result);

            // Reached only if download, conversion, parsing and saving all succeeded. Any throw
            // skips it.
            resultCode = 0;

        } catch (Error err) {
            // HTTP_CONNECT gives 2, which onPostExecute turns into marking the network
            // unreachable.
            if (err.getType() == Error.Type.HTTP_CONNECT) {
                resultCode = 2;
            } else {
                resultCode = 1;
            }
        } catch (Exception e) {
            resultCode = 1;
        }
        return null;

    }

    @Override
    protected void onPostExecute(Void params) {
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            if (refresh) {
                // Releases the same -2 key in the same mode that onPreExecute used to capture it.
                RefreshLoadHelper.NEWS.releaseByRefresher(-2L, resultCode);
            } else {
                RefreshLoadHelper.NEWS.releaseByLoader(-2L, resultCode);
            }
        }
    }
}
