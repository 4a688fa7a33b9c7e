package ru.pelraro.contentapps.engine.json;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.vellavio.mailnews.beans.Weather;

/**
 * The engine's news parser that an app's parser extends with its informer blocks (weather): the
 * app's parser sets itself as the shared {@link #instance} when its class is loaded.
 */
public abstract class NewsJsonParser extends JSONParserBase {

	/** The app's parser, set by the subclass's static initializer. */
	protected static NewsJsonParser instance;

	/** One city's weather from its JSON object. */
	public abstract Weather parseWeather(JSONObject parent) throws JSONException;

	/** The weather entries of an informer answer. */
	public abstract List<Weather> parseWeatherList(JSONObject response) throws JSONException;
}
