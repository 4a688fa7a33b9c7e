/*
 * Loads one page of story blocs in the background. It stores each bloc's stories and then the
 * blocs themselves, and reports refresh or load-more progress to LoadStateManager.stories under
 * rubricId. fetch writes its outcome into resultCode, which onResult reads after doInBackground
 * returns.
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
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.util.DateRangeTask;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

public final class StoryLoadTask extends DateRangeTask {

    // 0 - success, 1 - error, 2 - no network, 3 - no more data, 4 - not modified
    private int resultCode = 0;
    private Long rubricId;

    @Override
    protected Object doInBackground(Object[] params) {
        return fetch();
    }

    @Override
    protected void onPostExecute(Object result) {
        onResult((Void) result);
    }

    public StoryLoadTask(Long rubricId, boolean skipFromDate, long toDate, long fromDate) {
        this.rubricId = rubricId;
        this.skipFromDate = skipFromDate;
        // Integer division by 1000 truncates, so 2999 becomes 2, before buildDateQuery uses the
        // values.
        this.toDate = toDate / 1000L;
        this.fromDate = fromDate / 1000L;
    }

    @Override
    protected void onPreExecute() {
        if (skipFromDate) {
            LoadStateManager.stories.onRefreshStart(rubricId);
        } else {
            LoadStateManager.stories.onLoadMoreStart(rubricId);
        }
    }

    private Void fetch() {

        try {
            StringBuilder baseUrlBuilder = new StringBuilder(ServerConfig.getConfig().storiesUrl);
            int pageSize = SettingsManager.getInstance().getItemsPerPage();
            baseUrlBuilder.append("&count=").append(pageSize);
            // Unboxing makes a null rubricId throw here, which the generic catch turns into code
            // 1; rubric 0 leaves out the rubric_id parameter.
            if (rubricId.longValue() != 0L) {
                baseUrlBuilder.append("&rubric_id=").append(rubricId);
            }
            String url = baseUrlBuilder.append(buildDateQuery()).toString();
            String jsonString = HttpUtils.loadContent(url, null, skipFromDate);
            RateFormatter.prepare();
            JSONArray jsonArray = RateFormatter.toJsonArray(jsonString);
            ArrayList<StoryBloc> storyBlocs = MailNewsJsonParser
                    .getInstance()
                    .parseStoryBlocs(jsonArray);
            // Each bloc's stories are stored under the bloc id through DatabaseManagerBase before
            // the blocs themselves are added.
            for (int i = 0; i < storyBlocs.size(); i++) {
                DatabaseManagerBase.getInstance().addStoryMain(
                        storyBlocs.get(i).getStoryNews(), storyBlocs.get(i).getId());
            }
            DatabaseManager
                    .getInstanceDatabaseManager()
                    .addStoryBloc(storyBlocs);
            // Only load-more can end paging: with 20 items per page, 7 blocs give 3 there, while a
            // refresh with 7 blocs gives 0.
            if (!skipFromDate && storyBlocs.size() < pageSize) {
                resultCode = 3;
            } else {
                resultCode = 0;
            }
        } catch (Error error) {
            // HTTP_CONNECT maps to 2 and ETAG to 4; every other Error, and any other exception,
            // maps to 1.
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
        // Code 2 flags the network as unreachable even after cancellation. The end callbacks are
        // sent only when the task is not cancelled, and they match the start callback chosen in
        // onPreExecute.
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }
        if (!isCancelled()) {
            if (skipFromDate) {
                LoadStateManager.stories.onRefreshEnd(rubricId, resultCode);
            } else {
                LoadStateManager.stories.onLoadMoreEnd(rubricId, resultCode);
            }
        }
    }
}
