/*
 * AsyncTask that loads the news of one story between two dates, together with the story's own
 * block, and stores both through DatabaseManager. onPreExecute captures the STORY_MAIN slot for
 * the story id, doInBackground fills resultCode, and onPostExecute releases that slot with the
 * code unless the task was cancelled. Codes follow the same scheme as the story-block loader: 0
 * for success, 1 for a general failure, 2 for a connection error and 3 for a short page.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;

public class StoryMainLoader extends AsyncTask<Void, Void, Void>
{

	/**
	 * Sent as the id parameter and used as the key for capture, release and saving the news.
	 */
	private Long storyId;
	private boolean refresh;
	private long toDateUNIX;
	private long fromDateUNIX;
	private int resultCode = 0;

	public StoryMainLoader(Long storyId, boolean refresh, long toDateUNIX, long fromDateUNIX)
	{
		this.storyId = storyId;
		this.refresh = refresh;
		// Dates arrive in milliseconds and are sent in seconds.
		this.toDateUNIX = toDateUNIX / 1000L;
		this.fromDateUNIX = fromDateUNIX / 1000L;
	}

	@Override
	protected void onPreExecute() {
		if (refresh) {
			RefreshLoadHelper.STORY_MAIN.captureByRefresher(storyId);
		} else {
			RefreshLoadHelper.STORY_MAIN.captureByLoader(storyId);
		}
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			StringBuilder url = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/getStoryNews"));
			url.append("&id=").append(storyId);
			url.append("&to_date=").append(toDateUNIX);
			url.append("&from_date=").append(fromDateUNIX);
			int count = PrefManager.INSTANCE.getLoadingCount();
			url.append("&count=").append(count);

			String htmlString = HttpUtils.getContent(url.toString(), this);
			JSONArray jsonStoryMain;
			JSONObject jsonStoryBloc;

			try
			{
				// The response is parsed here rather than through Converters because it needs both
				// "result" and "item"; an "error" key gives a RESPONSE Error, and malformed JSON
				// gives CONVERTER_JSON, so both end as code 1.
				JSONObject objResult = new JSONObject(htmlString);
				if (objResult.has("error"))
				{
					throw new Error(Error.Type.RESPONSE, null);
				}
				jsonStoryMain = objResult.getJSONArray("result");
				jsonStoryBloc = objResult.getJSONObject("item");
			}
			catch (JSONException e)
			{
				throw new Error(Error.Type.CONVERTER_JSON, e);
			}

			// Преобразуем историю и сохраняем
			StoryBloc story = JSONParser.getStoryBloc(jsonStoryBloc, System.currentTimeMillis());
			DatabaseManager.INSTANCE.addStoryBloc(Arrays.asList(story));
			// Преобразуем новости
			ArrayList<NewsBloc> arrayStoryMain = JSONParser.getNewsStory(jsonStoryMain);
			if (refresh) {
				DatabaseManager.INSTANCE.addStoryMain(arrayStoryMain, storyId);
			} else {
				DatabaseManager.INSTANCE.addStoryMain(arrayStoryMain, storyId);
				// Paging loads that return fewer items than count, for example 7 of 20, still save
				// them but report code 3.
				if (arrayStoryMain.size() < count) {
					resultCode = 3;
					return null;
				}
			}
			resultCode = 0;
		}
		catch (Error e)
		{
			// HTTP_CONNECT alone maps to 2; every other Error type maps to 1.
			if (e.getType() == Error.Type.HTTP_CONNECT) {
				resultCode = 2;
			} else {
				resultCode = 1;
			}
		}
		catch (Exception e)
		{
			resultCode = 1;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		if (resultCode == 2) {
			NetworkReachableChecker.INSTANCE.setUnreachable();
		}
		// Cancelled tasks skip the release, although an unreachable network is still recorded
		// above.
		if (!isCancelled()) {
			if (refresh) {
				RefreshLoadHelper.STORY_MAIN.releaseByRefresher(storyId, resultCode);
			} else {
				RefreshLoadHelper.STORY_MAIN.releaseByLoader(storyId, resultCode);
			}
		}
	}
}
