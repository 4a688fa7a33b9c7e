/*
 * AsyncTask that loads one page of story blocks, optionally limited to a rubric, between two
 * dates, and saves them through DatabaseManager. onPreExecute captures the STORY_BLOC slot for the
 * rubric as refresher or loader, doInBackground sets resultCode, and onPostExecute releases the
 * same slot with that code unless the task was cancelled.
 */
package ru.vellavio.mailnews.loaders;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;

import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.mailnews.St;

public class StoryBlocLoader extends AsyncTask<Void, Void, Void>
{

	/**
	 * Also the key for capture and release; 0 means no rubric filter is added to the request.
	 */
	private Long rubricId;
	private boolean refresh;
	private long toDateUNIX;
	private long fromDateUNIX;
	/**
	 * 0 means success, 1 any other failure, 2 an HTTP_CONNECT error, and 3 a non-refresh load that
	 * returned fewer items than requested.
	 */
	private int resultCode = 0;

	public StoryBlocLoader(Long rubricId, boolean refresh, long toDateUNIX, long fromDateUNIX)
	{
		this.rubricId = rubricId;
		this.refresh = refresh;
		// Milliseconds become whole seconds by truncation, for example 90500 gives 90.
		this.toDateUNIX = toDateUNIX / 1000L;
		this.fromDateUNIX = fromDateUNIX / 1000L;
	}

	@Override
	protected void onPreExecute() {
		if (refresh) {
			RefreshLoadHelper.STORY_BLOC.captureByRefresher(rubricId);
		} else {
			RefreshLoadHelper.STORY_BLOC.captureByLoader(rubricId);
		}
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			StringBuilder url = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/getStories"));
			// Used both as the page size in the request and as the threshold that decides code 3
			// below.
			int count = PrefManager.INSTANCE.getLoadingCount();
			url.append("&count=").append(count);
			if (rubricId != 0) {
				url.append("&rubric_id=").append(rubricId);
			}
			url.append("&to_date=").append(toDateUNIX);
			url.append("&from_date=").append(fromDateUNIX);
			St.LogTime lt = new St.LogTime("LoadStory");
			String htmlString = HttpUtils.getContent(url.toString(), this);
			lt.log("story loaded");
			JSONArray jsonStoryBloc = Converters.toJSONArrayResult(htmlString);
			lt.log("story get array");
			ArrayList<StoryBloc> arrayStoryBloc = JSONParser.getStoryBloc(jsonStoryBloc);
			lt.log("story parsed");
			if (refresh) {
				DatabaseManager.INSTANCE.addStoryBloc(arrayStoryBloc);
			} else {

				DatabaseManager.INSTANCE.addStoryBloc(arrayStoryBloc);
				// Only paging loads check this: with count 20 and 15 blocks returned, the blocks
				// are still saved but the code becomes 3.
				if (arrayStoryBloc.size() < count) {
					resultCode = 3;
					return null;
				}
			}
			lt.log("story saved");
			resultCode = 0;
		}
		catch (Error e)
		{
			// Connection failures get their own code so onPostExecute can mark the network
			// unreachable.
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
			// Done before the cancellation check, so it happens even for a cancelled task.
			NetworkReachableChecker.INSTANCE.setUnreachable();
		}
		// A cancelled task never releases the slot it captured in onPreExecute.
		if (!isCancelled()) {
			if (refresh) {
				RefreshLoadHelper.STORY_BLOC.releaseByRefresher(rubricId, resultCode);
			} else {
				RefreshLoadHelper.STORY_BLOC.releaseByLoader(rubricId, resultCode);
			}
		}
	}
}
