/*
 * Loads one page of comments for a news item on a background task and reports the result to a list
 * fragment. The constructor fixes the query, and loadComments builds the request parameters and
 * fetches the response text. It stores that text as a Response row in the database and records the
 * row's id and a status. onResult then posts an UpdateEvent carrying the row id and the status
 * name, so the fragment gets a database reference rather than parsed comments. Cancellation, or
 * one delivered result, clears the fragment reference so nothing further is posted.
 */
package ru.pelraro.contentapps.engine.comments;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.busmodels.UpdateEvent;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.util.DateRangeTask;
import ru.pelraro.util.Error;

public class CommentsLoader extends DateRangeTask {
    private AbstractListFragment fragment;
    private Context context;

    private Long newsId;
    private boolean fromBegin;
    private boolean withAnswers;
    private boolean withChildren;
    private long dateSeconds;
    private long mode;
    private long commentId;
    private Error error;


    public CommentsLoader(Context context,
                          AbstractListFragment listener,
                          Long newsId,
                          boolean fromBegin, boolean withAnswers, boolean withChildren, long date, long mode) {

        this.newsId = newsId;
        this.fromBegin = fromBegin;
        // The server takes seconds: a date of 1500000 ms becomes 1500.
        dateSeconds = date / 1000;
        this.mode = mode;
        this.fragment = listener;
        this.context = context;
        this.withAnswers = withAnswers;
        this.withChildren = withChildren;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadComments();
    }

    protected Void loadComments(Void... params) {
        try {
            Map<String, String> bodyParams = new HashMap<String, String>();
            bodyParams.put("news_id", String.valueOf(newsId));

            // In mode 1 the date goes out as from_date, otherwise as to_date, and fromBegin
            // suppresses it in both cases. from_begin carries the mode value, which is 1 on this
            // branch.
            if (mode == 1) {
                if (fromBegin) {
                    bodyParams.put("from_begin", String.valueOf(mode));
                }
                if (dateSeconds != 0 && !fromBegin) {
                    bodyParams.put("from_date", String.valueOf(dateSeconds));
                }
            } else {
                if (dateSeconds != 0 && !fromBegin) {
                    bodyParams.put("to_date", String.valueOf(dateSeconds));
                }
            }
            // Page size comes from the shared settings, not from the caller.
            bodyParams.put("count", String.valueOf(SettingsManager.getInstance().getDefaultNewsCount()));

            final Uri uri = ServerConfig.buildUrl(ServerConfig.getCommentsUrl(), bodyParams);

            String commentsResponce = NetworkProcessor.getInstance().fetchString(new NetworkProcessor.BaseRequest(new ETagBean()) {
                @Override
                public String getUrl() {
                    return uri.toString();
                }

                @Override
                public boolean useEtag() {
                    // ETag reuse is enabled only for requests that start from the beginning; paged
                    // requests by date always fetch fresh.
                    return CommentsLoader.this.fromBegin;
                }
            });

            Response materialResponse = new Response();
            materialResponse.setContent(commentsResponce);
            // The raw text is persisted, and only the id of the stored row travels onward in the
            // event.
            DatabaseManagerBase.getInstance().addResponse(materialResponse);
            commentId = materialResponse.getId();

            error = Error.forType(Error.Type.SUCCESS);
        } catch (Error error) {
            this.error = error;
        } catch (Exception ex) {
            this.error = new Error(Error.Type.EMPTY_COMMENT_RESPONCE, ex);
        }

        return null;
    }

    @Override
    protected void onCancelled(Void result) {
        super.onCancelled(result);
        // Dropping the fragment makes onResult skip posting once the task is cancelled.
        fragment = null;

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment = null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onResult(result);
    }

    @Override
    protected void onResult(Void result) {
        if (fragment != null) {
            // skipFromDate is passed through from the DateRangeTask base. The fixed -1 ids leave
            // the range to the dates and the response row.
            fragment.postUpdate(UpdateEvent.builder()
                            .setWithChildren(withChildren)
                            .setFromId(-1)
                            .setToId(-1)
                            .setWithAnswers(withAnswers)
                            .setErrorType(error.getType().name())
                            .setSkipFromDate(skipFromDate)
                            .setResponseId(commentId)
                            .build()
            );
        }
        // Clearing after posting means a second onResult call posts nothing.
        fragment = null;
    }
}
