/*
 * Fetches one page of infographics for a rubric from the server, stores it in the database and
 * reports an integer result code to RefreshLoadHelper.INFOGR. onPreExecute captures the rubric's
 * slot in refresh or load-more mode. doInBackground builds the request, downloads, parses and
 * saves the data, setting resultCode. onPostExecute releases the same rubric in the same mode with
 * that code. The codes are 0 for success, 1 for any other failure, 2 for a connection failure and
 * 3 when a load-more page comes back short.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class InfographicsLoader extends AsyncTask<Void, Void, Void> {

    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    private int resultCode = 0;
    private Long rubricId;
    private boolean refresh;

    private long toDateUNIX;
    private long fromDateUNIX;

    /**
     * Dates arrive in milliseconds and are kept in whole seconds, truncated: 1500000000123 becomes
     * 1500000000.
     */
    public InfographicsLoader(Long rubricId, boolean refresh, long toDate, long fromDate) {
        this.rubricId = rubricId;
        this.refresh = refresh;
        this.toDateUNIX = toDate / 1000;
        this.fromDateUNIX = fromDate / 1000;
    }

    @Override
    protected void onPreExecute() {
        // The mode chosen here must match the release in onPostExecute, since both branch on the
        // same refresh flag.
        if (refresh) {
            RefreshLoadHelper.INFOGR.captureByRefresher(rubricId);
        } else {
            RefreshLoadHelper.INFOGR.captureByLoader(rubricId);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            // Every parameter below is appended with '&', not '?'.
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getInfographics"));

            //Формирование тела запроса к серверу
            //собирать строку запроса
            requestUrl.append("&to_date=").append(toDateUNIX);
            requestUrl.append("&from_date=").append(fromDateUNIX);
            // The preference value sets the page size and is also the threshold for the
            // end-of-data check below.
            int loadingCount = PrefManager.INSTANCE.getLoadingCount();
            requestUrl.append("&count=").append(loadingCount);

            //Загрузка из интернета
            //обращение к серверу, на выходе -строка
            String content = HttpUtils.getContent(requestUrl.toString(), this);

            //конвертирование
            JSONArray jsonInfogr = Converters.toJSONArrayResult(content);

            //парсинг
            ArrayList<Infographic> result = JSONParser.getInfographics(jsonInfogr);

            //Сохранение данных
            if (refresh) {
                DatabaseManager.INSTANCE.addInfographics(result);
            } else {
                // Both modes store the page, but only load-more treats a short page as the end:
                // with a count of 20 and 12 items returned, resultCode becomes 3.
                DatabaseManager.INSTANCE.addInfographics(result);
                if (result.size() < loadingCount) {
                    resultCode = 3;
                    return null;
                }
            }
            resultCode = 0;
        } catch (Error err) {
            // Only an HTTP_CONNECT error gives 2, which makes onPostExecute mark the network
            // unreachable. Every other Error and any other exception give 1.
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
            // Set before the cancellation check, so a connection failure is always recorded.
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            if (refresh) {
                RefreshLoadHelper.INFOGR.releaseByRefresher(rubricId, resultCode);
            } else {
                RefreshLoadHelper.INFOGR.releaseByLoader(rubricId, resultCode);
            }
        }
    }
}
