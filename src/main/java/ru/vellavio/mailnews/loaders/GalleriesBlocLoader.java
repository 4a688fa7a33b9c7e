/*
 * Loads one page of gallery blocks for a rubric between two dates, stores them in the database and
 * reports through the GALLERIES refresh helper keyed by rubric id. onPreExecute captures the
 * helper as a refresher or a loader depending on the refresh flag. doInBackground builds the
 * request and sets resultCode, and onPostExecute releases the same role unless the task was
 * cancelled. A rubric id of 0 leaves the rubric filter off the request.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class GalleriesBlocLoader extends AsyncTask<Void, Void, Void> {

    private Long rubricId;
    private boolean refresh;
    private long toDateUNIX;
    private long fromDateUNIX;

    /**
     * 0 on success, 1 on failure, 2 on an HTTP_CONNECT error, 3 when a page load returns fewer
     * items than requested.
     */
    private int resultCode = 0;

    public GalleriesBlocLoader(Long rubricId, boolean refresh, long toDate, long fromDate) {
        this.rubricId = rubricId;
        this.refresh = refresh;
        // Both bounds are converted from milliseconds to whole seconds by integer division, so
        // 5999 becomes 5.
        this.toDateUNIX = toDate / 1000;
        this.fromDateUNIX = fromDate / 1000;
    }

    @Override
    protected void onPreExecute() {
        if (refresh) {
            RefreshLoadHelper.GALLERIES.captureByRefresher(rubricId);
        } else {
            RefreshLoadHelper.GALLERIES.captureByLoader(rubricId);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getGalleries"));

            int loadingCount = PrefManager.INSTANCE.getLoadingCount();
            requestUrl.append("&count=").append(loadingCount);
            // The Long is unboxed here, so a null rubric id throws, and the catch below turns that
            // into resultCode 1.
            if (rubricId != 0)
                requestUrl.append("&rubric_id=").append(rubricId);
            requestUrl.append("&to_date=").append(toDateUNIX);
            requestUrl.append("&from_date=").append(fromDateUNIX);

            String content = HttpUtils.getContent(requestUrl.toString(), this);
            JSONArray jsonGalleries = Converters.toJSONArrayResult(content);

            ArrayList<GalleriesBloc> result = JSONParser.getGalleriesBloc(jsonGalleries);

            // Both branches store the result; only a page load checks for a short page.
            if (refresh) {
                DatabaseManager.INSTANCE.addGalleriesBloc(result);
            } else {
                DatabaseManager.INSTANCE.addGalleriesBloc(result);
                // With a loading count of 20, a page load returning 12 items gives 3, and one
                // returning 20 items gives 0.
                if (result.size() < loadingCount) {
                    resultCode = 3;
                    return null;
                }
            }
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
        // The unreachable flag is set before the cancellation check, so cancelled tasks still mark
        // the network unreachable.
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }
        if (!isCancelled()) {
            if (refresh) {
                RefreshLoadHelper.GALLERIES.releaseByRefresher(rubricId, resultCode);
            } else {
                RefreshLoadHelper.GALLERIES.releaseByLoader(rubricId, resultCode);
            }
        }
    }
}
