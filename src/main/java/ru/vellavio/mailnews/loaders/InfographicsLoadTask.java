/*
 * Loads one page of infographics in the background, stores it through
 * DatabaseManager.addInfographics and reports refresh or load-more progress to
 * LoadStateManager.infographics. fetch records its outcome in resultCode, and onResult reads that
 * code after doInBackground returns. skipFromDate picks refresh or load-more at the start, in the
 * request and at the end.
 */
package ru.vellavio.mailnews.loaders;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.vellavio.mailnews.api.RateFormatter;
import ru.vellavio.mailnews.api.ServerConfig;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.LoadStateManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.vellavio.mailnews.parser.MailNewsJsonParser;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.util.DateRangeTask;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

public final class InfographicsLoadTask extends DateRangeTask {

    // 0 - success, 1 - error, 2 - no network, 3 - no more data, 4 - not modified
    private int resultCode = 0;
    /**
     * Only keys the LoadStateManager callbacks; the request carries no rubric filter.
     */
    private Long rubricId;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetch();
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((Void) result);
    }

    public InfographicsLoadTask(Long rubricId, boolean skipFromDate, long toDate, long fromDate) {
        this.rubricId = rubricId;
        this.skipFromDate = skipFromDate;
        // Integer division by 1000 truncates, so 1999 becomes 1, before buildDateQuery uses the
        // values.
        this.toDate = toDate / 1000L;
        this.fromDate = fromDate / 1000L;
    }

    @Override
    protected void onPreExecute() {
        // The end callback in onResult takes the same branch, so each start gets its matching end.
        if (skipFromDate) {
            LoadStateManager.infographics.onRefreshStart(rubricId);
        } else {
            LoadStateManager.infographics.onLoadMoreStart(rubricId);
        }
    }

    private Void fetch() {
        try {
            StringBuilder baseUrlBuilder = new StringBuilder(ServerConfig.getConfig().infographicsUrl);
            int pageSize = SettingsManager.getInstance().getItemsPerPage();
            baseUrlBuilder.append("&count=").append(pageSize);
            String url = baseUrlBuilder.append(buildDateQuery()).toString();
            String jsonString = HttpUtils.loadContent(url, null, skipFromDate);
            RateFormatter.prepare();
            JSONArray jsonArray = RateFormatter.toJsonArray(jsonString);
            ArrayList<Infographic> infographics = MailNewsJsonParser
                    .getInstance()
                    .parseInfographics(jsonArray);
            if (skipFromDate) {
                DatabaseManager.getInstanceDatabaseManager().addInfographics(infographics);
            } else {
                DatabaseManager.getInstanceDatabaseManager().addInfographics(infographics);
                // Only load-more can end paging: with 20 items per page, a response of 7 sets 3
                // and returns early, while a refresh with 7 items gives 0.
                if (infographics.size() < pageSize) {
                    resultCode = 3;
                    return null;
                }
            }
            resultCode = 0;
        } catch (Error error) {
            // HTTP_CONNECT gives 2 and ETAG gives 4; any other Error, and any other exception,
            // gives 1.
            if (error.getType() == Type.HTTP_CONNECT) {
                resultCode = 2;
            } else if (error.getType() == Type.ETAG) {
                resultCode = 4;
            } else {
                resultCode = 1;
            }
        } catch (Exception e) {
            resultCode = 1;
        }
        return null;
    }

    @Override
    protected void onResult(Void result) {
        // The network is flagged unreachable even for a cancelled task, but after cancellation no
        // end callback is sent.
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            if (skipFromDate) {
                LoadStateManager.infographics.onRefreshEnd(rubricId, resultCode);
            } else {
                LoadStateManager.infographics.onLoadMoreEnd(rubricId, resultCode);
            }
        }
    }
}
