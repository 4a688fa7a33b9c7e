/*
 * Downloads the currency news list on a background thread, stores it in the database and reports a
 * result code through the CURRENCY refresh helper under key 1. It follows the same steps as
 * CurrencyLoader, which uses key 0 of that helper. The helper is captured in onPreExecute, the
 * list is requested and parsed in doInBackground, and the helper is released with the code in
 * onPostExecute unless the task was cancelled.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class CurrencyNewsLoader extends AsyncTask<Void, Void, Void> {

    /**
     * 0 on success, 2 for an HTTP_CONNECT error, 1 for any other failure; written on the worker
     * thread and read in onPostExecute.
     */
    private int resultCode = 0;

    @Override
    protected void onPreExecute() {
        RefreshLoadHelper.CURRENCY.captureByRefresher(1l);
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            StringBuilder requestUrlNews = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getInformer3"));
            String contentNews = HttpUtils.getContent(requestUrlNews.toString(), this, true);
            JSONArray jsonNews = Converters.toJSONArrayResult(contentNews);

            ArrayList<CurrencyNews> currencyNews = JSONParser.getCurrencyNews(jsonNews);
            DatabaseManager.INSTANCE.addCurrencyNews(currencyNews);

            resultCode = 0;

        } catch (Error err) {
            if (err.getType() == Type.HTTP_CONNECT) {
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
        // The unreachable flag is set before the cancellation check, so it is set for cancelled
        // tasks too.
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }
        if (!isCancelled()) {
            RefreshLoadHelper.CURRENCY.releaseByRefresher(1l, resultCode);
        }
    }
}
