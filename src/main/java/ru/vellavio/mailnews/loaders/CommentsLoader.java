/*
 * Fetches one page of comments for an article on a background thread, stores them in the database
 * and reports the outcome through the COMMENTS refresh helper. onPreExecute captures the helper
 * either as a refresher or as a loader. doInBackground builds the request, parses the JSON and
 * sets resultCode. onPostExecute releases the same role with that code unless the task was
 * cancelled, and a connection failure also marks the network unreachable.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragments.CommentFragment;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class CommentsLoader extends AsyncTask<Void, Void, Void> {

    private Long mArticleId;
    private boolean mRefresh;
    private long mToDate;

    /**
     * 0 on success, 1 on other failures, 2 on an HTTP_CONNECT error, 3 when a page load returned
     * at most one comment.
     */
    private int resultCode = 0;

    /**
     * The items_total value from the response; copied to CommentFragment.lastCommentsCount only
     * when resultCode is 0 or 3.
     */
    private int commentsCount;

    public CommentsLoader(Long articleId, boolean refresh, long toDate) {
        this.mArticleId = articleId;
        this.mRefresh = refresh;
        // Converts milliseconds to whole seconds by integer division, so 1234567 becomes 1234.
        this.mToDate = toDate / 1000;
    }

    @Override
    protected void onPreExecute() {
        if (mRefresh) {
            RefreshLoadHelper.COMMENTS.captureByRefresher(CommentFragment.FRAGMENT_ID);
        } else {
            RefreshLoadHelper.COMMENTS.captureByLoader(CommentFragment.FRAGMENT_ID);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            StringBuilder requestUrl = new StringBuilder(URLManager.getUrl("http://mobs.pelraro.ru/news/v1/getComments"));
            requestUrl.append("&news_id=").append(mArticleId);
            // A refresh omits to_date; only a page load bounds the request by it.
            if (!mRefresh) {
                requestUrl.append("&to_date=").append(mToDate);
            }

            int loadingCount = PrefManager.INSTANCE.getLoadingCount();
            requestUrl.append("&count=").append(loadingCount);

            String content = HttpUtils.getContent(requestUrl.toString(), this);
            JSONArray jsonComments = null;
            try {
                JSONObject input = new JSONObject(content);
                // A response with an error key becomes a RESPONSE error, which yields resultCode
                // 1.
                if (input.has("error")) {
                    throw new Error(Type.RESPONSE, null);
                }
                jsonComments = input.getJSONArray("result");
                commentsCount = input.getInt("items_total");
            } catch (JSONException e) {
                throw new Error(Type.CONVERTER_JSON, e);
            }

            List<CommentsBean> result = JSONParser.getComments(jsonComments);
            DatabaseManager.INSTANCE.addComments(result);

            // For example, a page load returning 1 comment yields 3, while a refresh returning 1
            // comment yields 0.
            if (!mRefresh && result.size() <= 1) {
                resultCode = 3;
            } else {
                resultCode = 0;
            }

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
        if (resultCode == 2) {
            NetworkReachableChecker.INSTANCE.setUnreachable();
        }

        // A cancelled task may still flag the network as unreachable above, but it never releases
        // the helper.
        if (!isCancelled()) {
            if (resultCode != 1 && resultCode != 2) {
                CommentFragment.lastCommentsCount = commentsCount;
            }
            if (mRefresh) {
                RefreshLoadHelper.COMMENTS.releaseByRefresher(CommentFragment.FRAGMENT_ID, resultCode);
            } else {
                RefreshLoadHelper.COMMENTS.releaseByLoader(CommentFragment.FRAGMENT_ID, resultCode);
            }
        }
    }
}
