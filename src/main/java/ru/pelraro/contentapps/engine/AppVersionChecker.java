/*
 * Compares the installed version name with the one shown on the app's store details page. The
 * constructor reads the installed version name. checkForUpdate sets storeUrl and starts a
 * VersionFetchTask, which downloads the page, stores the first VERSION_PATTERN capture in
 * latestVersion and then calls notifyListener. compareVersions can then order currentVersion
 * against latestVersion using versionRegex.
 */
package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppVersionChecker {
	
	public String packageName;
	public String currentVersion;
	/**
	 * Stays empty until a fetch finds a match, so a listener sees an empty string when the
	 * download or the pattern match fails.
	 */
	public String latestVersion = "";
	public String storeUrl = "";
	
	public String versionRegex = "(\\d+)\\.(\\d+)";
	static public String VERSION_PATTERN = "\\<dd itemprop=\\\"softwareVersion\\\">(.*?)\\<\\/dd\\>";
	
	VersionCheckListener listener;
	
	public AppVersionChecker(Context context, VersionCheckListener listener) {
		this.listener = listener;
		packageName = context.getPackageName();
		currentVersion = getInstalledVersion(context, packageName);
	}
	
	public final void checkForUpdate() {
		// storeUrl must be set before the task starts, because the task reads it from the checker
		// rather than taking it as an argument.
		storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;
		try {
			new VersionFetchTask(this).execute();
		}
		catch (Throwable t) {}
	}
	
	final void notifyListener() {
		if (listener != null) {
			listener.onVersionChecked(this);
		}
	}
	
	public static String downloadPage(String url) {
		String result = "";
		BufferedReader reader = null;
		try {
			URL u = new URL(url);
			reader = new BufferedReader(new InputStreamReader(u.openStream()));
			StringBuffer page = new StringBuffer();
			String line = null;
			// Lines are joined with no separator, so the page becomes a single line. Any exception
			// returns an empty string, even if part of the page was already read.
			while ((line = reader.readLine()) != null) {
				page.append(line);
			}
			reader.close();
			result = page.toString();
		} catch  (Throwable t) {
			t.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Throwable t) {
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns -1, 0 or 1. For example, with (\d+)\.(\d+), "2.10" against "2.9" compares 2 with 2
	 * and then 10 with 9, giving 1. Empty input gives 0. So does a string the whole pattern does
	 * not match, such as "1.2.3", or a number too big for int.
	 */
	public static int compareVersions(String currentVersion, String version, String VERSION) {
		if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(version)) {
			return 0;
		}
		Pattern pattern = null;
		Matcher matcher = null;
		Matcher matcher2 = null;
		pattern = Pattern.compile(VERSION);
		try {
			matcher = pattern.matcher(currentVersion);
			matcher2 = pattern.matcher(version);
			if (matcher.matches() && matcher2.matches()) {
				if (matcher.groupCount() < matcher2.groupCount()) {
					return -1;
				}
				else if (matcher.groupCount() > matcher2.groupCount()) {
					return 1;
				}
				int count = matcher.groupCount();
				for (int i = 1; i <= count; i++) {
					int matchPart = Integer.parseInt(matcher.group(i));
					int comparePart = Integer.parseInt(matcher2.group(i));
					if (matchPart < comparePart) {
						return -1;
					}
					else if (matchPart > comparePart) {
						return 1;
					}
				}
			}
		} catch (Throwable t) {
		}
		return 0;
	}
	
	public static String getInstalledVersion(Context context, String packageName) {
		final PackageManager pm = context.getPackageManager();
		String packageVersion = "";
		try {
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			packageVersion = pi.versionName;
		}
		catch (Throwable t) {
		}
		return packageVersion;
	}
}
