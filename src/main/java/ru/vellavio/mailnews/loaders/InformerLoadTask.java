/*
 * Refreshes the informer block. NewsLoader fetches the content and passes it to parseMainPage,
 * which stores the traffic, weather and currency parts of its "informer" object in the database.
 * Start and end are reported to both LoadStateManager.informerPrimary and informerSecondary under
 * key 0. The end is reported only when the inherited progressState is non-negative and the task is
 * not cancelled.
 */
package ru.vellavio.mailnews.loaders;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.LoadStateManager;
import ru.vellavio.mailnews.parser.MailNewsJsonParser;
import ru.pelraro.contentapps.engine.loaders.NewsLoader;

public final class InformerLoadTask extends NewsLoader {

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((Void[]) values);
    }

    public InformerLoadTask() {

    }

    public InformerLoadTask(Long rubricId, boolean skipfromDate, boolean mainNews, long toDate, boolean loadRubricHeaders) {
        super(rubricId, skipfromDate, mainNews, toDate, loadRubricHeaders);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Both informer listeners are started together, so each gets the matching end call in
        // updateProgress.
        LoadStateManager.informerPrimary.onRefreshStart(Long.valueOf(0L));
        LoadStateManager.informerSecondary.onRefreshStart(Long.valueOf(0L));
    }

    // Returns 0 when the informer block was parsed, 1 otherwise.
    @Override
    protected long parseMainPage(String content) {
        long result = 1L;
        try {
            JSONObject jsonObject = new JSONObject(content);
            JSONObject informerObject = jsonObject.getJSONObject("informer");
            // Each part has its own try that catches Throwable, so a failure in one still leaves
            // the others stored.
            try {
                JamUp jamUp =
                        MailNewsJsonParser.getInstance().parseRelatedArticle(informerObject);
                DatabaseManager.getInstanceDatabaseManager().addJamUp(jamUp);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                List<Weather> weather =
                        MailNewsJsonParser.getInstance().parseWeatherList(informerObject);
                DatabaseManager.getInstanceDatabaseManager().addWeather(weather);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                JSONArray currencyArray = informerObject.getJSONArray("currency");
                List<Currency> currencies =
                        MailNewsJsonParser.getInstance().parseNewsBlocArray(currencyArray);
                DatabaseManager.getInstanceDatabaseManager().addCurrency(currencies);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Reached once the informer object exists, even if all three parts failed, so 0 only
            // means the object was found. Invalid JSON or a missing "informer" key leaves 1.
            result = 0L;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void updateProgress(Void... values) {
        super.updateProgress(values);
        // A negative progressState sends no end callback; otherwise the long is cast to int and
        // used as the result code.
        if (progressState >= 0) {
            int value = (int) progressState;
            if (!isCancelled()) {
                LoadStateManager.informerPrimary.onRefreshEnd(Long.valueOf(0L), value);
                LoadStateManager.informerSecondary.onRefreshEnd(Long.valueOf(0L), value);
            }
        }
    }
}
