/*
 * Loads an article's comments in the background in one of two modes, chosen by the constructor.
 * Fragment mode fetches from the server and merges in locally stored comments of the same article
 * that the server did not return. It sorts them by time and posts the status, the server total and
 * the first sorted comment to the fragment's handler. Page mode stores one page in the database
 * and signals the comment screen through StateNotifier. pageMode, set only by the second
 * constructor, picks the branch in onPreExecute, doInBackground and onPostExecute, and the time
 * bounds come from the inherited fromDate and toDate.
 */
package ru.pelraro.contentapps.engine.loaders;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.fragment.CommentFragment;
import ru.pelraro.contentapps.engine.fragment.PullRefreshFragment;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.StateNotifier;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.network.NetworkProcessor.BaseRequest;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.util.CommentsTask;

public class CommentsLoader extends CommentsTask {

	/**
	 * Set only by the first constructor, so it is null in page mode; it is cleared in
	 * onPostExecute and in both onCancelled overloads.
	 */
	private ArticleFragmentBase articleFragment;

	/** The comment screen's page load (the second constructor): its article, first page, order. */
	private boolean pageMode;
	private long pageArticleId;
	private boolean firstPage;
	private long pageSortOrder;
	/**
	 * Stays -1 until loadPage returns inside doInBackground; endPage then passes it to the screen.
	 */
	private int pageType = -1;
	
	public CommentsLoader(ArticleFragmentBase articleFragment)
    {
    	super();
    	this.articleFragment = articleFragment;
    }

