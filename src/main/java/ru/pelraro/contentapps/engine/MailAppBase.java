package ru.pelraro.contentapps.engine;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;

import ru.pelraro.fenvelia.database.FenveliaDatabaseHelper;
import ru.pelraro.mailnews.arch.MailNewsApplication;

/**
 * Application base. It holds the process-wide instance and the ad database helper. The engine's
 * screens it opens (the splash and the others on the engine's BaseFragmentActivity) take their
 * component from MailNewsApplication, so it is one.
 */
public abstract class MailAppBase extends MailNewsApplication {
	
	private static MailAppBase instance;

	/** Title and address of the page being opened; UrlMaker sends them as "first" and "current". */
	public static String pendingTitle = "";
	public static String pendingUrl = "";
	
	private FenveliaDatabaseHelper adManager;	

	/**
	 * Returns null below API 10 or when Play services is not SUCCESS. Otherwise it creates one
	 * tracker per name on first use and caches it. The method is synchronized to guard the map.
	 */
	public final synchronized Tracker getTracker(TrackerName trackerName) {
		boolean gplayAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
		if (Build.VERSION.SDK_INT >= 10
				&& gplayAvailable) {
			Tracker t = null;
			if (!trackers.containsKey(trackerName)) {
				GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
				t = analytics.newTracker("UA-XXXXXXXX-X");
				t.a();
				trackers.put(trackerName, t);
			}
			t = trackers.get(trackerName);
			return t;
		}
		else {
			return null;
		}
	}
	
	HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();
	
	public enum TrackerName 
	{
		APP_TRACKER,
	};
	
	@Override
	public void onCreate() {
		instance = this;
		ru.pelraro.contentapps.engine.network.NetworkProcessor.init(this);
		ru.pelraro.contentapps.engine.utils.UtilsBase.initDates(this);
		adManager = new FenveliaDatabaseHelper(instance);		
		super.onCreate();
	}
	
	/** The generation sets its parts up in its own onCreate. */
	@Override
	protected void initDependencies() {
	}

	public final FenveliaDatabaseHelper getAdManager() {
		return adManager;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static MailAppBase getInstance() {
		return instance;
	}

	public static android.content.Context getAppContext() {
		return instance;
	}
	
	public abstract String getServerUrl();
	
	public abstract void onItemClicked(AdapterView<?> parent, View view, Activity activity);
	
	public abstract String getAppName();
	
	public abstract int getVersionCode();
	
	public abstract Class<?> getMainActivityClass();
}
