/*
 * Stores the in-house banner counters, the display interval and an ordered list of ad types in a
 * private SharedPreferences file. Every instance shares this file through one static handle.
 * PreferencesTools.setAppContext calls init, which opens the handle once; later getters and
 * setters reuse it and ignore the context they are given. Callers select a banner kind with the
 * strings "share_banner", "rate_banner" or "nps_interview" and read its counters through the
 * ByBannerType methods. The type order is saved as one string per slot plus a length, so an array
 * can be written and read back.
 */
package ru.pelraro.ads.mediation.ownbanners;

import android.content.Context;
import android.content.SharedPreferences;

import ru.pelraro.ads.mediation.utils.PreferencesTools;

public class BannerSettings
{
	private static final String PREF_NAME = "banner_settings.pref";
	private static final String PREF_SURVEY_START_COUNTER = "ru.pelraro.ads.mediation.ownbanners.SURVEY_START";
	private static final String PREF_SURVEY_IMPRESSION_COUNTER = "ru.pelraro.ads.mediation.ownbanners.SURVEY_IMPRESSION";
	private static final String PREF_RATE_START_COUNTER = "preferences_rate_start_counter";
	private static final String PREF_RATE_IMPRESSION_COUNTER = "preferences_rate_impression";
	private static final String PREF_SHARE_ON_SOCIAL = "preferences_share_on_social";
	private static final String PREF_SHARE_ONSOCIAL_IMPRESSION_COUNTER = "preferences_onsocial_impression";
	/**
	 * Returned for the rate impression counter until a value is saved; the other counters default
	 * to 0 instead.
	 */
	private final int defaultRateImpressionCounter = 9999;
	private static final String PREF_TYPE_ORDER = "preferences_type_order";
	private static final String PREF_TYPE_ORDER_PREFIX = "_";
	private static final String PREF_TYPE_ORDER_LENGTH = "pref_type_order_length";


	private static final String PREF_INTERVAL = "preferences_interval";

	/**
	 * Returned by getTypeOrder when no order is stored, and the same array instance goes to every
	 * caller.
	 */
	private static final String[] DEFAULT_MEDIATION = {"empty_mediation"};

	/**
	 * Because this is static and opened only once, all instances share it. While it is still null,
	 * a null context falls back to PreferencesTools.getAppContext, which must already be set.
	 */
	private static SharedPreferences preferences;

	private static SharedPreferences getBannerPreferences(Context context)
	{
		if (context == null)
		{
			context = PreferencesTools.getAppContext();
		}
		if (preferences == null)
		{
			preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		}
		return preferences;
	}

	public static void init(Context context)
	{
		preferences = getBannerPreferences(context);
	}

	/**
	 * An unknown or null type yields Integer.MAX_VALUE. A known type yields its stored value; with
	 * nothing saved, "rate_banner" gives 9999 and "share_banner" gives 0.
	 */
	public int getImpressionCounterByBannerType(Context context, String currentType)
	{
		int impressionCounter = Integer.MAX_VALUE;
		if ("share_banner".equals(currentType))
		{
			impressionCounter = getShareOnSocialImpressionCounter(context);
		}
		else if ("rate_banner".equals(currentType))
		{
			impressionCounter = getRateImpressionCounter(context);
		}
		else if("nps_interview".equals(currentType))
		{
			impressionCounter = getSurveyImpressionCounter(context);
		}
		return impressionCounter;
	}

