/*
 * Fetches informer data (weather, jam-up and currencies) from the server, parses it with
 * JSONParser and stores it through DatabaseManager, and posts news comments. Each loading method
 * takes the calling AsyncTask and passes it on to HttpUtils for the request. Loading methods throw
 * their failures to the caller, while sendComment returns an Error value instead. cityChanged
 * resets stored news and possibly informer data, refreshes widgets and push settings, and then
 * notifies the given handler.
 */
package ru.vellavio.mailnews.loaders;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.mailnews.NewsAlarm;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.widget.WidgetSettings;

/**
 * Типовые загрузчики, которые используются в разных загрузчиках.
 */
public class SharedLoaders {

	/**
	 * Sent by cityChanged on every call, including calls where a step inside it threw.
	 */
	public static final int MSG_CITY_CHANGED = 1000000;

	public static void loadWeatherAndJamUp(AsyncTask<? extends Object, ? extends Object, ? extends Object> parentThread) throws Error, Exception {
		// A geoId of -1 selects the branch that sends no geo_id parameter.
		loadWeatherAndJamUp(parentThread, -1);
	}

	public static void loadWeatherAndJamUp(AsyncTask<? extends Object, ? extends Object, ? extends Object> parentThread, long geoId) throws Error, Exception {
		StringBuilder url = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/getInformer1"));
		String htmlString;
		// Any negative geoId uses the plain request; otherwise the id goes in as an extra query
		// fragment, so geoId 213 adds "&geo_id=213".
		if (geoId < 0) {
			htmlString = HttpUtils.getContent(url.toString(), parentThread, true);
		} else {
			htmlString = HttpUtils.getContent(url.toString(), parentThread, false, true, null, "&geo_id=" + geoId);
		}

		// Jam-up and weather are both read from this one parsed object, so one request serves
		// both.
		JSONObject json = Converters.toJSONObjectResult(htmlString);


		/////////////отдельная обработка для загрузки джемапа, что бы при сбое не помешать погоду показать
		try {
			JamUp jamUp = JSONParser.getJamUp(json);
			DatabaseManager.INSTANCE.addJamUp(jamUp);
		} catch(Throwable t) {
		}
		/////////////////////////////////////////////////////////////////////////////////////////////

		ArrayList<Weather> arrayWeather = JSONParser.getWeather(json);
		// Unlike the jam-up step above, a failure while parsing or saving weather propagates to
		// the caller.
		DatabaseManager.INSTANCE.addWeather(arrayWeather);

	}

	/**
	 * When checkCurrency is true, stored informer data is also cleared and currencies for the new
	 * region are fetched; otherwise only the news is cleared.
	 */
	public static void cityChanged(Context context, Handler handler, boolean checkCurrency) {
		try {
			DatabaseManager.INSTANCE.clearNews();
			if (checkCurrency) {
				DatabaseManager.INSTANCE.clearInformer();
			}
			// The flag is stored whether it is true or false.
			PrefManager.INSTANCE.setCurrenciesOnCityChange(checkCurrency);
			WidgetSettings.refreshWidgets(context);
			NewsAlarm.sendPushSettingsNow(context);
			if (checkCurrency) { //грузим валюты для нового региона
				// CurrencyLoader runs asynchronously, so the handler message below can arrive
				// before currencies are loaded.
				new CurrencyLoader().execute();
			}
		} catch (Throwable t) {
			//ошибка не критична
		}
		// Kept outside the try so the handler is notified even when any step above failed.
		handler.sendEmptyMessage(MSG_CITY_CHANGED);
	}

	public static void loadCurrency(AsyncTask<? extends Object, ? extends Object, ? extends Object> parentThread) throws Error, Exception {
		StringBuilder url = new StringBuilder(URLManager.getUrl("http://api.example/news/v1/getInformer2"));
		String htmlString = HttpUtils.getContent(url.toString(), parentThread, true);
		// The currency response is read as an array, unlike the weather response, which is read as
		// an object.
		JSONArray jsonCurrency = Converters.toJSONArrayResult(htmlString);
		ArrayList<Currency> arrayCurrency = JSONParser.getCurrency(jsonCurrency);
		DatabaseManager.INSTANCE.addCurrency(arrayCurrency);
	}

	/**
	 * Never throws for handled failures: it returns SUCCESS, NEED_AUTH, RESPONSE with the server
	 * code, the Error thrown by a helper, or OTHER.
	 */
	public static Error sendComment(AsyncTask<? extends Object, ? extends Object, ? extends Object> parentThread, long newsId, String commentText, CommentsBean comOther) {
		try
		{

			String postUrl = URLManager.getUrl("http://api.example/news/v1/postComment");
			StringBuilder content = new StringBuilder();
			content.append("news_id=").append(newsId);
			if(comOther != null){
				content.append("&reply_id=").append(comOther.getId());
			}
			// The single-argument URLEncoder.encode uses the platform default charset.
			content.append("&comment_text=").append(URLEncoder.encode(commentText));

			String response = HttpUtils.getContent(postUrl, parentThread, content.toString());
			JSONObject json = new JSONObject(response);
			if(json.has("result")){
				return new Error(Error.Type.SUCCESS, null);
			}else{
				// A missing "error" object throws JSONException, which ends in OTHER; a missing or
				// non-numeric code gives -1 and also falls through to OTHER.
				int code = json.getJSONObject("error").optInt("code", -1);
				if(code != -1){
					// Code 499 maps to NEED_AUTH; any other code, for example 500, maps to
					// RESPONSE with that code kept on the Error.
					Error err = new Error(code == 499? Error.Type.NEED_AUTH : Error.Type.RESPONSE, null);
					err.setCode(code);
					return err;
				}
			}
		}catch (Error er)
		{
			// Errors raised by URLManager or HttpUtils are returned unchanged, keeping their type.
			return er;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached for a generic exception or for an error object without a usable code.
		return new Error(Error.Type.OTHER, null);
	}
}
