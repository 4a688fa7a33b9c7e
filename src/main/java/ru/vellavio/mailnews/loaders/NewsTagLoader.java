/*
 * Fetches one page of news for a single tag, bounded by a date range, and stores it with
 * addNewsTag under that tag id. The outcome is reported to RefreshLoadHelper.NEWS_TAG.
 * onPreExecute captures the tag in refresh or load-more mode. doInBackground builds the request,
 * downloads, parses and saves the page, setting resultCode. onPostExecute releases the tag in the
 * same mode with that code. The codes are 0 for success, 1 for a failure, 2 for a connection
 * failure and 3 when a load-more page is short.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

/**
 * Класс загрузки с сайта новостей по тегу. Используется для догрузки (refresh=true) и подгрузки
 * (refresh=false). Используется совместно с {@link ru.vellavio.mailnews.managers.RefreshLoadHelper RefreshLoadHelper}
 */
public class NewsTagLoader extends AsyncTask<Void, Void, Void> {


    private Long tagId;
    private long toDateUNIX;
    private long fromDateUNIX;
    private boolean refresh;
    /**
     * Set by doInBackground on the worker thread and read in onPostExecute once the work has
     * finished.
     */
    private int resultCode = 0;


    public NewsTagLoader(Long tagId, boolean refresh, long toDate, long fromDate) {
        this.tagId = tagId;
        this.refresh = refresh;
        // Whole seconds, truncated: a toDate of 1500000000999 ms becomes 1500000000.
        this.toDateUNIX = toDate / 1000; //переводим в секунды
        this.fromDateUNIX = fromDate / 1000;

    }

    @Override
    protected void onPreExecute() {
        if (refresh) {
            // The tag id is the key here and in the release, so separate tags can load at the same
            // time.
            RefreshLoadHelper.NEWS_TAG.captureByRefresher(tagId);
        } else {
            RefreshLoadHelper.NEWS_TAG.captureByLoader(tagId);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getNewsByTag"));

            //Формирование тела запроса к серверу
            //собирать строку запроса
            requestUrl.append("&tag_id=").append(tagId);
            requestUrl.append("&to_date=").append(toDateUNIX);
            requestUrl.append("&from_date=").append(fromDateUNIX);
            // Read once and used both as the requested count and as the threshold for detecting
            // the end of data.
            int loadingCount = PrefManager.INSTANCE.getLoadingCount();
            requestUrl.append("&count=").append(loadingCount);


            //Загрузка из интернета
            //обращение к серверу, на выходе -строка
            String content = HttpUtils.getContent(requestUrl.toString(), this);

            //конвертирование
            JSONArray jsonNewsTag = Converters.toJSONArrayResult(content);

            //парсинг
            ArrayList<NewsBloc> result = JSONParser.getNewsBloc(jsonNewsTag);

            //Сохранение данных
            if (refresh) {
                DatabaseManager.INSTANCE.addNewsTag(result, tagId);
            } else {
                // Both modes store the result. Only load-more compares its size to the request:
                // with a count of 20, a page of 7 means there is nothing older, so 3 is returned.
                DatabaseManager.INSTANCE.addNewsTag(result, tagId);
                if (result.size() < loadingCount) {
                    resultCode = 3;
                    return null;
                }
            }
            // Reached only when no step threw and no short load-more page ended the method early.
            resultCode = 0;

        } catch (Error err) {
            // A connection error gives 2, and onPostExecute then marks the network unreachable.
            // Parse and other errors give 1.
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
            // Checked before isCancelled, independently of the release below.
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            // Releases with the same key and mode as the capture in onPreExecute.
            if (refresh) {
                RefreshLoadHelper.NEWS_TAG.releaseByRefresher(tagId, resultCode);
            } else {
                RefreshLoadHelper.NEWS_TAG.releaseByLoader(tagId, resultCode);
            }
        }
    }
}
