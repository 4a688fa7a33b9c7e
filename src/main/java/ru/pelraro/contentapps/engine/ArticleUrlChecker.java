/*
 * Asks a URL-check endpoint whether a link points to app content, sending the link as the "url"
 * query parameter through RequestExecutor and parsing the JSON response body it returns. The "id"
 * and "type" from the reply are stored on the instance, so getArticleId and getUrlType hold
 * meaningful values only after checkUrl has run; onResult does nothing.
 */
package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.interfaces.UrlChecker;
import ru.pelraro.contentapps.engine.managers.UrlBuilder;
import ru.pelraro.contentapps.engine.network.RequestExecutor;

public class ArticleUrlChecker implements UrlChecker {
	private long articleId = 0;
	private UrlType urlType = UrlType.EXTERNAL;

	public boolean checkUrl(String url, Context context) {

		try {
			// The link is passed as a query value instead of being appended to the path, so the
			// link's own query string becomes part of one parameter.
			Uri uri = UrlBuilder.buildUri(UrlBuilder.getUrlCheckBase(), UrlBuilder.toQuery(new String[]{"url", url}));
			RequestExecutor.Request r = new RequestExecutor.Request(new ETagBean()) {
				@Override
				public String getUrl() {
					return uri.toString();
				}
			};
			String result = RequestExecutor.getInstance().execute(r);
			JSONObject jo = new JSONObject(result);
			// A reply without "id" yields -1, so checkUrl returns false and urlType keeps whatever
			// value it had before; any exception, such as a network failure or malformed JSON,
			// also returns false.
			articleId = jo.optLong("id", -1);
			if (articleId >= 0) {
				urlType = UrlType.formApiType(jo.optString("type", ""));
				return true;
			}
			return false;
		} catch (Throwable e) {
			return false;
		}
	}

	public static enum UrlType {
		EXTERNAL,
		NEWS_ID,
		RUBRIC_ID,
		MAIN_PAGE,
		VIDEO_ID,
		STORY_ID,
		GALLERY_ID,
		INFOGRAPHICS_ID;

		/**
		 * Matching is exact and case-sensitive: "News" gives NEWS_ID, but "news", an empty string,
		 * null or any unknown type gives EXTERNAL.
		 */
		public static UrlType formApiType(String apiType) {

			if (TextUtils.isEmpty(apiType)) {
				return EXTERNAL;
			} else if ("News".equals(apiType)) {
				return NEWS_ID;
			} else if ("Gallery".equals(apiType)) {
				return GALLERY_ID;
			} else if ("Infographics".equals(apiType)) {
				return INFOGRAPHICS_ID;
			} else if ("Story".equals(apiType)) {
				return STORY_ID;
			} else if ("Video".equals(apiType)) {
				return VIDEO_ID;
			} else if ("Rubric".equals(apiType)) {
				return RUBRIC_ID;
			} else if ("MainPage".equals(apiType)) {
				return MAIN_PAGE;
			} else {
				return EXTERNAL;
			}
		}
	}

	public long getArticleId() {
		return articleId;
	}

	public UrlType getUrlType() {
		return urlType;
	}

	@Override
	public void onResult(UrlChecker.Result result, Context context, String url) {
	}

}
