/*
 * Application class that prepares the process at start and answers MailAppBase's hooks. onCreate
 * first copies the existing database files into a dbdump directory. It then sets static classes
 * and flags on engine types and initialises singletons in a fixed order: ServerConfig.init runs
 * before the image cache reads ServerConfig.getInstance().imageCacheParams, and SettingsManager is
 * initialised before ManagerCallback can read its ready flag. The hooks return the app name,
 * version code, API root and SplashScreen as the main class, and open Article for list clicks.
 */
package ru.vellavio.mailnews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import ru.vellavio.mailnews.constants.GCM;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.utils.ImageRecycler;
import ru.vellavio.mailnews.utils.ServerConfig;
import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.BaseFlurryFragmentActivity;
import ru.pelraro.activity.Gallery;
import ru.pelraro.activity.MailNewsSettingsGeneral;
import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.FavoritesActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.RubricPageStandAloneActivity;
import ru.pelraro.contentapps.engine.MailAppBase;
import ru.pelraro.mailnews.adapters.OptimizedBaseAdapter;
import ru.pelraro.contentapps.engine.ctrl.NewsBlocWidget;
import ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.mailnews.PagingScrollListener;
import ru.pelraro.mailnews.R;
import ru.pelraro.util.AuthStore;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.pelraro.widget.AppWidgetBase;
import ru.pelraro.widget.WidgetDatabaseManager;
import ru.pelraro.mailnews.arch.ArticleIntents;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.widget.WidgetActions;
import com.facebook.drawee.backends.pipeline.Fresco;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.contentapps.engine.activity.AdPlacementInitListener;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import widget2.LegacyWidgetAnalytics;
import widget2.LegacyWidgetAnalyticsHolder;
import analytics7.AnalyticsTracker;

