/*
 * Wraps a second private SharedPreferences file that holds the ads-allowed switch, a myTarget slot
 * override, and per-banner launch, impression and last-version counters keyed as prefix plus
 * suffix. Each accessor opens the file by name on every call. Most accessors fall back to the
 * static application context when given null, so setAppContext must run before any call with a
 * null context; setAppContext also initialises BannerSettings. incrementALLServiceBannerLaunches
 * updates the launch counters of the three service banner kinds and resets a kind whose recorded
 * version differs from the current one.
 */
package ru.pelraro.ads.mediation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ru.pelraro.ads.mediation.AdMediationEventListener;
import ru.pelraro.ads.mediation.ownbanners.BannerSettings;

public class PreferencesTools
{

	private static final String PREFS_FILE_NAME = "ad_mediation_preferences";
	private static final String ALLOW_ADS = "ads";
	private static final String SERVICE_BANNER_LAUNCH_CTR = "_launches";
	private static final String SERVICE_BANNER_IMPRESSION = "_banner_impressions";
	private static final String SERVICE_BANNER_LAST_VERSION_SHOWN = "_last_ver";
	/**
	 * Set by setAppContext and used as the fallback when a helper, here or in BannerSettings, gets
	 * a null context.
	 */
	static Context mAppContext;
	private static final String MY_TARGET_SLOT = "ru.pelraro.mailnews.advert.MY_TARGET_SLOT";
	private static final String MY_TARGET_OVERRIDE = "ru.pelraro.mailnews.advert.MY_TARGET_OVERRIDE";

	/**
	 * Defaults to true, so ads count as allowed until setAdsAllowed stores false.
	 */
	public static boolean areAdsAllowed(final Context context)
	{
		return getBoolean(context, ALLOW_ADS, true);
	}

	public static Context getAppContext()
	{
		return mAppContext;
	}

	private final static boolean getBoolean(Context context, String preference, boolean defValue)
	{

		if (context == null)
		{
			context = mAppContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);

		return prefs.getBoolean(preference, defValue);
	}

	private final static int getInt(Context context, String preference, int defValue)
	{

		if (context == null)
		{
			context = mAppContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);

		return prefs.getInt(preference, defValue);
	}

	public static String getMyTargetSlot(Context context)
	{
		return getString(context, PreferencesTools.MY_TARGET_SLOT);
	}

	public static int getServiceBannerImpression(Context context, String bannerId, int defaultValue)
	{
		return getInt(context, bannerId + SERVICE_BANNER_IMPRESSION, defaultValue);
	}

	//CTR
	public static int getServiceBannerLaunches(String prefix, Context context)
	{
		return getInt(context, prefix + PreferencesTools.SERVICE_BANNER_LAUNCH_CTR, 0);
	}

	public static int getServiceBannersLastShownVersion(String prefix, Context context)
	{
		return getInt(context, prefix + PreferencesTools.SERVICE_BANNER_LAST_VERSION_SHOWN, 0);
	}

	/**
	 * Unlike getBoolean and getInt, this method and setString use the context as given, so a null
	 * context throws instead of falling back to mAppContext. Returns null when no slot is stored.
	 */
	private final static String getString(Context context, String name)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);

		return prefs.getString(name, null);
	}

	/**
	 * Example for one prefix: if the last version is 0 or equals currentVersionCode, launches go
	 * from 4 to 5. If the last version is 12 and the current one is 13, launches, impressions and
	 * the version are all set to 0 with no increment on this call, so the next call counts from 0
	 * to 1.
	 */
	public static void incrementALLServiceBannerLaunches(Context context, int currentVersionCode)
	{
		String[] prefixes = {"rate_banner", "share_banner", "nps_interview"};
		for (String prefix : prefixes)
		{
			int lastVersionShown = getServiceBannersLastShownVersion(prefix, context);
			if (lastVersionShown == 0 || lastVersionShown == currentVersionCode)
			{
				setInt(context, prefix + SERVICE_BANNER_LAUNCH_CTR, getServiceBannerLaunches(prefix, context) + 1);
			}
			else
			{
				resetServiceBannerLaunches(prefix, context);
				setServiceBannersLastShownVersion(prefix, context, 0);
			}
		}
	}

	/**
	 * Uses the same bannerId + "_banner_impressions" key that resetServiceBannerLaunches clears,
	 * so the two refer to one counter when bannerId equals the prefix.
	 */
	public static void incrementServiceBannerImpression(Context context, String bannerId)
	{
		int impression = getServiceBannerImpression(context, bannerId, 0);
		setInt(context, bannerId + SERVICE_BANNER_IMPRESSION, impression + 1);
	}

	public static boolean isMyTargetSlotOverride(Context context)
	{
		return getBoolean(context, PreferencesTools.MY_TARGET_OVERRIDE, false);
	}

	public static void resetServiceBannerLaunches(String prefix, Context context)
	{
		setInt(context, prefix + PreferencesTools.SERVICE_BANNER_LAUNCH_CTR, 0);
		setInt(context, prefix + PreferencesTools.SERVICE_BANNER_IMPRESSION, 0);
	}

	/**
	 * Stores the flag asynchronously, then calls AdMediationEventListener.logEvent with code 10
	 * and no payload.
	 */
	public static void setAdsAllowed(Context context, boolean bool)
	{
		setBoolean(context, ALLOW_ADS, bool);
		AdMediationEventListener.logEvent(10, null);

	}

	/**
	 * Must run before any helper receives a null context. The same context is passed to
	 * BannerSettings.init, which opens its preferences handle only once.
	 */
	public static void setAppContext(Context appContext)
	{
		mAppContext = appContext;
		BannerSettings.init(appContext);
	}

	private final static void setBoolean(Context context, String name, boolean value)
	{
		if (context == null)
		{
			context = mAppContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(name, value);
		editor.apply();
	}

	/**
	 * apply makes the new value visible to reads in this process at once and writes it to disk in
	 * the background, so the read-then-write increments above see their own updates.
	 */
	private final static void setInt(Context context, String name, int value)
	{
		if (context == null)
		{
			context = mAppContext;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(name, value);
		editor.apply();
	}

	public static void setMyTargetSlot(Context context, String newSlotId)
	{
		setString(context, PreferencesTools.MY_TARGET_SLOT, newSlotId);
	}

	public static void setMyTargetSlotOverrided(Context context, boolean overrided)
	{
		setBoolean(context, PreferencesTools.MY_TARGET_OVERRIDE, overrided);
	}

	public static void setServiceBannersLastShownVersion(String prefix, Context context, int currentVersionCode)
	{
		setInt(context, prefix + PreferencesTools.SERVICE_BANNER_LAST_VERSION_SHOWN, currentVersionCode);
	}

	private final static void setString(Context context, String name, String value)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(name, value);
		editor.apply();
	}

}