	public int getInterval(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_INTERVAL, 5);
	}

	public int getRateImpressionCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_RATE_IMPRESSION_COUNTER, defaultRateImpressionCounter);
	}

	public int getRateStartCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_RATE_START_COUNTER, 0);
	}

	public int getShareOnSocialImpressionCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_SHARE_ONSOCIAL_IMPRESSION_COUNTER, 0);
	}

	public int getShareOnSocialStartCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_SHARE_ON_SOCIAL, 0);
	}

	/**
	 * An unknown type yields Integer.MAX_VALUE, and a known type with nothing saved yields 0.
	 */
	public int getStartCounterByBannerType(Context context, String currentType)
	{
		int startCounter = Integer.MAX_VALUE;
		if ("share_banner".equals(currentType))
		{
			startCounter = getShareOnSocialStartCounter(context);
		}
		else if ("rate_banner".equals(currentType))
		{
			startCounter = getRateStartCounter(context);
		}
		else if("nps_interview".equals(currentType))
		{
			startCounter = getSurveyStartCounter(context);
		}
		return startCounter;
	}

	private int getSurveyImpressionCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_SURVEY_IMPRESSION_COUNTER, 0);
	}

	private int getSurveyStartCounter(Context context)
	{
		return getBannerPreferences(context).getInt(PREF_SURVEY_START_COUNTER, 0);
	}

	/**
	 * Reads the slots "preferences_type_order_0" up to length minus one. A slot missing from the
	 * file comes back as null in the array, and a stored length of 0 or less returns
	 * DEFAULT_MEDIATION.
	 */
	public String[] getTypeOrder(Context context)
	{
		int length = getBannerPreferences(context).getInt(PREF_TYPE_ORDER_LENGTH, 0);
		if (length > 0)
		{
			String[] result = new String[length];
			for (int i = 0; i < length; i++)
			{
				result[i] = getBannerPreferences(context).getString(PREF_TYPE_ORDER + PREF_TYPE_ORDER_PREFIX + String.valueOf(i), null);
			}
			return result;
		}
		return DEFAULT_MEDIATION;
	}

	public void setInterval(Context context, int interval)
	{
		getBannerPreferences(context).edit().putInt(PREF_INTERVAL, interval).commit();
	}


	public void setRateImpressionCounter(Context context, int impressionCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_RATE_IMPRESSION_COUNTER, impressionCounter).commit();
	}

	public void setRateStartCounter(Context context, int startCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_RATE_START_COUNTER, startCounter).commit();
	}

	public void setShareOnSocialImpressionCounter(Context context, int shareOnSocialStartCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_SHARE_ONSOCIAL_IMPRESSION_COUNTER, shareOnSocialStartCounter).commit();
	}

	public void setShareOnSocialStartCounter(Context context, int shareOnSocialStartCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_SHARE_ON_SOCIAL, shareOnSocialStartCounter).commit();
	}

	/**
	 * The two survey setters use apply, which updates memory at once and writes to disk in the
	 * background; the other setters commit synchronously.
	 */
	public void setSurveyImpressionCounter(Context context, int impressionCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_SURVEY_IMPRESSION_COUNTER, impressionCounter).apply();
	}

	public void setSurveyStartCounter(Context context, int startCounter)
	{
		getBannerPreferences(context).edit().putInt(PREF_SURVEY_START_COUNTER, startCounter).apply();
	}

	/**
	 * Each slot is written before the length, so the stored length only covers slots already
	 * committed. When a shorter order is saved, the old higher slots stay in the file, but
	 * getTypeOrder never reads past the new length. A null array throws.
	 */
	public void setTypeOrder(Context context, String[] typeOrder)
	{
		for (int i = 0; i < typeOrder.length; i++)
		{
			getBannerPreferences(context).edit().putString(PREF_TYPE_ORDER + PREF_TYPE_ORDER_PREFIX + String.valueOf(i), typeOrder[i]).commit();
		}
		getBannerPreferences(context).edit().putInt(PREF_TYPE_ORDER_LENGTH, typeOrder.length).commit();
	}

	/**
	 * Takes a context, so it does not override Object.toString; each value is read fresh from the
	 * preferences when called.
	 */
	public String toString(Context context)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("rateStartCounter=").append(getRateStartCounter(context)).append("/rateImpressionCounter = ")
			.append(getRateImpressionCounter(context)).append(" surveyStartCounter=")
			.append(getSurveyStartCounter(context)).append("/surveyImpressionCounter=")
			.append(getSurveyImpressionCounter(context)).append("  shareOnSocialStartCounter=")
			.append(getShareOnSocialStartCounter(context)).append("/shareOnSocialImpressionCounter = ")
			.append(getShareOnSocialImpressionCounter(context)).append("  interval=").append(getInterval(context));
		return sb.toString();
	}
}
