/*
 * Loads one page of videos in the background, using the base URL from
 * ServerConfig.getDebugConfig(). It stores them through DatabaseManager.addVideos and reports
 * refresh or load-more progress to LoadStateManager.videos under rubricId. fetch records its
 * outcome in resultCode, and onResult reads it after the background step.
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
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.util.DateRangeTask;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

public final class VideoLoadTask extends DateRangeTask {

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

    public VideoLoadTask(Long rubricId, boolean skipFromDate, long toDate, long fromDate) {
        this.rubricId = rubricId;
        this.skipFromDate = skipFromDate;
        // The dates are stored as passed, with no division by 1000, and buildDateQuery uses them
        // that way.
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    protected void onPreExecute() {
        if (skipFromDate) {
            LoadStateManager.videos.onRefreshStart(rubricId);
        } else {
            LoadStateManager.videos.onLoadMoreStart(rubricId);
        }
    }

    private Void fetch() {
        try {
            StringBuilder baseUrlBuilder = new StringBuilder(ServerConfig.getDebugConfig().videosUrl);
            int pageSize = SettingsManager.getInstance().getItemsPerPage();
            baseUrlBuilder.append("&count=").append(pageSize);
            // A null rubricId throws on unboxing and ends as code 1; rubric 0 sends no rubric_id
            // filter.
            if (rubricId.longValue() != 0L) {
                baseUrlBuilder.append("&rubric_id=").append(rubricId);
            }
            String url = baseUrlBuilder.append(buildDateQuery()).toString();
            String jsonString = HttpUtils.loadContent(url, null, skipFromDate);
            RateFormatter.prepare();
            JSONArray jsonArray = RateFormatter.toJsonArray(jsonString);
            ArrayList<VideoBean> videos = MailNewsJsonParser.getInstance().parseRelatedNews(jsonArray);

            // Both branches store the page, and only load-more treats fewer than pageSize videos
            // as the end. For example, with 20 per page, 7 videos return early with 3.
            if (skipFromDate) {
                DatabaseManager.getInstanceDatabaseManager().addVideos(videos);
            } else {
                DatabaseManager.getInstanceDatabaseManager().addVideos(videos);
                if (videos.size() < pageSize) {
                    resultCode = 3;
                    return null;
                }
            }
            resultCode = 0;
        } catch (Error error) {
            if (error.getType() == Type.HTTP_CONNECT) {
                resultCode = 2;
            } else if (error.getType() == Type.ETAG) {
                resultCode = 4;
            } else {
                resultCode = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultCode = 1;
        }
        return null;
    }

    @Override
    protected void onResult(Void result) {
        // The unreachable flag is set even for a cancelled task, while the end callbacks are
        // skipped in that case.
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        if (!isCancelled()) {
            if (skipFromDate) {
                LoadStateManager.videos.onRefreshEnd(rubricId, resultCode);
            } else {
                LoadStateManager.videos.onLoadMoreEnd(rubricId, resultCode);
            }
        }
    }
}
