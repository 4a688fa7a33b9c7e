/*
 * Fetches the store page of a package on a background AsyncTask and pulls a version string out of
 * it with searchRegexp. The result goes into marketVersion, and then the listener is called back
 * on the main thread. The installed version comes either from PackageManager (Context constructor)
 * or straight from the caller. Callers must call start() after construction, and can then compare
 * currentVersion and marketVersion with checkIntegerVersions.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatesChecker
{
	public interface OnCheckUpdate
	{
		void onCheckUpdate(UpdatesChecker uc);
	}
	
	public static final String URL_MARKET = "https://play.google.com/store/apps/details?id=";
	
	/**
	 * Stays empty until start() builds it from the store prefix and packageName.
	 */
	public String marketUrl = "";
	
	/**
	 * Stays "" when the fetch fails or the pattern finds nothing, and the listener is still
	 * called, so callers must test for empty.
	 */
	public String marketVersion = "";
	public String currentVersion;
	public String packageName;
	
	/**
	 * Default pattern for checkIntegerVersions; because that method uses matches(), "3.12" fits
	 * but "3.12.1" does not.
	 */
	public String versionRegexp = "(\\d+)\\.(\\d+)";
	/**
	 * Static, so a change affects every instance; group 1 lazily captures the first dd element
	 * marked as the software version.
	 */
	public static String searchRegexp = "\\<dd itemprop=\\\"softwareVersion\\\">(.*?)\\<\\/dd\\>";

	OnCheckUpdate listener;
	
	public UpdatesChecker(Context c, OnCheckUpdate listener)
	{
		this.listener = listener;
		packageName = c.getPackageName();
		// Becomes "" if the package lookup fails.
		currentVersion = getPackageVersion(c, packageName);
	}
	
	public UpdatesChecker(String packageName, String currentVersion, OnCheckUpdate listener)
	{
		this.listener = listener;
		this.packageName = packageName;
		this.currentVersion = currentVersion;
	}
	
	public void start()
	{
		// The URL is built here, so a packageName set after construction still takes effect.
		marketUrl = URL_MARKET + packageName;
		try
		{
			UpdateTask ut = new UpdateTask();
			ut.execute();
		}
		catch(Throwable e)
		{
			// If execute throws, no task runs and the listener is never notified.
			return;
		}
	}
		
	private class UpdateTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// A blocking network read, which is why it runs inside doInBackground.
				String content = getUrlContent(marketUrl);
			
				if(!TextUtils.isEmpty(content))
				{
					Pattern pattern = Pattern.compile(searchRegexp);
					Matcher matcher = pattern.matcher(content);
					// find() keeps only the first match on the page.
					if(matcher != null && matcher.find())
					{
						marketVersion = matcher.group(1);
					}
				}
			}
			catch(Throwable e)
			{
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			
			// onPostExecute runs on the main thread, so the listener is called there every time
			// the task finishes, even after a failed fetch.
			onEndCheck();
		}
	}
	
	void onEndCheck()
	{
		if(listener != null)
			listener.onCheckUpdate(this);
	}
	
	
	/**
	 * Joins lines with no separators, so patterns must not depend on newlines; any failure yields
	 * "".
	 */
	public static String getUrlContent(String uri)
	{
		String content = "";
		BufferedReader in = null;
		try
		{
			URL url = new URL(uri);
			in = new		 
				BufferedReader(new InputStreamReader(url.openStream()));
			StringBuffer sb = new StringBuffer();
			String inline; 

			while( (inline = in.readLine()) != null) 
			{ 
				sb.append(inline); 
			} 
			in.close(); 
			
			content = sb.toString();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
			content = "";
		}
		finally
		{
			// Covers a failure during reading, which skips the close above.
			if(in != null)
				try { in.close(); } catch(Throwable e) {}
		}
		
		return content;
	}
	
	/**
	 * Returns -1, 0 or 1 by comparing the numeric groups in order, e.g. "1.10" against "1.9" gives
	 * 1 because 10 > 9 numerically. It returns 0 for empty input, a string that does not fully
	 * match, or a group that does not parse.
	 */
	public static int checkIntegerVersions(String actual, String compareTo, String versionRegexp)
	{
		if(TextUtils.isEmpty(actual) || TextUtils.isEmpty(compareTo))
			return 0;

		Pattern p = Pattern.compile(versionRegexp);
		try
		{
			Matcher actualVer = p.matcher(actual), compareToVer = p.matcher(compareTo);
			if(actualVer.matches() == false || compareToVer.matches() == false)
				return 0;
			if(actualVer.groupCount() < compareToVer.groupCount())
				return -1;
			else if(actualVer.groupCount() > compareToVer.groupCount())
				return 1;
			
			for(int i = 1; i <= actualVer.groupCount(); i++)
			{
				// A null or too-large group throws NumberFormatException, which is caught below
				// and gives 0.
				int v1 = Integer.parseInt(actualVer.group(i));
				int v2 = Integer.parseInt(compareToVer.group(i));
				
				if(v1 < v2)
					return -1;
				else if(v1 > v2)
					return 1;
			}
		}
		catch(Throwable e)
		{
			return 0;	// invalid version format
		}

		return 0;
	}
	
	public static String getPackageVersion(Context c, String packageName)
	{
		PackageManager manager = c.getPackageManager(); 
		String version = ""; 
		try 
		{
			PackageInfo info = manager.getPackageInfo(packageName, 0); 
			version = info.versionName; 
		}
		catch(Throwable e)
		{ 
			// A package that cannot be found gives "".
			version = ""; 
		}
		
		return version;
	}
	
}
