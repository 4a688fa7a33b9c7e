/*
 * Static helpers for a news app: relative date formatting, choosing image URLs from content values
 * and beans, favourites and story-push lookups in the database, WebView setup, share and feedback
 * intents, store links, notification cancelling, ad placement lookup and widget file storage. The
 * date helpers share static state. initDates must run once with a context before
 * formatRelativeDate, formatTimestamp, formatValuesDate, formatDate or getTodayStartMillis,
 * because it loads the today and yesterday labels and creates nowCalendar, which those methods
 * overwrite on every call. Timestamps flow from formatValuesDate or formatDate into
 * formatTimestamp, which turns seconds into milliseconds, and then into formatRelativeDate.
 * isNewStory, setFavorite, configureWebView, openAppStorePage and addNewsAppSource catch every
 * Throwable and fall back to a default.
 */
package ru.pelraro.contentapps.engine.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.ownbanners.BannerSettings;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.ads.mediation.viewholders.AdViewServiceHolder;
import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.PackageUtils;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.PushBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.DataUpdater;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.UserInfo;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationBean;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.mailnews.arch.models.AdHolidayParcelable;
import ru.pelraro.mailnews.arch.models.ArticleTypeParcelable;
import ru.pelraro.mailnews.arch.models.CurrencyParcelable;
import ru.pelraro.mailnews.arch.utils.BitmapUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import ru.pelraro.util.AdPlacements;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase.PairLongString;

public class UtilsBase
{
	private static final Rect	emptyRect						= new Rect(0, 0, 0, 0);

	/**
	 * Starts false, and the shown methods only read it. isSamsungDevice returns it, and through
	 * that it picks the store scheme in openAppStorePage and the answer of isSamsungBuild.
	 */
	protected static boolean	samsungDevice					= false;

	/**
	 * Filled from string resources by initDates, then put in front of the time by
	 * formatRelativeDate for today's and yesterday's items.
	 */
	static String				todayLabel;
	static String				yesterdayLabel;

	/* Date calendars */
	static Calendar				nowCalendar;
	static Calendar				firstDateCalendar;
	private static Calendar		secondDateCalendar;

	/**
	 * Shared formatters with a fixed Russian locale. timeFormat gives 24-hour time without a
	 * leading zero on the hour, such as 9:05 or 21:40. The two date formats give day, full month
	 * name and year, and the second one adds the time.
	 */
	private static final SimpleDateFormat	timeFormat			= new SimpleDateFormat("H:mm", new Locale("ru", "RU"));
	private static final SimpleDateFormat	dateFormat			= new SimpleDateFormat("dd MMMM yyyy", new Locale("ru", "RU"));
	private static final SimpleDateFormat	dateTimeFormat		= new SimpleDateFormat("dd MMMM yyyy H:mm", new Locale("ru", "RU"));

	/**
	 * @return true if the Samsung Apps store is used.
	 */
	public static boolean isSamsungDevice()
	{
		return samsungDevice;
	}

	/** The app's crash report listener, as the start screen registers it with the crash manager. */
	public static class HockeyListener extends net.hockeyapp.android.c_2 {
	}

