/*
 * Runs a paged news search against the server, polling until the server reports the search as
 * finished. The results are saved to the database, and the outcome is reported to
 * RefreshLoadHelper.SEARCH under the single key 0. onPreExecute captures that key. doInBackground
 * optionally clears earlier results, polls, parses and saves, and sets resultCode: 0 when more
 * pages remain, 3 for an empty query or the last page, 2 for a connection failure and 1 otherwise.
 * onPostExecute releases the key with that code in the mode it was captured with.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

/**
 * Класс для поиска новостей.
 * Используется для загрузки поиска. Используется совместно с {@link ru.vellavio.mailnews.managers.RefreshLoadHelper RefreshLoadHelper}
 */
public class SearchLoader extends AsyncTask<Void, Void, Void> {

    private boolean refresh;
    private String searchString;
    /**
     * The page number requested. It is also compared with pages_total to detect the last page, and
     * multiplied by count for the parser.
     */
    private int page;
    private int count;
    private int resultCode = 0;

    public SearchLoader(String searchString, int page, int count, boolean refresh) {
        this.searchString = searchString;
        this.page = page;
        this.count = count;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        if (refresh) {
            // Every search shares key 0, so there is one search slot, not one per query.
            RefreshLoadHelper.SEARCH.captureByRefresher(0L);
        } else {
            RefreshLoadHelper.SEARCH.captureByLoader(0L);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Runs before the empty-query check, so a refresh with an empty query still clears the
            // stored results.
            if (refresh == true) {
                DatabaseManager.INSTANCE.clearSearchNews();
            }

            // An empty query sends no request and reports 3, meaning there is nothing more to
            // load.
            if ("".equals(searchString)) {
                resultCode = 3;
            } else {
                StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/search"));

                //Формирование тела запроса к серверу
                // Both callers (SearchFragment, SearchAdapter) pass the query already URL-encoded.
                requestUrl.append("&q=").append(searchString);
                // The page and count are sent as given, and the same URL is reused for every
                // polling request below.
                requestUrl.append("&page=").append(page);
                requestUrl.append("&count=").append(count);

                //Загрузка из интернета
                String content = HttpUtils.getContent(requestUrl.toString(), this);
                int code;
                JSONObject input;
                try {
                    input = new JSONObject(content);
                    // A response with an "error" key becomes a RESPONSE error, which maps to code
                    // 1.
                    if (input.has("error")) {
                        throw new Error(Error.Type.RESPONSE, null);
                    }
                    code = input.getInt("code");
                } catch (JSONException ex) {
                    throw new Error(Error.Type.CONVERTER_JSON, ex);
                }
                // A code of 0 means the search is still running. The same URL is requested again
                // every 2 seconds for as long as the server returns 0, and any other code ends the
                // loop.
                while (code == 0) { //поиск не закончен
                    // An interruption of this sleep is caught by the generic handler and gives
                    // code 1.
                    Thread.sleep(2000);
                    content = HttpUtils.getContent(requestUrl.toString(), this);
                    try {
                        input = new JSONObject(content);
                        if (input.has("error")) {
                            throw new Error(Error.Type.RESPONSE, null);
                        }
                        code = input.getInt("code");
                    } catch (JSONException ex) {
                        throw new Error(Error.Type.CONVERTER_JSON, ex);
                    }
                }
                int pageTotal = page;
                JSONArray json;
                try {
                    // If pages_total is missing, it defaults to the current page, so the check
                    // below treats this page as the last.
                    pageTotal = input.optInt("pages_total", page);
                    json = input.getJSONArray("result");
                } catch (JSONException ex) {
                    throw new Error(Error.Type.CONVERTER_JSON, ex);
                }

                //парсинг
                ArrayList<SearchNews> result = JSONParser.getSearchNews(json, page * count);

                //Сохранение данных
                DatabaseManager.INSTANCE.addSearchNews(result);

                // Code 3 marks the last page: pages_total 5 with page 5 gives 3, while page 4
                // gives 0.
                if (pageTotal <= page) {
                    resultCode = 3;
                } else {
                    resultCode = 0;
                }
            }
        } catch (Error err) {
            // Only HTTP_CONNECT gives 2. The RESPONSE and CONVERTER_JSON errors raised above give
            // 1.
            if (err.getType() == Error.Type.HTTP_CONNECT) {
                resultCode = 2;
            } else {
                resultCode = 1;
            }
        } catch (Exception ex) {
            resultCode = 1;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            // The same key 0 is released in the mode chosen by refresh, matching onPreExecute.
            if (refresh) {
                RefreshLoadHelper.SEARCH.releaseByRefresher(0L, resultCode);
            } else {
                RefreshLoadHelper.SEARCH.releaseByLoader(0L, resultCode);
            }
        }
    }
}