public class MailApp extends MailAppBase{
	@Override
	public final String getAppName(){
		return getString(R.string.app_name);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();		
		// Runs before the database managers in this method are initialised.
		backupDatabases();
		
		AuthStore.getInstance(this);
		
		// Registered on the application object with no matching unregister here, so the receiver
		// lives as long as the process.
		registerReceiver(new TimezoneChangedReceiver(this),new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
		
		SplashScreen.showCitySelectorDialog();
		Main.storeMainClass();
		ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.setWebViewActivity(StandAloneWebViewActivity.class);
		// the splash's main screen; its side bar and rubric pages open the engine's screens by name
		ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.setMainActivity(MainBlocksActivity.class);
		ru.pelraro.mailnews.arch.RegionNavigator.register(FavoritesActivity.class, RubricPageStandAloneActivity.class, AppWidget1x4Provider.class);
		// A global switch, set before the managers below are initialised.
		HttpUtils.useCache=false;
		GCM.initClass();
		Article.initTag();
		ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.setActivityClass(Article.class);
		Gallery.reset();
		SettingsManager.getInstance().init(this);
		SettingsManager.getInstance().setStartupState(false);
		// this generation's own settings (its settings screens' choices, city, login)
		PrefManager.INSTANCE.initData(this);
							
		ServerConfig.init(this);
		
		MailNewsSettingsGeneral.initTag();
		Log.d(":::::::::", "ЗАПУСКАЮСЬ");			    
		AppWidgetBase.hockeyAppId = null;
		BaseFlurryFragmentActivity.flurryApiKey = Main.flurryApiKey;
		ImageRecycler.init(this);
		PagingScrollListener.create();
				
		DatabaseManager.getInstanceDatabaseManager().init(this);
		// the engine's screens this generation opens (Article's pages, the splash's push check) read the engine's database,
		// ad manager and Fresco views
		DatabaseManagerBase.init(this, getComponent());
		// the engine's database clears the engine's widget news with the news (a city change)
		ru.pelraro.mailnews.arch.deprecated.db.WidgetDatabaseManager.init(this);
		Fresco.initialize(this);
		AdMediationManager.getInstance().init(this, new AdPlacementInitListener(this, UtilsBase.getPreInstallPlacements(this)), false, null);
		
		ArticleIntents.setWidgetClasses(AppWidget1x4Provider.class);
		// the old widgets' hint (widget2.LegacyWidgetProvider) logs its updates: this generation has no trackers for them
		LegacyWidgetAnalyticsHolder.analyticsHandler = new LegacyWidgetAnalytics(new java.util.ArrayList<AnalyticsTracker>());
		WidgetDatabaseManager.init(this);
		// the widgets' city, which its city pickers set
		ru.pelraro.widget.WidgetMetrics.init(this);
		AppUtils.onAppCreated(this);			

		NetworkReachableChecker.INSTANCE.init(this);
		
		new ImageCacheFactory();
		// ManagerCallback lets the cache ask, at any time, whether SettingsManager reports ready.
		ImageCacheFactory.instance.init(this, ServerConfig.getInstance().imageCacheParams, new ManagerCallback(this));	
	}
	
	@Override
	public final int getVersionCode(){
		// Returns 0 if the package manager cannot find this package.
		try{
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}catch(android.content.pm.PackageManager.NameNotFoundException e){
			return 0;
		}
	}
	@Override
	public final String getServerUrl(){
		return ru.pelraro.contentapps.engine.managers.ServerConfig.getApiRoot();
	}
	@Override
	public final void onItemClicked(AdapterView<?> listView, View view, Activity act){
		// Expects the list's adapter to be a HeaderViewListAdapter wrapping an
		// OptimizedBaseAdapter; any other adapter fails the casts with ClassCastException.
		ListAdapter adapter = ((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter();			
		// A click on a view that is not a NewsBlocWidget keeps -1, so Article.run gets id -1
		// together with the full article id array.
		long _articleId = -1;
		if(view instanceof NewsBlocWidget){
			_articleId = ((NewsBlocWidget)view).getNewsId();
		}
		ArticleInfo[] articles = ((OptimizedBaseAdapter)adapter).getArticlesIds();
		Article.run(act, _articleId, articles);				
	}
	@Override
	public final Class<?> getMainActivityClass() {
		return SplashScreen.class;
	}
	
	// Copies the app's database files to the app's private storage
	@SuppressLint("SdCardPath")
    private static boolean backupDatabases(){
        // The path is built from this fixed package name rather than getPackageName(), so it
        // matches only when the app is installed under that name.
        String packageName = "ru.pelraro.mailnews";
        try{
          File data = new File("/data/data/"+packageName+"/databases");        
          if (data.isDirectory()) {        	  
              File[] input = data.listFiles();
              
              // dbdump sits beside databases in the same data directory; for example,
              // databases/x.db is copied to dbdump/x.db.
              File output = new File(data.getParentFile(), "dbdump");
              if(output.exists()){
            	  // Files from an earlier dump are deleted first; delete results are ignored, so a
            	  // non-empty subdirectory stays.
            	  String[] entries = output.list();
            	  for(int i=0; i<entries.length; i++){
            		  File d = new File(output, entries[i]);
            		  d.delete();
            	  }
              }
                
              output.mkdirs();              
              // Every entry is copied. A subdirectory makes FileInputStream throw, which ends the
              // loop and returns false, leaving a partial dump.
              for(int i = 0; i <input.length;i++){
            	  copyFile(input[i], new File(output, input[i].getName()));
              }
            	  
              return true;
          }
          return false;
        }catch(Exception e){
        	// Any failure gives false; onCreate ignores the result either way.
        	return false;
        }
	}
	/**
	 * Streams the bytes in 1024-byte chunks until read returns -1, creating or overwriting the
	 * target.
	 */
	private static void copyFile( File first, File second) throws IOException {		
	    InputStream in = new FileInputStream(first);
	    try{
	        OutputStream out = new FileOutputStream(second);
	        try{
	            byte[] buff = new byte[1024];
	            int len;
	            while ((len = in.read(buff)) > 0){
	                out.write(buff, 0, len);
	            }
	        }finally{
	            // The nested finally blocks close the output before the input, and the input is
	            // still closed if opening the output throws.
	            out.close();
	        }
	    }finally{
	        in.close();
	    }
	}
}
