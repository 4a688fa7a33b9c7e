/*
 * Turns server JSON into the app's weather, traffic (JamUp), currency and video beans, on top of
 * the engine's NewsJsonParser. A static initializer stores a MailNewsJsonParser in the inherited
 * instance field, and getInstance and getInstance2 cast it back. parseMainPage first reads the
 * optional informer block and saves its currency list and jam_up entry through DatabaseManager. It
 * then hands the whole object to the superclass for the news. Weather and jam-up dates are
 * multiplied by 1000 on the way in, and store dates are the parse time in milliseconds.
 */
package ru.vellavio.mailnews.parser;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.constants.Fields;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.utils.RateFormatter;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.json.NewsJsonParser;

public final class MailNewsJsonParser extends NewsJsonParser {

	static {
		// Runs when the class loads, which is what lets the cast in getInstance2 succeed.
		instance = new MailNewsJsonParser();
	}

	public static MailNewsJsonParser getInstance2() {
		return (MailNewsJsonParser) instance;
	}

	/**
	 * Expects the parent object that holds a jam_up key, not the jam_up object itself. Every field
	 * read here is required, so a missing one throws JSONException. The id is always 0.
	 */
	public static JamUp parseRelatedArticle(JSONObject jsonObject) throws JSONException {
		long currentTime = System.currentTimeMillis();
		JSONObject jam_up = jsonObject.getJSONObject("jam_up");
		JamUp jamup = new JamUp();
		jamup.setCity(jam_up.getString(Fields.GetJamUp.CITY));
		jamup.setComment(jam_up.getString(Fields.GetJamUp.COMMENT));
		jamup.setGrade(jam_up.getInt(Fields.GetJamUp.GRADE));
		jamup.setImage(jam_up.getString(Fields.GetJamUp.IMAGE));
		// Seconds to milliseconds, e.g. 1500000000 becomes 1500000000000.
		jamup.setPubDate(jam_up.getLong(Fields.GetJamUp.PUB_DATE) * 1000L);
		jamup.setTrend(jam_up.getDouble(Fields.GetJamUp.TREND));
		jamup.setId(0L);
		jamup.setStoreDate(currentTime);
		jamup.setUrl(jam_up.getString(Fields.GetJamUp.URL));

		String color = jam_up.getString(Fields.GetJamUp.COLOR);
		// Matching ignores case, so GREEN or Red also match. Any other text falls through to the
		// fixed ARGB color below.
		if ("green".equalsIgnoreCase(color)) {
			jamup.setColor(Color.GREEN);
		} else if ("red".equalsIgnoreCase(color)) {
			jamup.setColor(Color.RED);
		} else {
			jamup.setColor(0xFFC5AC00);
		}
		return jamup;
	}

	@Override
	public final Weather parseWeather(JSONObject parent) throws JSONException {
		Weather weather = new Weather();
		weather.setDegree(parent.getString("degree"));
		weather.setDescription(parent.getString("description"));
		weather.setImage(parent.getString("image"));
		weather.setLabel(parent.getString("label"));
		weather.setDate(parent.getLong("date") * 1000L);
		weather.setStoreDate(System.currentTimeMillis());
		weather.city = parent.getString("city");
		weather.setUrl(parent.getString("url"));
		int wind_speed = parent.getInt("wind_speed");
		int pressure = parent.getInt("pressure");
		String wind_dir = parent.getString("wind_dir");
		String sunset = parent.getString("sunset");
		String sunrise = parent.getString("sunrise");
		int humidity = parent.getInt("humidity");
		// Non-breaking spaces keep each number beside its unit. E.g. pressure 745 and humidity 80
		// start the text as 745 mmHg, 80%, followed by the wind, sunrise and sunset parts.
		StringBuilder sb = new StringBuilder();
		sb.append(pressure).append('\u00A0').append("mmHg, ");
		sb.append(humidity).append("%, ");
		sb.append("ветер\u00A0").append(wind_speed).append('\u00A0').append("м/с ").append(wind_dir).append(", ");
		sb.append("восход\u00A0").append(sunrise).append(", ");
		sb.append("заход\u00A0").append(sunset);
		weather.setDetail(sb.toString());

		// id is the numeric file name of the weather image, 0 if it can't be parsed
		int id = 0;
		try {
			// E.g. an image path ending in /23.png gives 23.png, then 23. A name that isn't a
			// number, or any other failure, leaves id at 0.
			String[] tmp = weather.getImage().split("/");
			id = Integer.valueOf(tmp[tmp.length - 1].split("[.]")[0]);
		} catch (Exception e) {
		}
		weather.setId(id);

		return weather;
	}