	/**
	 * Reads a string from the application's manifest meta-data. An unknown package gives "". So
	 * does a manifest with no meta-data at all, because metaData is then null and the
	 * NullPointerException is caught. A bundle that lacks the key gives null, not "".
	 */
	public static String getHockeyAppId(Context context)
	{
		try
		{
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle aBundle = ai.metaData;

			return aBundle.getString("net.hockeyapp.android.appIdentifier");
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
		catch (NullPointerException e)
		{
			return "";
		}
	}

	/**
	 * A story counts as new when no PushBean of type "story" with its id is stored. If the
	 * database lookup throws, the story is reported as not new.
	 */
	public static boolean isNewStory(PairLongString story)
	{
		PushBean pushBean = new PushBean();
		pushBean.setContentType("story");
		pushBean.setContentId(story.getId());
		try
		{
			return !DatabaseManagerBase.getInstance().containsPushBean(pushBean);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Builds one story PushBean per story: first the bean's story list, then the emergency story
	 * at the end. Duplicates are kept. A bean with neither gives an empty list, never null.
	 */
	public static ArrayList<PushBean> getPushBeansForStories(GenericNewsBean bean)
	{
		ArrayList<PushBean> array = new ArrayList<>();
		List<ArticleBean.RelatedStory> stories = new ArrayList<>();
		if (bean.getStories() != null)
		{
			stories.addAll(bean.getStories());
		}
		if (bean.getEmergencyStory() != null)
		{
			stories.add(bean.getEmergencyStory());
		}

		if (stories != null && !stories.isEmpty())
		{
			for (int i = 0; i < stories.size(); i++)
			{
				PushBean pushBean = new PushBean();
				pushBean.setContentType("story");
				pushBean.setContentId(stories.get(i).storyInfo.getId());
				array.add(pushBean);
			}
		}

		return array;
	}

	/**
	 * Resolves the theme's actionBarSize attribute and turns that dimension into pixels using the
	 * display metrics. Returns 0 when the theme doesn't define the attribute.
	 */
	public static int getActionBarSize(Context context)
	{
		TypedValue tv = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		{
			return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
		}

		return 0;
	}

	/**
	 * Changes timestamp from PHP to Android timestamp and formats date and time
	 * relatively. <br>
	 * If given time is less then 5*10<sup>9</sup>, it is assumed the
	 * time is in seconds (PHP timestamp). Than its converted to milliseconds
	 * (Android timestamp).<br>
	 * 
	 * See also
	 * {@link UtilsBase#formatRelativeDate(long)} to format
	 * date and time in milliseconds.
	 * 
	 * @param timestamp
	 *          Time in seconds or in milliseconds
	 * @return The formatted date and time relatively. If {@code timestamp}
	 *         argument is equal to 0, than {@code null} is returned.
	 */
	public static String formatTimestamp(long timestamp)
	{
		// Values below 5,000,000,000 are taken as seconds, so 1,500,000,000 becomes
		// 1,500,000,000,000 ms. A millisecond value under that limit (within about 58 days of the
		// epoch) is multiplied too. 0 stays 0 and gives null below.
		if (timestamp < 5000000000L)
		{
			timestamp *= 1000L; // convert PHP to Android timestamp
		}

		String formattedDate = null;
		if (timestamp != 0)
		{
			formattedDate = UtilsBase.formatRelativeDate(timestamp);
		}

		return formattedDate;
	}

	/**
	 * "date" is read as seconds and scaled here. "pubdate" is passed on as it is, so
	 * formatTimestamp scales it only when it is below the seconds limit. A "date" of 1,600,000,000
	 * becomes 1,600,000,000,000 ms, which is above the limit, so it is not multiplied twice. With
	 * neither key the timestamp stays 0 and the result is null.
	 */
	public static String formatValuesDate(ContentValues values)
	{
		long timestamp = 0;
		if (values.containsKey("date"))
		{
			timestamp = values.getAsLong("date") * 1000L;
		}
		else if (values.containsKey("pubdate"))
		{
			timestamp = values.getAsLong("pubdate");
		}
		return formatTimestamp(timestamp);
	}

	public static String getImageUrlForType(ContentValues values, int articleType)
	{
		// article types 3 and 7 use image A
		boolean useA = articleType == 3 || articleType == 7;
		String image = useA ? values.getAsString("image_A") : values.getAsString("image_C");

		// When the preferred image is empty or missing, image_full replaces it only if image_full
		// is non-empty. Otherwise the original value, null or "", is returned.
		if (TextUtils.isEmpty(image))
		{
			if (!TextUtils.isEmpty(values.getAsString("image_full")))
				image = values.getAsString("image_full");
		}

		return image;
	}

	/**
	 * Tries image C, then image A, then image full. The last one is returned without checking, so
	 * the result may be null or empty.
	 */
	public static String getFavBlocImageUrl(FavBloc favBloc)
	{
		if (favBloc.getImageC() != null && !favBloc.getImageC().isEmpty())
			return favBloc.getImageC();

		if (favBloc.getImageA() != null && !favBloc.getImageA().isEmpty())
			return favBloc.getImageA();

		return favBloc.getImageFull();
	}

	/**
	 * pubDate is taken as milliseconds and goes straight to formatRelativeDate, skipping the
	 * seconds check in formatTimestamp. A null bean, or a pubDate of 0 or less, gives null.
	 */
	public static CharSequence getRelatedNewsDateText(RelatedNews news)
	{
		long date = 0;
		if (news != null && news.getPubDate() > 0)
		{
			date = news.getPubDate();
		}
		return date != 0 ? formatRelativeDate(date) : null;
	}

	/**
	 * Layout 2 prefers image C and every other layout prefers image A. An empty choice falls back
	 * to image full, which is not checked. The bean must not be null.
	 */
	public static String getRelatedNewsImageUrl(int articleLayout, RelatedNews news)
	{
		boolean useA = articleLayout != 2;
		String url = useA ? news.getImageA() : news.getImageC();
		if (TextUtils.isEmpty(url))
		{
			url = news.getImageFull();
		}

		return url;
	}

	/**
	 * Tries the layout's key first (image_C for layout 2, image_A otherwise), then image_full,
	 * then image. Each later key is used only if it is present and the earlier pick is empty.
	 * Returns null when none of the keys exist.
	 */
	public static String getImageUrlFromValues(int articleLayout, ContentValues values)
	{
		boolean useA = articleLayout != 2;
		String key = useA ? "image_A" : "image_C";

		String image = null;

		if (values.containsKey(key))
		{
			image = values.getAsString(key);
		}

		if (TextUtils.isEmpty(image) && values.containsKey("image_full"))
		{
			image = values.getAsString("image_full");
		}

		if (TextUtils.isEmpty(image) && values.containsKey("image"))
		{
			image = values.getAsString("image");
		}

		return image;
	}

	public static long getTodayStartMillis()
	{
		// Needs initDates; resets the shared nowCalendar to the current time and then to the
		// midnight that starts today.
		nowCalendar.setTimeInMillis(System.currentTimeMillis());
		nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
		nowCalendar.set(Calendar.MINUTE, 0);
		nowCalendar.set(Calendar.SECOND, 0);
		nowCalendar.set(Calendar.MILLISECOND, 0);
		return nowCalendar.getTimeInMillis();
	}

	public static <E> boolean isCollectionEmpty(Collection<E> collection)
	{
		return collection == null || collection.isEmpty();
	}

	/** The height of the system status bar (the platform's status_bar_height); 0 when it names none. */
	public static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}

	/***
	 * @param context
	 * @param bean
	 * @param isAdd
	 *            true if add to favorites and false to remove
	 * @return true if operation is successful
	 */
	public static boolean setFavorite(Context context, GenericNewsBean bean, boolean isAdd)
	{
		// The analytics event is tracked only when adding, labelled text or video by article type.
		// If tracking, the database or the toast throws, the result stays false. A failure before
		// the toast means no toast is shown.
		boolean result = false;

		try
		{
			if (isAdd)
			{
				String type = isTextArticle(bean) ? "Новость" : "Видео";

				DataAdapter.trackEvent(context, "Избранное", type, "top");
				DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(bean));
			}
			else
			{
				DatabaseManagerBase.getInstance().deleteFavBloc(bean.getNewsId(), bean.getFavBlocType());
			}

			Context applicationContext = context.getApplicationContext();
			int message = isAdd ? AppResources.string.added_to_favorite : AppResources.string.deleted_from_favorite;
			Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();

			result = true;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

		return result;
	}

	/**
	 * True only for the TEXT article type. Every other type is labelled as video by setFavorite.
	 */
	private static boolean isTextArticle(GenericNewsBean bean)
	{
		return ArticleTypeParcelable.valueOf(bean.getArticleType()).equals(ArticleTypeParcelable.TEXT);
	}

	/**
	 * Configures the settings of the given WebView, optionally resetting its
	 * layout first.
	 */
	public static void configureWebView(AbstractRowForListView listRow, WebView webView, boolean resize)
	{
		// Any failure during configuration is swallowed. The WebView then keeps whatever settings
		// were applied before the exception.
		try
		{

			// Sets a 1 px height first and then wrap_content, invalidating after each. This way
			// the next layout measures the WebView from its content instead of keeping an earlier
			// height.
			if (resize)
			{
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
				FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

				webView.setLayoutParams(lp);
				webView.setPadding(0, 0, 0, 0);
				webView.invalidate();

				webView.setLayoutParams(lp2);
				webView.setPadding(0, 0, 0, 0);
				webView.invalidate();
			}

			webView.setWebChromeClient(new WebChromeClient());

			WebSettings ws = webView.getSettings();
			ws.setSupportZoom(false);
			ws.setBuiltInZoomControls(false);
			ws.setDatabaseEnabled(false);
			ws.setUseWideViewPort(false);
			ws.setDomStorageEnabled(true);

			// Appends a fixed token, after "; ", to the platform's default user agent string.
			String ua = ws.getUserAgentString();
			String fit = "rumailmailnews";
			ws.setUserAgentString(String.format(Locale.ENGLISH, "%s; %s", ua, fit));

			ws.setLoadsImagesAutomatically(true);

			ws.setJavaScriptCanOpenWindowsAutomatically(false);

			ws.setLoadWithOverviewMode(false);
			ws.setDisplayZoomControls(false);
			// allow mixed content for L
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

			// Network images load when either the global image setting or this row allows them.
			// They are blocked only when both are off.
			if (DisplaySettings.getInstance().isImagesLoadingEnabled() || listRow.isImagesEnabled())
				ws.setBlockNetworkImage(false);
			else
				ws.setBlockNetworkImage(true);

			ws.setJavaScriptEnabled(true);

			applyFontSize(webView);
		}
		catch (Throwable t)
		{
		}
	}

	/**
	 * Turns the font scale into a default font size: scale times 1.8, converted from px to dp,
	 * plus 16. With a scale of 10 and density 2, that is 18 / 2 + 16 = 25. The setting is written
	 * only when the value changes.
	 */
	public static void applyFontSize(WebView webView)
	{
		float scaledPx = DisplaySettings.getInstance().getFontScale(webView.getContext());
		float pixels = scaledPx * 1.8f;
		float density = webView.getContext().getResources().getDisplayMetrics().density;
		int dp = Math.round(pixels / density + 16f);

		if (dp != webView.getSettings().getDefaultFontSize())
		{
			webView.getSettings().setDefaultFontSize(dp);
		}
	}

	/**
	 * Must run before any date formatting. It creates nowCalendar, which formatRelativeDate and
	 * getTodayStartMillis use without a null check, and it loads the two labels. Calling it again
	 * replaces the calendars and reloads the labels.
	 */
	public static void initDates(Context ctx)
	{
		// setup date formatter
		todayLabel = ctx.getString(AppResources.string.today);
		yesterdayLabel = ctx.getString(AppResources.string.yesterday);

		// setup calendars
		UtilsBase.nowCalendar = Calendar.getInstance();

		// Builds fixed calendar days at midnight in their own instances, so the date formatting
		// that keeps rewriting nowCalendar cannot change them.
		UtilsBase.firstDateCalendar = Calendar.getInstance();
		firstDateCalendar.set(Calendar.YEAR, 2015);
		firstDateCalendar.set(Calendar.MONTH, 1);
		firstDateCalendar.set(Calendar.DAY_OF_MONTH, 14);
		firstDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
		firstDateCalendar.set(Calendar.MINUTE, 0);
		firstDateCalendar.set(Calendar.SECOND, 0);
		firstDateCalendar.set(Calendar.MILLISECOND, 0);

		UtilsBase.secondDateCalendar = Calendar.getInstance();
		secondDateCalendar.set(Calendar.YEAR, 2015);
		secondDateCalendar.set(Calendar.MONTH, 2);
		secondDateCalendar.set(Calendar.DAY_OF_MONTH, 8);
		secondDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
		secondDateCalendar.set(Calendar.MINUTE, 0);
		secondDateCalendar.set(Calendar.SECOND, 0);
		secondDateCalendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Formats date and time relatively. See
	 * {@link UtilsBase#formatTimestamp(long)} for the variant that accepts
	 * seconds.
	 * 
	 * @param time
	 *          Time in milliseconds
	 * @return String. Formatted date and time (relatively)
	 */
	public static String formatRelativeDate(long time)
	{
		String ret;

		// nowYear is read before the calendar is moved to midnight and before it is later reused
		// for the given time. The year comparison below is therefore against the current year.
		nowCalendar.setTimeInMillis(System.currentTimeMillis());
		int nowYear = nowCalendar.get(Calendar.YEAR);

		// Setting AM with HOUR 0 moves the calendar to today's midnight, the same instant that
		// getTodayStartMillis reaches through HOUR_OF_DAY.
		nowCalendar.set(Calendar.AM_PM, Calendar.AM);
		nowCalendar.set(Calendar.HOUR, 0);
		nowCalendar.set(Calendar.MINUTE, 0);
		nowCalendar.set(Calendar.SECOND, 0);
		nowCalendar.set(Calendar.MILLISECOND, 0);

		// Any time from midnight on, future times included, shows as today. For example, at 14:00
		// a time of 09:30 today gives the today label plus "9:30".
		if (time >= nowCalendar.getTimeInMillis()) // today
		{
			ret = todayLabel + " " + timeFormat.format(time);
		}
		else
		{
			// Stepping back one day gives yesterday's midnight. Times between that and today's
			// midnight get the yesterday label.
			nowCalendar.add(Calendar.DATE, -1);

			if (time >= nowCalendar.getTimeInMillis()) // yesterday
			{
				ret = yesterdayLabel + " " + timeFormat.format(time);
			}
			else
			{
				// Older times reuse the calendar to read their own year. A time from an earlier
				// year prints the date only, and one from this year prints date and time.
				nowCalendar.setTimeInMillis(time);
				if (nowCalendar.get(Calendar.YEAR) < nowYear)
				{
					ret = dateFormat.format(time);
				}
				else
				{
					ret = dateTimeFormat.format(time);
				}
			}
		}

		return ret;
	}

	/**
	 * Creates and sends email message with created app info
	 * 
	 * @param context
	 */
	public static void sendAppInfoEmail(Context context)
	{
		// The body starts with two blank lines and a header. It then has one "label: value" line
		// each for the OS, the device model, and the app name with its version.
		StringBuilder builder = new StringBuilder(String.format(Locale.ENGLISH, "\n\n%s", context.getString(AppResources.string.app_info)));

		builder.append(String.format(Locale.ENGLISH, "%s%s%s%s\n", context.getString(AppResources.string.app_info_os), ": ", "Android ", Build.VERSION.RELEASE));
		builder.append(String.format(Locale.ENGLISH, "%s%s%s\n", context.getString(AppResources.string.app_info_device), ": ", Build.MODEL));

		String versionName = PackageUtils.getVersionName(context, context.getPackageName());
		String appVersion = String.format(Locale.ENGLISH, "%s", versionName);
		builder.append(String.format(Locale.ENGLISH, "%s%s%s %s", context.getString(AppResources.string.app_info_app), ": ", context.getString(AppResources.string.app_name), appVersion));
		builder.append('\n');

		// Optional lines follow only for values that are set: user name, notification state and
		// token (both only when a push token exists), UID and ANDROID_ID. "===" closes the block.
		if (!TextUtils.isEmpty(UserInfo.getUserName(context.getApplicationContext())))
			builder.append(String.format("%s%s%s\n", context.getString(AppResources.string.app_info_user), ": ", UserInfo.getUserName(context.getApplicationContext())));

		if (!TextUtils.isEmpty(DisplaySettings.getInstance().getPushToken())) {
			builder.append(context.getString(AppResources.string.notifications_enabled)).append(": ").append(context.getString(DisplaySettings.getInstance().isNotificationsEnabled() ? AppResources.string.yes : AppResources.string.no)).append('\n');
		}

		if (!TextUtils.isEmpty(DisplaySettings.getInstance().getUid()))
		{
			builder.append("UID").append(": ").append(DisplaySettings.getInstance().getUid()).append('\n');
		}

		if (!TextUtils.isEmpty(DisplaySettings.getInstance().getPushToken())) {
			builder.append("Token").append(": ").append(DisplaySettings.getInstance().getPushToken()).append('\n');
		}

		if (!TextUtils.isEmpty(DisplaySettings.getInstance().getAndroidId())) {
			builder.append("ANDROID_ID").append(": ").append(DisplaySettings.getInstance().getAndroidId()).append('\n');
		}

		builder.append("===\n");

		// Uses ACTION_SEND to a fixed feedback address, with the one-line summary from
		// buildAppInfoLine as the subject. The chooser lets the user pick the mail app.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/message");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@news.example" });
		intent.putExtra(Intent.EXTRA_SUBJECT, buildAppInfoLine(context));
		intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
		context.startActivity(Intent.createChooser(intent, "Отправить по e-mail"));
	}

	/**
	 * Builds a pipe-separated summary of the form App|Android <release>|<model>|<app name>
	 * <version> release.
	 */
	private static String buildAppInfoLine(Context ctx)
	{
		StringBuilder builder = new StringBuilder();

		String os = "Android " + Build.VERSION.RELEASE;
		String model = Build.MODEL;
		String versionName = PackageUtils.getVersionName(ctx, ctx.getPackageName());
		String app = "Новости Example " + String.format(Locale.ENGLISH, "%s", versionName);

		builder.append("App").append("|");
		builder.append(os).append("|");
		builder.append(model).append("|");
		builder.append(app).append(" release");

		return builder.toString();
	}

	/**
	 * Checks whether the application is installed on external storage.
	 */
	public static boolean isDebuggable(Context ctx)
	{
		return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) > 0;
	}

	public static void openAppStorePage(Context context, String pname)
	{
		String url = isSamsungDevice() ? "samsungapps://productdetail/" : "market://details?id=";

		url += pname;

		try
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
		}
		catch (Throwable t)
		{
		}
	}

	public static boolean shouldIgnoreError(Throwable error, String stackTrace, Context context)
	{
		return true;
	}

	public static class TestHockeyCrash extends IllegalStateException
	{
		private static final long	serialVersionUID	= 1L;

		public TestHockeyCrash(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}
	}

	/**
	 * A count of 0 clears the launcher badge. Launchers the badge library can't drive throw
	 * ShortcutBadgeException, which is ignored.
	 */
	public static void resetBadgeCount(Context ctx)
	{
		try
		{
			ShortcutBadger.applyCountOrThrow(ctx.getApplicationContext(), 0);
		}
		catch (ShortcutBadgeException e)
		{
		}
	}

	/**
	 * A null context falls back to one column. Otherwise the count comes from an integer resource,
	 * so it can differ by configuration.
	 */
	public static int getRelatedContainerSpanCount(Context context)
	{
		return context == null ? 1 : context.getResources().getInteger(AppResources.integer.article_related_container_span_count);
	}

	public static String getHolidayImageForDensity(Context context, AdHolidayParcelable holiday)
	{
		String image = null;

		if (context == null)
			return image;

		// Picks the first bucket whose upper limit covers densityDpi. For example, 420 dpi is
		// above 320 (xhdpi) but not above 480 (xxhdpi), so the xxhdpi image is used; anything
		// above 480 gets xxxhdpi. The chosen field may be null or empty, and no other density is
		// tried.
		int density = context.getResources().getDisplayMetrics().densityDpi;

		if (density <= DisplayMetrics.DENSITY_LOW)
			image = holiday.getImageLdpi();
		else if (density <= DisplayMetrics.DENSITY_MEDIUM)
			image = holiday.getImageMdpi();
		else if (density <= DisplayMetrics.DENSITY_HIGH)
			image = holiday.getImageHdpi();
		else if (density <= DisplayMetrics.DENSITY_XHIGH)
			image = holiday.getImageXhdpi();
		else if (density <= DisplayMetrics.DENSITY_XXHIGH)
			image = holiday.getImageXxhdpi();
		else
			image = holiday.getImageXxxhdpi();

		return image;
	}

	/**
	 * Writes one block per supported ad type, in array order. Each block has the type name
	 * upper-cased, then four indented lines: launches so far, the launch from which showing
	 * starts, the planned impressions, and the impressions already shown (0 when none are
	 * recorded).
	 */
	public static String getBannerStatsReport(Context ctx)
	{
		StringBuilder report = new StringBuilder();

		BannerSettings banSet = AdMediationManager.getInstance().getBannerSettings();
		for (int i = 0; i < AdViewServiceHolder.SUPPORTED_AD_TYPES.length; ++i)
		{
			String adType = AdViewServiceHolder.SUPPORTED_AD_TYPES[i];

			int numAppLaunches = PreferencesTools.getServiceBannerLaunches(adType, ctx);

			report.append(adType.toUpperCase(Locale.ENGLISH)).append("\n");
			report.append("\tбыло ").append(numAppLaunches).append(" запусков приложения;").append('\n');
			report.append("\tначинаем показывать с  ").append(banSet.getStartCounterByBannerType(ctx, adType)).append(" запуска;").append("\n");
			report.append("\tбудет показан  ").append(banSet.getImpressionCounterByBannerType(ctx, adType)).append(" раз;").append("\n");
			report.append("\tуже показали ").append(PreferencesTools.getServiceBannerImpression(ctx, adType, 0)).append(" раз;").append('\n');
		}

		return report.toString();
	}

	/**
	 * Starts a new thread on every call. The data is marked updated only when update() finishes
	 * without an IOException, which is printed. Any other exception ends the thread without being
	 * caught here.
	 */
	public static void refreshDataAsync(final Context context)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					DataUpdater.getInstance().update();
					DisplaySettings.getInstance().setDataUpdated(true);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Creates the subfolder on first use but ignores the result of mkdirs, so the returned File
	 * may not exist, for example when storage is unavailable.
	 */
	public static File getMailnewsPicturesDir(Context context)
	{
		File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File result = new File(filesDir, "Mailnews");
		if (!result.exists())
		{
			result.mkdirs();
		}
		return result;
	}
	
	public static String getFrescoCacheName()
	{
		return "fresco_cache";
	}

	/**
	 * Compares two URLs ignoring the "http://" / "https://" scheme and the
	 * "m." / "touch." mobile prefixes.
	 */
	public static boolean isSameHost(String urlFrom, String urlTo)
	{
		// Compares the whole rest of the string, path and query included, case-sensitively. A null
		// on either side gives false.
		return urlFrom != null && urlTo != null && stripUrlPrefixes(urlFrom).equals(stripUrlPrefixes(urlTo));
	}
	
	private static String stripUrlPrefixes (String initialValue)
	{
		String url = initialValue;
		
		final String HTTP_PREFIX = "http://";
		final String HTTPS_PREFIX = "https://";
		
		if (url.startsWith(HTTP_PREFIX))
		{
			url = url.substring(HTTP_PREFIX.length());
		}
		
		if (url.startsWith(HTTPS_PREFIX))
		{
			url = url.substring(HTTPS_PREFIX.length());
		}
		
		final String HTTP_HOSTNAME = "m.";
		final String HTTPS_HOSTNAME = "touch.";
		
		if (url.startsWith(HTTP_HOSTNAME))
		{
			url = url.substring(HTTP_HOSTNAME.length());
		}
		
		if (url.startsWith(HTTPS_HOSTNAME))
		{
			url = url.substring(HTTPS_HOSTNAME.length());
		}
		
		return url;
	}

	public static Bitmap loadBitmap(Context ctx, String imageUrl, int width, int height)
	{
		return BitmapUtils.loadBitmap(ctx, imageUrl, width, height);
	}

	/**
	 * Loads the image at the url, scaled down to width x height, through Fresco's pipeline with
	 * the given priority; the subscriber gets the bitmap or the failure on the loading thread.
	 */
	public static void loadBitmap(Context ctx, String imageUrl, int width, int height, Priority priority,
			BaseBitmapDataSubscriber subscriber)
	{
		ImageRequest request = ImageRequestBuilder
				.newBuilderWithSource(Uri.parse(imageUrl))
				.setResizeOptions(new ResizeOptions(width, height))
				.setRequestPriority(priority)
				.build();
		Fresco.getImagePipeline().fetchDecodedImage(request, ctx)
				.subscribe(subscriber, CallerThreadExecutor.getInstance());
	}
	/**
	 * -1 means no stored brightness, and the window keeps its own setting. Otherwise the value is
	 * applied only while custom brightness is on. It changes only this activity's window, so each
	 * activity has to call it.
	 */
	public static void applyBrightness(Activity activity)
	{
		float brightness = DisplaySettings.getInstance().getScreenBrightness();
		if (brightness != -1f)
		{
			if (DisplaySettings.getInstance().isCustomBrightnessEnabled())
			{
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.screenBrightness = brightness;
				activity.getWindow().setAttributes(lp);
			}
		}
	}

	/**
	 * Reads a vendor package name from the first call. It then looks for a string resource named
	 * <this package>_mytracker inside that vendor package and parses it like a query string. Its
	 * utm_campaign value selects the placements. A missing vendor name, vendor package or resource
	 * leaves AdPlacements.DEFAULT.
	 */
	public static AdPlacements getPreInstallPlacements(Context context) {
		String vendor = com.my.tracker.c_2.a().a();
		Log.d("PRE_INSTALL", "vendor package = " + vendor);
		AdPlacements placements = AdPlacements.DEFAULT;
		if (vendor != null && vendor.length() > 0) {

			PackageManager packageManager = context.getPackageManager();
			String currentPackage = context.getPackageName();
			Log.d("PRE_INSTALL", "current package = " + currentPackage);
			Resources resources = null;
			try {
				resources = packageManager.getResourcesForApplication(vendor);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			if (resources == null) {
				return placements;
			}

			// getIdentifier returns 0 when no such resource exists, so 0 is checked before calling
			// getString.
			int index = resources.getIdentifier(currentPackage + "_mytracker", "string", vendor);

			if (index == 0) {
				return placements;
			}

			String referrer = resources.getString(index);
			HashMap<String,String> parsedReferrer = parseReferrer(referrer);
			String utmCampaign = parsedReferrer.get("utm_campaign");
			placements = AdPlacements.fromKey(utmCampaign);
		}
		return placements;
	}

	private static HashMap<String, String> parseReferrer(String referrer) {
		Log.d("PRE_INSTALL", "referrer = " + referrer);
		HashMap<String, String> map = new HashMap<>();
		// Parses "a=1&b=2" into {a=1, b=2} without URL decoding; a pair without a value maps to an
		// empty string, text after a second "=" is dropped, and a repeated key keeps its last value.
		String[] params = referrer.split("&");
		for (String s : params) {
			String[] keyPair = s.split("=");
			map.put(keyPair[0], keyPair.length > 1 ? keyPair[1] : "");
		}
		return map;
	}

	/**
	 * The body is the subject, a blank line, then the URL. The subject also fills the title and
	 * subject extras.
	 */
	public static void shareText(Context context, String url, String message, String subject, String shareDialogTitle) {
		String link = String.format(Locale.ENGLISH, "%s\n\n%s", subject, url);
		Intent shareIntent = new Intent();
		shareIntent.setData(Uri.parse(url));
		shareIntent.setAction(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, (link));
		shareIntent.putExtra(Intent.EXTRA_TITLE, subject);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		context.startActivity(Intent.createChooser(shareIntent, shareDialogTitle));
	}

	/**
	 * Unlike shareText, the body here is the message alone, so the caller must put the link inside
	 * the message for it to be shared.
	 */
	public static void shareLink(Context context, String url, String message, String subject, String shareDialogTitle) {
		Intent shareIntent = new Intent();
		shareIntent.setData(Uri.parse(url));
		shareIntent.setAction(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, (message));
		shareIntent.putExtra(Intent.EXTRA_TITLE, subject);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		context.startActivity(Intent.createChooser(shareIntent, shareDialogTitle));
	}
	
	public static int getCommentsAnswerIcon(Context ctx, boolean night)
	{
		return night ? AppResources.drawable.ic_comments_answer_white : AppResources.drawable.ic_comments_answer_black;
	}

	/**
	 * Each id is removed from the stored notification ids before anything is cancelled, so the
	 * emptiness check afterwards sees what is left for this source type. When nothing is left, the
	 * group summary is cancelled too. Each notification is cancelled by tag = the id as text and
	 * id = the low 32 bits of the id, so posting must use the same pair. A null list throws, and
	 * an empty list does nothing.
	 */
	public static void cancelNotifications(final Context context, List<NotificationBean> articles, NotificationBean.SourceType sourceType)
	{
		if (!articles.isEmpty())
		{
			long[] newsIds = new long[articles.size()];
			for (int i = 0; i < articles.size(); i++)
			{
				DisplaySettings.getInstance().removeNotificationId(articles.get(i).getId(), sourceType);
				newsIds[i] = articles.get(i).getId();
			}

			if (newsIds.length != 0)
			{
				// From Android O on, the platform manager is used, and before that the compat
				// manager. Both branches cancel the same tags, ids and group entry.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					for (long id : newsIds)
					{
						manager.cancel(String.valueOf(id), Long.valueOf(id).intValue());
					}
					// cancel the group notification when no notifications of this type are left
					if (DisplaySettings.getInstance().getNotificationIds(sourceType).isEmpty())
					{
						manager.cancel("ru-mail-mailnews-group", 123456);
					}
				}
				else
				{
					NotificationManagerCompat manager = NotificationManagerCompat.from(context);
					for (long id : newsIds)
					{
						manager.cancel(String.valueOf(id), Long.valueOf(id).intValue());
					}
					if (DisplaySettings.getInstance().getNotificationIds(sourceType).isEmpty())
					{
						manager.cancel("ru-mail-mailnews-group", 123456);
					}
				}
			}
		}
	}

	/**
	 * Formats with two decimals in the English locale, so the separator is a dot. For example, a
	 * rate of 63.456 gives "63.46".
	 */
	public static String formatCurrencyRate(CurrencyParcelable currency)
	{
		return String.format(Locale.ENGLISH, "%1$.2f", currency.getRate());
	}

	/**
	 * Appends from=newsapp only for hosts containing the site's domain and only when no from
	 * parameter exists yet, so repeated calls don't add it twice. A URL without a host makes
	 * getHost return null. The exception that follows is swallowed and the string comes back
	 * unchanged. Null in gives null out.
	 */
	public static String addNewsAppSource(String urlString)
	{
		if (urlString == null)
			return null;
		try
		{
			Uri uri = Uri.parse(urlString);
			String host = uri.getHost();
			boolean addSource = host.contains("news.example") && uri.getQueryParameter("from") == null;
			if (addSource)
			{
				urlString = uri.buildUpon().appendQueryParameter("from", "newsapp").build().toString();
			}
		}
		catch (Throwable e){}
		return urlString;
	}

	/** A comment's or news' date (seconds or milliseconds) as the lists show it: relative, "" for none. */
	public static String formatDate(long date)
	{
		String formatted = formatTimestamp(date);
		return formatted != null ? formatted : "";
	}

	/** Whether this is the Samsung Apps store build (the update check is skipped there). */
	public static boolean isSamsungBuild() {
		return isSamsungDevice();
	}

	/**
	 * The holiday ad's icon for this screen's density: the icon_<density> entry of the ad's JSON
	 * (ldpi .. xxxhdpi); when that one is empty, the nearest lower density that has one; null when none.
	 */
	public static String getIconUrl(Context context, org.json.JSONObject json) {
		String[] keys = {"icon_ldpi", "icon_mdpi", "icon_hdpi", "icon_xhdpi", "icon_xxhdpi", "icon_xxxhdpi"};
		float density = context.getResources().getDisplayMetrics().density;
		// Maps the density factor to a starting index. For example, 2.625 is above 2 but not above
		// 3, which gives xxhdpi (4); 0.75 or less gives ldpi (0). The loop then walks down, so a
		// missing xxhdpi icon falls back to xhdpi, then hdpi, and so on.
		int index = density <= 0.75f ? 0 : density <= 1f ? 1 : density <= 1.5f ? 2 : density <= 2f ? 3 : density <= 3f ? 4 : 5;
		for (int i = index; i >= 0; i--) {
			String url = json.optString(keys[i], null);
			if (url != null && url.length() > 0) {
				return url;
			}
		}
		return null;
	}

	/**
	 * Lets go of the images a released view tree holds: every ImageView in it, at any depth, is
	 * left without a drawable.
	 */
	public static void releaseViews(ViewGroup group) {
		// ViewGroup is tested first so nested layouts are walked recursively. Views that are
		// neither kind are left untouched, and the group itself is not changed.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				releaseViews((ViewGroup) child);
			} else if (child instanceof ImageView) {
				((ImageView) child).setImageDrawable(null);
			}
		}
	}

