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
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.network.NetworkProcessor.BaseRequest;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.util.CommentsTask;

/**
 * Loads the article's comments, merges in local cached ones and posts FROM_COMMENT_LOADER with the
 * status as arg1 and the server total as arg2.
 */
public class CommentsLoader extends CommentsTask {

	private ArticleFragmentBase articleFragment;
	
	public CommentsLoader(ArticleFragmentBase articleFragment)
    {
    	super();
    	this.articleFragment = articleFragment;
    }

	@Override
	protected Void doInBackground(Void... params) {
		return loadComments(params);
	}

	protected Void loadComments(Void... params) {
		// Stays 0 unless the request completes or comments are disabled.
		int resultStatus = 0;
		List<CommentsBean> cachedComments = null;
		// A failed cache read leaves null, and the merge below is skipped.
		try {
			cachedComments = DatabaseManagerBase.getInstance().getCommentsDao().queryForAll();
		}
		catch (Throwable th) {}
    	List<CommentsBean> serverComments = null;
    	int total = 0;
        try{
            if (articleFragment.getGenericNewsBean().isComments()) {
                // Asks for count 1; the full total is read separately from items_total.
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
                	// Iterates backward so remove(i) does not shift entries not yet visited.
                	for (int i = cachedComments.size() - 1; i >= 0; i--) {
                		// contains relies on CommentsBean equality.
                		if (cachedComments.get(i).getNewsId() != articleFragment.getGenericNewsBean().getNewsId() || serverComments.contains(cachedComments.get(i))) {
                			cachedComments.remove(i);
                		}
                	}
                }
                serverComments.addAll(cachedComments);
                // After sorting, the first element is the one sent to the handler.
                Collections.sort(serverComments, CommentsBean.TIME_COMPARATOR);
                // The count includes the local comments merged in above.
                articleFragment.getGenericNewsBean().setCountComments(serverComments.size());
                resultStatus = 1;
            } else {
                // Comments disabled still counts as success, with total 0 and no bean.
                resultStatus = 1;
            }
        }catch (Throwable th) {
            th.printStackTrace();
        }
		CommentsBean rubricatorBean = null;
		if ((serverComments != null) && (serverComments.size() > 0)) {
			rubricatorBean = serverComments.get(0);
		}
        if ((articleFragment != null) && (articleFragment.getHandler() != null)) {
            articleFragment.getHandler().sendMessage(
                    articleFragment.getHandler()
                            .obtainMessage(
                                    ArticleBase.Whats.FROM_COMMENT_LOADER.getValue(),
                                    resultStatus,
                                    total, new Object[]{articleFragment, rubricatorBean}));
        }
        else {
            // With no fragment or handler there is nobody to notify, so the task cancels itself
            // and onCancelled drops the reference.
            this.cancel(true);
        }
        return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Drops the fragment so a finished task holds no reference to it.
		articleFragment = null;
	}
	
	@Override
    protected void onCancelled(Void result) {
            super.onCancelled(result);
            articleFragment = null;
    }
    
    @Override
    protected void onCancelled() {
            super.onCancelled();
            articleFragment = null;
    }
}
