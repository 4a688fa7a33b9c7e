/*
 * Decides whether a link points to a news item by asking the server for its ID, or opens the link
 * in a standalone web view.
 */
package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.ctrl.StandAloneWebViewActivityBase;
import ru.pelraro.contentapps.engine.interfaces.UrlFilter;
import ru.pelraro.contentapps.engine.managers.UrlManager;
import ru.pelraro.webimage.WebFetcher;

public final class NewsUrlResolver implements UrlFilter {
	
	private long newsId = 0;

	@Override
	public final boolean isBlocked(String url) {
		try {
			StringBuilder sb = new StringBuilder(UrlManager.getInstance().newsIdByUrlUrl);
			sb.append("?url=").append(URLEncoder.encode(url, "UTF-8"));
			String id = WebFetcher.fetchString(sb.toString());
			Log.i("INFO_AUCH", id);
			newsId = new JSONObject(id).getLong("news_id");
			if (newsId > 0) {
				return true;
			}
		} catch (Throwable t) {
		}
		return false;
	}
	
	@Override
	public final boolean isBlocked(String url, Context context) {
		if (context == null) {
			return false;
		}
		StandAloneWebViewActivityBase.openUrl(context, url, true);
		return true;
	}
	
	public final long getNewsId() {
		return newsId;
	}
}
