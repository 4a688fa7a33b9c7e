/*
 * Gathers OS, app, hardware and locale details once, when the object is constructed, and keeps
 * them in fields. The constructor also obtains the hashed device identifier from DeviceId.
 * appendQueryParameters later writes the stored values as request parameters. The time zone is the
 * only parameter computed again on each call.
 */
package ru.pelraro.ads.mediation.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {
	private String mId;
	
	private String mOs = "Android";
	private String mType = "Smartphone";
	/**
	 * Field initializers read the build constants when the object is created, before the
	 * constructor body runs.
	 */
	private String mOsVersion = android.os.Build.VERSION.RELEASE;
	private String mVendor = android.os.Build.MANUFACTURER;
	private String mAppVersion;
	private String mModel;
	private String mLanguage;
	private String mCountry;

	private final static String os             = "os";
	private final static String os_version    = "os_version";
	private final static String device_type   = "device_type";
	private final static String device_vendor = "device_vendor";
	private final static String ver           = "ver";
	private final static String country       = "country";
	private final static String language      = "language";
	private final static String model         = "model";
	private final static String timezone      = "timezone";

	public DeviceInfo(Context context) {
		try {
			// If the package lookup throws, mAppVersion stays null.
			mAppVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Throwable e) {
		}
		
		mModel = android.os.Build.MODEL;
		Locale locale = context.getResources().getConfiguration().locale;
		// Joins language and country with an underscore, as in "en_US", while mCountry keeps only
		// "US".
		mLanguage = locale.getLanguage() + '_' + locale.getCountry();
		mCountry = locale.getCountry();
		
		mId = new DeviceId().getDeviceId(context);
	}
	
	public String getId() {
		return mId;
	}

	@SuppressLint("SimpleDateFormat")
	private static String getTimeZone() {
		// The calendar's GMT zone does not change the instant returned by getTime. The formatter
		// below uses its own default zone to render the offset.
		Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		Date currentDate = gmtCalendar.getTime();
		SimpleDateFormat outputFmt = new SimpleDateFormat("ZZZZ");
		return outputFmt.format(currentDate);
	}

	/**
	 * Reads the current locale on every call, so it can differ from mLanguage, which was captured
	 * in the constructor.
	 */
	public final static String getLanguage(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return locale.getLanguage() + '_' + locale.getCountry();
	}

	public String getmOs() {
		return mOs;
	}

	public String getmOsVersion() {
		return mOsVersion;
	}

	public String getmModel() {
		return mModel;
	}

	public String getmCountry() {
		return mCountry;
	}

	public String getmVendor() {
		return mVendor;
	}

	public String getmAppVersion() {
		return mAppVersion;
	}

	public String getmType() {
		return mType;
	}

	public String getmLanguage() {
		return mLanguage;
	}

	/**
	 * Adds nine parameters in a fixed order. The device identifier in mId is not among them and
	 * must be sent separately.
	 */
	public void appendQueryParameters(Uri.Builder builder) {
		builder.appendQueryParameter(os, mOs)
		.appendQueryParameter(os_version, mOsVersion)
		.appendQueryParameter(ver, mAppVersion)
		.appendQueryParameter(device_vendor, mVendor)
		.appendQueryParameter(model, mModel)
		.appendQueryParameter(device_type, mType)
		.appendQueryParameter(country, mCountry)
		.appendQueryParameter(language, mLanguage)
		.appendQueryParameter(timezone, getTimeZone());
	}
}