	/** The 4x2 widget's news as last fetched (UpdateIntentService), JSON, in the app's files. */
	public static File getWidgetFile(Context context) {
		return new File(context.getFilesDir(), "appwidget.json");
	}

	/** The 4x2 widget's informer as last fetched, JSON, in the app's files. */
	public static File getInformerFile(Context context) {
		return new File(context.getFilesDir(), "appwidget_informer.json");
	}

	/** Writes the data's text (UTF-8) to the file at path, replacing it; false when it can't be written. */
	public static boolean saveToFile(Object data, String path) {
		// try-with-resources closes the writer even when the write fails. A null data writes the
		// text "null". The file is truncated when opened, so a failed write may leave it empty or
		// partial.
		try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(path), "UTF-8")) {
			out.write(String.valueOf(data));
			return true;
		} catch (IOException e) {
			Log.e("UtilsBase", "saveToFile " + path, e);
			return false;
		}
	}

	/** The 4x2 widget's stored news (getWidgetFile); null when none was stored or it can't be read. */
	public static ru.pelraro.contentapps.engine.beans.appwidget.Appwidget loadAppwidget(Context context, com.fasterxml.jackson.databind.ObjectMapper mapper) {
		// A missing file returns null without logging. A read or parse failure is logged and also
		// gives null, so callers can't tell the two cases apart.
		File file = getWidgetFile(context);
		if (!file.exists()) {
			return null;
		}
		try {
			return mapper.readValue(file, ru.pelraro.contentapps.engine.beans.appwidget.Appwidget.class);
		} catch (IOException e) {
			Log.e("UtilsBase", "loadAppwidget", e);
			return null;
		}
	}

	/** The image at the URL, decoded with the options (null: defaults) on the caller's thread; null when it is no image. */
	public static Bitmap loadBitmap(String imageUrl, android.graphics.BitmapFactory.Options options) throws IOException {
		// Opens the connection on the calling thread. Malformed URLs and connection or read
		// failures reach the caller as IOException.
		try (java.io.InputStream in = new java.net.URL(imageUrl).openStream()) {
			return android.graphics.BitmapFactory.decodeStream(in, null, options);
		}
	}
}
