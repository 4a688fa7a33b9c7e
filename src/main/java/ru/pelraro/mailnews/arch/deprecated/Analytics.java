package ru.pelraro.mailnews.arch.deprecated;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older engine's analytics facade. The trackers it fed are not part of this build, so each
 * event goes to logcat under the tag "Analytics" as "name {param=value, ...}".
 */
public final class Analytics {

	private static final String TAG = "Analytics";

	private static boolean enabled = true;

	private Analytics() {
	}

	/** Set by the Application from its analytics_enabled flag; when off, events are dropped. */
	public static void setEnabled(boolean enabled) {
		Analytics.enabled = enabled;
	}

	public static void logEvent(Context context, String event) {
		logEvent(context, event, null);
	}

	public static void logEvent(Context context, String event, Map<String, String> params) {
		if (!enabled) return;
		Log.i(TAG, params == null || params.isEmpty() ? event : event + " " + params);
	}

	public static void sendAdLoadRequest(Context context) {
		logEvent(context, "ad_load_request");
	}

	/** Absent values are left out of the event. */
	public static void sendAdLoadResponse(Context context, String status, String mediation, String count) {
		Map<String, String> params = new LinkedHashMap<>();
		if (status != null) params.put("status", status);
		if (mediation != null) params.put("mediation", mediation);
		if (count != null) params.put("count", count);
		logEvent(context, "ad_load_response", params);
	}
	/** The event's params in the order of its keys; keys without a value are left out. */
	public static void logEvent(Context context, FlurryEvent event) {
		Map<String, String> params = new LinkedHashMap<>();
		if (event.getParams() != null && event.getKeys() != null) {
			for (String key : event.getKeys()) {
				String value = event.getParams().getString(key);
				if (value != null) params.put(key, value);
			}
		}
		logEvent(context, event.getName(), params);
	}

	/** A screen shown: "screen_resumed" with the activity's class name. */
	public static void trackActivityResumed(Activity activity) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("screen", activity.getClass().getSimpleName());
		logEvent(activity, "screen_resumed", params);
	}

	/** A tap on an article's comments: "comments_click" with where it was tapped. */
	public static void trackCommentsClick(Context context, String source) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("source", source);
		logEvent(context, "comments_click", params);
	}

	/** A tap on a drawer row: "sidebar_item" with the row's title. */
	public static void trackSideBarItem(Context context, String title) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("title", String.valueOf(title));
		logEvent(context, "sidebar_item", params);
	}

	/** Leaving an article for another screen from the drawer. */
	public static void trackArticleExit(Context context) {
		logEvent(context, "article_exit");
	}

	public static void trackDrawerOpened(Context context) {
		logEvent(context, "drawer_opened");
	}

	/** Called without a context, as logEvent needs none. */
	public static void trackDrawerClosed() {
		logEvent(null, "drawer_closed");
	}

	public static void trackLoadAll(Context context) {
		logEvent(context, "load_all");
	}

	public static void trackProgram(Context context) {
		logEvent(context, "program");
	}

	public static void trackNotifications(Context context) {
		logEvent(context, "notifications");
	}

	/** A tap on a currency of the drawer header. */
	public static void trackClick(Context context) {
		logEvent(context, "informer_click");
	}

	/** A tap on the weather of the drawer header. */
	public static void trackOpen(Context context) {
		logEvent(context, "informer_open");
	}

	/**
	 * A rubric page shown: "rubric_shown" with its name, the time the screen started at (-1: not
	 * its first page after start), whether a sub-rubric is picked and whether a drawer row is.
	 */
	public static void trackRubricShown(Context context, long startTime, String name, boolean subRubric, boolean drawerItem) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("rubric", String.valueOf(name));
		if (startTime > 0) params.put("start_time", String.valueOf(startTime));
		params.put("sub_rubric", String.valueOf(subRubric));
		params.put("drawer_item", String.valueOf(drawerItem));
		logEvent(context, "rubric_shown", params);
	}

	/** An article opened from a list: "news_open" with its position in the list, its section and the page. */
	public static void trackNewsOpen(Context context, int position, String section, String page) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("position", String.valueOf(position));
		params.put("section", String.valueOf(section));
		params.put("page", String.valueOf(page));
		logEvent(context, "news_open", params);
	}

	/** The all-hot-news screen opened: "hot_news_open" with where it was opened from. */
	public static void trackHotNewsOpen(Context context, String source) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("source", String.valueOf(source));
		logEvent(context, "hot_news_open", params);
	}

	/** An article opened from a widget: "widget_article_open" with the widget's type. */
	public static void trackWidgetOpen(Context context, String widgetType) {
		Map<String, String> params = new LinkedHashMap<>();
		if (widgetType != null) params.put("widget", widgetType);
		logEvent(context, "widget_article_open", params);
	}

	/** The app started from the widget's start action. */
	public static void trackApplicationStart(Context context) {
		logEvent(context, "application_start");
	}

	/** An article opened from a push notification. */
	public static void trackPushOpen(Context context) {
		logEvent(context, "push_article_open");
	}

	/** The weather page opened from a widget: "widget_weather_open" with the widget's type. */
	public static void onWeatherWidgetOpened(Context context, String widgetType) {
		Map<String, String> params = new LinkedHashMap<>();
		if (widgetType != null) params.put("widget", widgetType);
		logEvent(context, "widget_weather_open", params);
	}

	/** The currency page opened from a widget: "widget_currency_open" with the widget's type. */
	public static void onCurrencyWidgetOpened(Context context, String widgetType) {
		Map<String, String> params = new LinkedHashMap<>();
		if (widgetType != null) params.put("widget", widgetType);
		logEvent(context, "widget_currency_open", params);
	}

	/** A categorized event: "category" with its action and label. */
	public static void sendEvent(Context context, String category, String action, String label) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("action", String.valueOf(action));
		params.put("label", String.valueOf(label));
		logEvent(context, category, params);
	}

	/** A screen left (the gallery's onPause). */
	public static void pause() {
		logEvent(null, "screen_paused");
	}

	/** Another gallery chosen from the gallery's end-of-gallery choice. */
	public static void trackGalleryCategory(Context context) {
		logEvent(context, "gallery_category");
	}

	/** The settings' images switch: "images_switch" with on/off. */
	public static void trackImagesSwitch(Context context, boolean enabled) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("status", enabled ? "on" : "off");
		logEvent(context, "images_switch", params);
	}

	/** The settings' ads-off switch: "ads_switch" with on/off (on = ads turned off). */
	public static void trackAdsSwitch(Context context, boolean adsOff) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("status", adsOff ? "on" : "off");
		logEvent(context, "ads_switch", params);
	}

	/** Told by a news row when its image has been shown. */
	public interface AnalyticsListener {
		void onImageShown();
	}

	/**
	 * A screen shown (the search): "screen_shown" with its name, the time it started at, whether
	 * its content is filtered (a type filter other than the default) and whether a drawer row opened it.
	 */
	public static void trackScreen(Context context, long startTime, String name, boolean filtered, boolean drawerItem) {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("screen", String.valueOf(name));
		if (startTime > 0) params.put("start_time", String.valueOf(startTime));
		params.put("filtered", String.valueOf(filtered));
		params.put("drawer_item", String.valueOf(drawerItem));
		logEvent(context, "screen_shown", params);
	}
}