	@Override
	public final List<Weather> parseWeatherList(JSONObject response) throws JSONException {
		List<Weather> weatherList;
		JSONArray jw = response.optJSONArray("weather");
		if (jw != null) {
			int count = jw.length();
			weatherList = new ArrayList<Weather>(count);
			for (int i = 0; i < count; i++) {
				weatherList.add(parseWeather(jw.getJSONObject(i)));
			}
		} else {
			Weather weather = parseWeather(response.getJSONObject("weather"));
			weatherList = new ArrayList<>(1);
			weatherList.add(weather);
		}
		return weatherList;
	}


	/**
	 * Builds one Currency per element, all sharing one store date. A missing required key aborts
	 * the whole list.
	 */
	public static List<Currency> parseNewsBlocArray(JSONArray jsonArray) throws JSONException {
		long currentTime = System.currentTimeMillis();

		int size = jsonArray.length();
		List<Currency> currencyList = new ArrayList<Currency>(size);
		for (int i = 0; i < size; i++) {
			JSONObject currencyJson = jsonArray.getJSONObject(i);

			Currency currency = new Currency();
			// The sign defaults to INCR_PLUS when absent. Only INCR_MINUS changes the text, and
			// the minus is added only if the formatted rate lacks one, so it never doubles.
			String s = currencyJson.optString(Fields.GetCurrency.INCR_SIGN, Fields.GetCurrency.INCR_PLUS);
			String incr = RateFormatter.getInstance().formatRate(currencyJson.getDouble(Fields.GetCurrency.INCR));
			if (Fields.GetCurrency.INCR_MINUS.equals(s) && !incr.startsWith("-")) {
				incr = "-" + incr;
			}
			currency.setIncr(incr);
			currency.setRateToday(RateFormatter.getInstance().formatRate(currencyJson.getDouble(Fields.GetCurrency.TODAY_RATE)));
			currency.setRateTomorrow(RateFormatter.getInstance().formatRate(currencyJson.getDouble(Fields.GetCurrency.TOMORROW_RATE)));
			currency.setTitle(currencyJson.getString(Fields.GetCurrency.TITLE));
			currency.setCurrencyCode(currencyJson.getString(Fields.GetCurrency.CODE));
			// Codes longer than three characters get a slash after the third, e.g. USDRUB becomes
			// USD/RUB. Shorter codes stay as they are.
			if (!TextUtils.isEmpty(currency.getCurrencyCode()) && currency.getCurrencyCode().length() > 3) {
				currency.setCurrencyCode(new StringBuilder(currency.getCurrencyCode().substring(0, 3)).append("/")
						.append(currency.getCurrencyCode().substring(3)).toString());
			}

			currency.setImage(currencyJson.getString(Fields.GetCurrency.IMAGE));
			currency.setTomorrowTitle(currencyJson.getString(Fields.GetCurrency.TOMORROW_TITLE));
			currency.setStoreDate(currentTime);
			// The link key is optional, and optString gives an empty string when it is absent.
			currency.setUrl(currencyJson.optString("link"));

			currencyList.add(currency);
		}
		return currencyList;
	}