	/**
	 * One page of an article's comments for the comment screen, stored where its list reads them:
	 * the first page, or the page after startTime (order 1: newer ones) or before it (order 0:
	 * older ones). While it runs, StateNotifier.ARTICLE is set under the comment topic; at its end
	 * the screen attached there is told (onSecondaryChanged for the first page, which the list
	 * re-reads whole, onPrimaryChanged for the next, which keeps the row shown): type 0 rows came,
	 * 3 the page was empty, -1 the load failed.
	 */
	public CommentsLoader(long articleId, boolean firstPage, long startTime, long sortOrder) {
		super();
		this.pageMode = true;
		this.pageArticleId = articleId;
		this.firstPage = firstPage;
		this.pageSortOrder = sortOrder;
		// For a later page, order 1 bounds the query from startTime through fromDate and any other
		// order bounds it up to startTime through toDate; for example, startTime 1500 with order 0
		// sets toDate to 1500.
		if (!firstPage && startTime > 0) {
			if (sortOrder == 1) {
				fromDate = startTime;
			} else {
				toDate = startTime;
			}
		}
		// Computed after fromDate may have been set, so a later order-1 page with a positive
		// startTime always gets false; otherwise it depends on the inherited fromDate.
		skipFromDate = fromDate <= 0;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (pageMode) {
			// Marks the comment topic busy before the background work starts; endPage clears it,
			// and fragment mode leaves StateNotifier untouched.
			StateNotifier.ARTICLE.set(CommentFragment.commentsTopicId, true);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (pageMode) {
			// The result is kept in pageType for onPostExecute, because the task's result type is
			// Void.
			pageType = loadPage();
			return null;
		}
		return loadComments(params);
	}

	/** The page's comments, stored; 0 some came, 3 none, -1 failed. */
	protected int loadPage() {
		try {
			final java.util.Map<String, String> query = buildParams();
			// These puts replace any entries with the same keys in the map from buildParams.
			query.put("news_id", String.valueOf(pageArticleId));
			query.put("count", String.valueOf(SettingsManager.getInstance().getCommentsPerPage()));
			query.put("sort", String.valueOf(pageSortOrder));
			// A toDate of zero or less is not sent, so the request then has no upper time bound.
			if (toDate <= 0) {
				query.remove("to_date");
			}
			final Uri uri = ServerConfig.buildUrl(ServerConfig.getCommentsUrl(), query);
			// Unlike the request in loadComments, this one does not override useEtag, so
			// BaseRequest's default applies.
			final String result = NetworkProcessor.getInstance().fetchString(new BaseRequest(new ETagBean()) {
				@Override
				public String getUrl() {
					return uri.toString();
				}
			});
			final JSONArray jsonArray = new JSONObject(result).getJSONArray("result");
			final List<CommentsBean> comments = ContentParser.getInstance().parseComments(jsonArray, pageArticleId);
			// A null or empty parse returns 3 before anything is written.
			if (comments == null || comments.isEmpty()) {
				return 3;
			}
			// Rows are written one at a time, so a failure part-way leaves the earlier rows stored
			// and returns -1.
			for (CommentsBean comment : comments) {
				DatabaseManagerBase.getInstance().getCommentsDao().createOrUpdate(comment);
			}
			return 0;
		} catch (Throwable th) {
			th.printStackTrace();
			return -1;
		}
	}

	private void endPage() {
		StateNotifier.ARTICLE.set(CommentFragment.commentsTopicId, false);
		// The viewer is looked up only now, so the screen attached at the end is the one told; a
		// viewer that is not a PullRefreshFragment, including null, gets no call.
		final Object viewer = StateNotifier.ARTICLE.getViewer(CommentFragment.commentsTopicId);
		if (viewer instanceof PullRefreshFragment) {
			if (firstPage) {
				((PullRefreshFragment) viewer).onSecondaryChanged(false, pageType);
			} else {
				((PullRefreshFragment) viewer).onPrimaryChanged(false, pageType);
			}
		}
	}

	/**
	 * Sends status 1 when comments are off for the article or when the fetch and merge succeed,
	 * and 0 when any step in the try throws; total stays 0 in both of those cases.
	 */
	protected Void loadComments(Void... params) {
		int resultStatus = 0;
		List<CommentsBean> cachedComments = null;
		try {
			// Reads every stored comment of every article, and the loop below filters them by
			// article; if the read fails the list stays null and nothing local is merged.
			cachedComments = DatabaseManagerBase.getInstance().getCommentsDao().queryForAll();
		}
		catch (Throwable th) {}
    	List<CommentsBean> serverComments = null;
    	int total = 0;
        try{
            if (articleFragment.getGenericNewsBean().isComments()) {
                // The request sends count 1; the full number comes from items_total, not from the
                // size of result.
                final Uri uri = ServerConfig.buildUrl(ServerConfig.getCommentsUrl(),ServerConfig.toMap("news_id",
                        String.valueOf(articleFragment.getGenericNewsBean().getNewsId()),"count",String.valueOf(1)));
                String result = NetworkProcessor.getInstance().fetchString(
                        new BaseRequest(new ETagBean()) {
                            @Override
                            public String getUrl() {
                                return uri.toString();
                            }
                            @Override
                            public boolean useEtag() {
                                return true;
                            }
                        });
                JSONObject json = new JSONObject(result);
                total = json.getInt("items_total");
                JSONArray jsonArray = json.getJSONArray("result");
                serverComments = ContentParser.getInstance().parseComments(jsonArray,
                        articleFragment.getGenericNewsBean().getNewsId());

                // keep only local comments of this article that the server does not return yet
                if (cachedComments != null && serverComments != null) {
                	// Iterates backwards so that remove(i) does not shift entries not yet visited;
                	// contains matches by CommentsBean.equals.
                	for (int i = cachedComments.size() - 1; i >= 0; i--) {
                		if (cachedComments.get(i).getNewsId() != articleFragment.getGenericNewsBean().getNewsId() || serverComments.contains(cachedComments.get(i))) {
                			cachedComments.remove(i);
                		}
                	}
                	// Local-only comments join the list before sorting, so they are placed by time
                	// among the server comments.
                	serverComments.addAll(cachedComments);
                }
                if (serverComments != null) {
                	Collections.sort(serverComments, CommentsBean.TIME_COMPARATOR);
                }
                // The count is the server total.
                articleFragment.getGenericNewsBean().setCountComments(total);
                resultStatus = 1;
            } else {
                // Comments turned off for the article still count as success, with total 0 and no
                // comment.
                resultStatus = 1;
            }
        }catch (Throwable th) {
            th.printStackTrace();
        }
		// The first comment after sorting, or null if none came; it travels in the message's obj
		// array next to the fragment.
		CommentsBean rubricatorBean = null;
		if ((serverComments != null) && (serverComments.size() > 0)) {
			rubricatorBean = serverComments.get(0);
		}
        // The message carries FROM_COMMENT_LOADER as what, the status as arg1, the total as arg2,
        // and the fragment with the first comment as obj.
        if ((articleFragment != null) && (articleFragment.getHandler() != null)) {
            articleFragment.getHandler().sendMessage(
                    articleFragment.getHandler()
                            .obtainMessage(
                                    ArticleBase.Whats.FROM_COMMENT_LOADER.getValue(),
                                    resultStatus,
                                    total, new Object[]{articleFragment, rubricatorBean}));
        }
        else {
            // With no fragment or handler nothing is posted and the task cancels itself, so
            // AsyncTask runs onCancelled instead of onPostExecute.
            this.cancel(true);
        }
        return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Cleared in both modes; in page mode the field was already null.
		articleFragment = null;
		if (pageMode) {
			endPage();
		}
	}
	
	@Override
    protected void onCancelled(Void result) {
            super.onCancelled(result);
            // A cancelled task drops the fragment here, because onPostExecute does not run.
            articleFragment = null;
    }
    
    @Override
    protected void onCancelled() {
            super.onCancelled();
            articleFragment = null;
    }
}