	/**
	 * Never throws. An element with an empty hls is skipped, and one missing any other required
	 * key is logged and skipped. The result holds only complete videos and is empty for an empty
	 * array.
	 */
	public static ArrayList<VideoBean> parseRelatedNews(JSONArray jsonArray) {
		ArrayList<VideoBean> videoList = new ArrayList<VideoBean>();
		VideoBean video = null;
		int i = 0;
		for (i = 0; i < jsonArray.length(); i++) {
			try {
				video = new VideoBean();
				video.setDescription(jsonArray.getJSONObject(i).getString("description"));
				video.setFlash(jsonArray.getJSONObject(i).getString("flash"));
				if (jsonArray.getJSONObject(i).getString("hls") != null && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("hls"))) {
					video.setHls(jsonArray.getJSONObject(i).getString("hls"));
				} else {
					video = null;
					continue;
				}
				video.setImageA(jsonArray.getJSONObject(i).getString("image_A"));
				video.setImageC(jsonArray.getJSONObject(i).getString("image_C"));
				video.setImageFull(jsonArray.getJSONObject(i).getString("image_full"));
				video.setSource(jsonArray.getJSONObject(i).getString("source"));
				video.setSourceUrl(jsonArray.getJSONObject(i).getString("sourceUrl"));
				video.setTitle(jsonArray.getJSONObject(i).getString("title"));
				video.setUrl(jsonArray.getJSONObject(i).getString("url"));
				video.setVideoDate(jsonArray.getJSONObject(i).getLong("date"));
				video.setVideoId(jsonArray.getJSONObject(i).getInt("id"));
				video.setVideoUrl(jsonArray.getJSONObject(i).optString("videoUrl"));
			} catch (JSONException e) {
				e.printStackTrace();
				continue;
			}
			videoList.add(video);
		}

		return videoList;
	}

	/**
	 * The informer step is best effort: any failure there, including a database error, is
	 * swallowed, so the superclass still parses and returns the news. Currency and jam-up data are
	 * stored only when their keys are present.
	 */
	@Override
	public final ArrayList<MainPageNews> parseMainPage(JSONObject jsonObject) throws JSONException {
		try {
			JSONObject informer = jsonObject.optJSONObject("informer");
			if (informer != null) {
				JSONArray currencies = informer.optJSONArray("currency");
				if (currencies != null) {
					List<Currency> currencyList = parseNewsBlocArray(currencies);
					DatabaseManager.getInstanceDatabaseManager().addCurrency(currencyList);
				}
				JSONObject jamup = informer.optJSONObject("jam_up");
				if (jamup != null) {
					// Passes informer, not jamup, because parseRelatedArticle looks up the jam_up
					// key itself.
					JamUp jam = parseRelatedArticle(informer);
					DatabaseManager.getInstanceDatabaseManager().addJamUp(jam);
				}
			}
		} catch (Throwable t) {
		}
		return super.parseMainPage(jsonObject);
	}

	/**
	 * Unlike parseRelatedNews, returns null when hls is empty and throws JSONException when
	 * another required key is missing, so callers must handle both.
	 */
	public static VideoBean parseVideo(JSONObject jsonObject) throws JSONException {
		VideoBean video = new VideoBean();
		video.setDescription(jsonObject.getString("description"));
		video.setFlash(jsonObject.getString("flash"));
		if (jsonObject.getString("hls") != null && !TextUtils.isEmpty(jsonObject.getString("hls"))) {
			video.setHls(jsonObject.getString("hls"));
		} else {
			video = null;
			return video;
		}
		video.setImageFull(jsonObject.getString("image_full"));
		video.setImageA(jsonObject.getString("image_A"));
		video.setImageC(jsonObject.getString("image_C"));
		video.setSource(jsonObject.getString("source"));
		video.setSourceUrl(jsonObject.getString("sourceUrl"));
		video.setTitle(jsonObject.getString("title"));
		video.setUrl(jsonObject.getString("url"));
		video.setVideoDate(jsonObject.getLong("date"));
		video.setVideoId(jsonObject.getInt("id"));
		video.setVideoUrl(jsonObject.optString("videoUrl"));

		return video;
	}

	/** The shared parser under the name the loaders and the gallery use ({@link #getInstance2()}). */
	public static MailNewsJsonParser getInstance() {
		return getInstance2();
	}
}
