/*
 * Runs the startup sequence: make sure a city is known, then load rubrics and open the next
 * screen. When no city is stored (negative id), it asks for coarse location permission and
 * connects a Google API client to get the last known location. LocationLoader then turns the
 * coordinates into a stored city. If that path fails, a city selector dialog follows, or the
 * rubric step directly when offline. With a city known, RubricsLoader fetches rubrics (falling
 * back to the database), syncs the user's selected rubrics, appends built-in rubrics and fills
 * RubricCache. handleLoadFinished chains location to rubrics and rubrics to launchNextScreen.
 */
package ru.pelraro.contentapps.engine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.core.app.TaskStackBuilder;
import androidx.loader.content.AsyncTaskLoader;
import android.support.v4.content.ContextCompat;
import androidx.loader.content.Loader;
import android.text.TextUtils;
import android.view.WindowManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.pelraro.activity.SelectCityActivity2;
import ru.pelraro.contentapps.engine.AppAnalytics;
import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.adapters.CitiesAdapter;
import ru.pelraro.contentapps.engine.adapters.RubricCache;
import ru.pelraro.contentapps.engine.beans.GeneratedRubric;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.pelraro.contentapps.engine.dialogs.CitySelectorDialogFragment;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.interfaces.LocationCallbacks;
import ru.pelraro.contentapps.engine.loaders.DataPreloader;
import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.parsers.RubricFactory;
import ru.pelraro.contentapps.engine.services.InvalidatorService;
import ru.pelraro.contentapps.engine.utils.JsonUtils;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.ContentApi;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.widget.CityWidget;

/**
 * Both loaders share this one callbacks object and are told apart by ids taken from integer
 * resources.
 */
@LogTag(level = Level.D, tag = "SplashScreenBase")
public class SplashScreenBase extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationCallbacks
{
	private final static Log LOG = Log.getLog(SplashScreenBase.class);
	
	public final static String TAG = SplashScreenBase.class.getSimpleName();

	public static Class<?> activityClass = null;
	
	public boolean launchPending = false;
	
	/**
	 * Built only when no city is stored and a location lookup starts; otherwise it stays null,
	 * which onStop checks before using it.
	 */
	private GoogleApiClient googleApiClient;
	/**
	 * Set in onStop when the client was still connecting, and read in onStart.
	 */
	private boolean reconnectOnStart;
	
	/**
	 * City dialog deferred when location permission is refused; onPostResume runs it once and
	 * clears it.
	 */
	private Runnable pendingCityDialog;

	/**
	 * Wall-clock times set in onCreateLoader and used only for the TIMINGS log lines when each
	 * loader finishes.
	 */
	private long locationLoaderStartTime;
	
	private long rubricLoaderStartTime;
	
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The raw callback casts the result to Error; both loaders in this class return Error
		// objects, so the cast holds for them.
		handleLoadFinished(loader, (Error)data);
	}   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppAnalytics.logStep(this, "onCreate");
		// Start of the launch. It is later sent to the main screen as its start time and is the
		// base of the duration passed to the invalidator.
		setStartTime(System.currentTimeMillis());
		// Present when the launch comes from a push notification; its payload is reported to the
		// Facebook logger as a notification open.
		Bundle bundle = getIntent().getBundleExtra("ru.pelraro.mailnews.push_payloads");
		if (bundle != null) {
			AppEventsLogger.newLogger(this).logPushNotificationOpen(bundle);
		}
		InvalidatorService.startAction(
				this,
				"ru.pelraro.mailnews.actions.INVALIDATE_PRELOADED_DATA",
				AppAnalytics.buildDurationParams(System.currentTimeMillis() - getStartTime()));
		InvalidatorService.startAction(
				this,
				"ru.pelraro.mailnews.actions.CHECK_PUSH", null);
		
        // Lets the splash show above the lock screen and dismisses the keyguard where the system
        // allows it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        
		AppSettings.getInstance().setLastRefreshTime(0);
		
		initCrashReporting();
		LOG.d("onCreate getCityFromSettings. city.id =  " + String.valueOf(AppSettings.getInstance().getCityId()));
        LOG.d("onCreate getCityFromSettings. city.name=  " + AppSettings.getInstance().getCityName());
		// A negative city id means no city is stored. The branches are tried in order. Without the
		// permission, it is requested, and the answer comes to onRequestPermissionsResult with
		// code 100. With the permission and Play Services, the location lookup starts. Without
		// Play Services, the user picks a city. With a stored city, rubrics load at once.
		try {
        if ((AppSettings.getInstance().getCityId() < 0) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
        	LOG.d("onCreate getCityFromSettings. request location permission");
        	AppAnalytics.logStep(this, "onRequestPermission");
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        } else if (AppSettings.getInstance().getCityId() < 0 && GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
			googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)this).addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener)this).addApi(LocationServices.API).build();
			googleApiClient.connect();
			AppAnalytics.logStep(this, "onConnectGoogleApiClient");
		} else if (AppSettings.getInstance().getCityId() < 0) {
			showCitySelectorDialog();
		} else {
			getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.rubric_loader), null, this) ;
		}
		} catch (Throwable t) {
			// Any failure while picking a branch falls back to loading rubrics, so startup still
			// reaches the next screen.
			getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.rubric_loader), null, this) ;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reconnect a client that onStop disconnected while connecting, so the location lookup can finish.
		if (reconnectOnStart)
			googleApiClient.connect();
	}	
	
	@Override
	protected void onStop() {
		super.onStop();
		if (googleApiClient != null) {
			// onStop runs on every backgrounding, and disconnecting mid-connect would drop the
			// lookup, so the connecting state is remembered first.
			reconnectOnStart = googleApiClient.isConnecting();
			googleApiClient.disconnect();
		}
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		LOG.d("onCreate getCityFromSettings. Google api client connected, request location");
		AppAnalytics.logStep(this, "onConnectedGoogleClient");
		// The last cached fix may be null; in that case the user is sent to the city selector
		// instead.
		Location loc = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		LOG.d("onCreate getCityFromSettings. Location = " + loc);
		if (loc != null) {
			Bundle args = new Bundle();
			// These keys must match the ones read in LocationLoader.loadLocation; a missing key
			// reads there as 0.0.
			args.putDouble("location_loader_latitude", loc.getLatitude());
			args.putDouble("location_loader_longitude", loc.getLongitude());
			AppAnalytics.logLocationResult(this, "Received");
			getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.location_loader), args, this);
		} else {
			LOG.d("onCreate getCityFromSettings.Location is NULL show selector city dialog");
			AppAnalytics.logLocationResult(this, "Failed");
			showCitySelectorDialog();
		}
	}
	
	@Override
	public void onConnectionSuspended(int cause) {
		AppAnalytics.logStep(this, "onConnectionSuspendedGoogleClient");
		AppAnalytics.logLocationResult(this, "Failed");
		showCitySelectorDialog();
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A failed connection, like a suspended one, ends the location attempt and hands over to
		// the city selector.
		LOG.d("Location loader. google api client connection filed");
		AppAnalytics.logStep(this, "onConnectionFailedGoogleClient");
		AppAnalytics.logLocationResult(this, "Failed");
		showCitySelectorDialog();
	}
	
	@Override
	public boolean isLocationRequired() {
		return false;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		AppAnalytics.trackResume(this);
		AppAnalytics.logStep(this, "onResume");
	}	
	
	@Override
	public void onPause()
	{
		super.onPause();
		AppAnalytics.logStep(this, "onPause");
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 100 is the location request made in onCreate. The lookup goes ahead only if the
        // first permission was granted and Play Services is available; otherwise the city dialog
        // is queued.
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            	LOG.d("onCreate getCityFromSettings. location permission granted, connect google api client");
            	// The client may already exist from an earlier attempt, so it is built once and
            	// then reused.
            	if (googleApiClient == null) {
					googleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks)this).addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener)this).addApi(LocationServices.API).build();
				}
				googleApiClient.connect();
				AppAnalytics.logLocationPermission(this, "Permitted");
            } else {
            	LOG.d("onCreate getCityFromSettings. location permission not granted, show city selector dialog in onResume()");
            	// the dialog is shown from onPostResume
            	pendingCityDialog = new Runnable() {
        			@Override
        			public void run() {
        				showCitySelectorDialog();				
        			}
        		};
        		AppAnalytics.logLocationPermission(this, "Denied");
            }
        } else if (requestCode == 102) {
        	// A grant for request code 102 restarts the activity, so onCreate runs the startup
        	// branches again.
        	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        		recreate();
        	}
        } else {
        	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		// By now the activity is resumed, so the fragment manager accepts the dialog transaction.
		// Clearing the field keeps the dialog from showing again on a later resume.
		if (pendingCityDialog != null) {
			pendingCityDialog.run();
			pendingCityDialog = null;
		}
	}

	@Override
	public Loader<Error> onCreateLoader(int id, Bundle args) {
		Loader<Error> loader = null;
		// Ids are compared against the resource values on each call; an unknown id yields a null
		// loader.
		if (id == getResources().getInteger(R.integer.location_loader)) {
			AppAnalytics.logStep(this, "onCreateLocationLoader");
			setLocationLoaderStartTime(System.currentTimeMillis());
			loader = new LocationLoader(this, args);
		} else if (id == getResources().getInteger(R.integer.rubric_loader)) {
			AppAnalytics.logStep(this, "onCreateRubricsLoader");
			setRubricLoaderStartTime(System.currentTimeMillis());
			loader = new RubricsLoader(this);
		}
		return loader;
	}
	
	@Override
	public void handleLoadFinished(Loader<Error> loader, Error data) {
		// The id is read before the loader is destroyed. Destroying it lets a later initLoader
		// with the same id build a fresh loader instead of handing back this finished one.
		int id = loader.getId();
		getSupportLoaderManager().destroyLoader(loader.getId());
		// The result Error is not inspected, so rubrics load next whether or not the city lookup
		// worked. The rubric step then leads to launchNextScreen(false).
		if (id == getResources().getInteger(R.integer.location_loader)) {
			LOG.d("Location loader. finish");
			AppAnalytics.logStep(this, "onFinishLocationLoader");
			android.util.Log.i("TIMINGS", "location loader finish = " + String.valueOf((System.currentTimeMillis() - getLocationLoaderStartTime())));
			getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.rubric_loader), null, this);
		} else if (id == getResources().getInteger(R.integer.rubric_loader)) {
			android.util.Log.i("TIMINGS", "rubrics loader finish = " + String.valueOf((System.currentTimeMillis() - getRubricLoaderStartTime())));
			AppAnalytics.logStep(this, "onFinishRubricLoader");
			launchNextScreen(false);
		}
	}
	
	@Override
	protected void setupContent() {
	}

	/**
	 * With selectCity false it leaves the splash for the next screen; with true it opens the city
	 * list for a result with request code 1000.
	 */
	public void launchNextScreen(boolean selectCity)
	{
		if (!selectCity)
		{
			// Pending UTM content is used once: it is cleared before ProxyActivity gets it as
			// intent data, so a later launch goes to the main screen.
			String utmContent = AppSettings.getInstance().getUtmContent();
			if (!TextUtils.isEmpty(utmContent)) {
				AppSettings.getInstance().setUtmContent(null);
				Intent proxyIntent = new Intent(this, ProxyActivity.class);
	        	proxyIntent.setData(Uri.parse(utmContent));
	        	startActivity(proxyIntent);
	        	AppAnalytics.logStep(this, "onResolveUtmContent");
	        	finish();
			} else {
				Intent mainBlockActivityIntent = new Intent(this, MainBlocksActivity.class);
				// The launch intent's extras, such as push data, are passed on together with a
				// from-splash flag and the start time.
				mainBlockActivityIntent.putExtras(getIntent());
				mainBlockActivityIntent.putExtra("ru.pelraro.contentapps.engine.activity.SplashScreenBase_EXTRA_FROM_SPLASH", true);
				mainBlockActivityIntent.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", getStartTime());
				// -1 means no saved article. If the article is not in the database, the exception
				// thrown below lands in the catch and the main screen opens instead.
				long articleId = AppSettings.getInstance().getSavedArticleId();
				if (articleId != -1) {
					try {
						if (DatabaseManagerBase.getInstance().getArticle(articleId, null) == null) {
							throw new NullPointerException("saved article bean is null. Try started MainBlockActivity");
						}
						ArticleBase.Builder builder = new ArticleBase.Builder(this, articleId, ArticleArray.ArticleType.TEXT);
						// The article opens standalone with the main screen as its back stack, so
						// Back leads there. The method returns before the plain main-screen start.
						builder.setStandalone(true).setAnimate(false).setBackStack(TaskStackBuilder.create(this).addNextIntent(mainBlockActivityIntent))
								.start();
						AppAnalytics.logStep(this, "onStartArticle");
						return;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				startActivity(mainBlockActivityIntent);
				AppAnalytics.logStep(this, "onStartRubrics");
				finish();
			}			
		}
		else
		{
            Intent selectCityIntent = new Intent(getApplicationContext(), SelectCityActivity2.class);
            selectCityIntent.putExtra("geoForNews", false);
            selectCityIntent.putExtra("enable_default", true);
            startActivityForResult(selectCityIntent, 1000);
		}
    }
	

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
	}

	@Override
	public void onLoaderReset(Loader loader) {
		
	}
    
    /**
     * Background loader that turns coordinates from its arguments into a city through the content
     * API and stores it. loadLocation catches every throwable, so it returns an Error whose type
     * carries the outcome.
     */
    static public class LocationLoader extends AsyncTaskLoader {
		
		private final Context context;
		
		private final Bundle args;
		
		@Override
		public Object loadInBackground() {
			return loadLocation();
		}
		
		public LocationLoader(Context context, Bundle args) {
			super(context.getApplicationContext());
			this.context = context;
			// Null arguments become an empty bundle, so the coordinate reads fall back to 0.0.
			this.args = (args == null ? new Bundle() : args);
		}
		
		@Override
		protected void onStartLoading() {
			super.onStartLoading();
			// forceLoad on each start makes the work run as soon as initLoader starts the loader.
			forceLoad();
		}
		
		@Override
		protected void onStopLoading() {
			super.onStopLoading();
		}
		
		public Error loadLocation() {
			// Starts as OTHER and becomes SUCCESS only when the response names a city.
			Error error = new Error(ru.pelraro.mailnews.arch.deprecated.Error.Type.OTHER, null);
			try {
				double longitude = args.getDouble("location_loader_longitude", 0.0);
				double latitude = args.getDouble("location_loader_latitude", 0.0);
				String response = ContentApi.getInstance().getCityByLocation(latitude, longitude);
				LOG.d("Location loader. getContent = " + response);
				JSONObject object = JsonUtils.getInstance().parseObject(response);
				// An empty JSON object means no city was found and yields RESPONSE. Otherwise the
				// id and name are saved both to settings and to the city widget.
				if (object.length() != 0) {
		    		int id = object.getInt("id");
		    		String name = object.getString("name");
		    		AppSettings.getInstance().setCity(id, name);
		    		LOG.d("Location loader. save city = " + name + ", " + String.valueOf(id));
		            CityWidget.Updater.setCity(id, name);
		            error.setType(ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS);
		    	} else {
		    		error.setType(ru.pelraro.mailnews.arch.deprecated.Error.Type.RESPONSE);
		    	}
			} catch (Throwable th) {
				// A thrown Error passes its own type and details into the result; any other
				// throwable becomes OTHER with its stack trace.
				if (th instanceof Error) {
					error.setType(((Error)th).getType());
					error.setDetails(((Error)th).getDetails());
				} else {
					error.setType(ru.pelraro.mailnews.arch.deprecated.Error.Type.OTHER);
					error.setStackTrace(th.getStackTrace());
				}
			}
			return error;
		}
		
	}
    
    /**
     * Background loader that builds the rubric list shown after the splash and publishes it to
     * RubricCache.
     */
    static public class RubricsLoader extends AsyncTaskLoader {
		
		@Override
		public Object loadInBackground() {
			return loadRubrics();
		}
		
		public RubricsLoader(Context context) {
			super(context.getApplicationContext());
		}
		
		@Override
		protected void onStartLoading() {
			super.onStartLoading();
			forceLoad();
		}
		
		public Error loadRubrics() {
			DataPreloader.preload();
			boolean success = false;
			ArrayList<RubricBase> rubrics = null;
			Error.Type error = Error.Type.SUCCESS;
			try {
				// The database copy is read first, so a failed network fetch still leaves rubrics
				// to show.
				rubrics = DatabaseManagerBase.getInstance().getRubric();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			try {
				String content = ContentApi.getInstance().getRubricsJson();
				JSONArray json = JsonUtils.getInstance().parseArray(content);
				// The network list replaces the database copy; success marks it to be written back
				// below.
				rubrics = RubricFactory.getInstance().parseRubrics(json);
				success = true;
				try {
					// When a sync is pending, pending ids are merged into the selected ones, and
					// the result keeps only ids present in the new list with the feed enabled.
					// Example: selected {1,2} and pending {3}, with a new list holding 1 (feed on)
					// and 3 (feed off). The merge gives {1,2,3}; 2 is not found and 3 has its feed
					// off, so {1} is saved.
					if (AppSettings.getInstance().isRubricsSyncNeeded()) {
						HashMap<Long, String> selectedIds = AppSettings.getInstance().getSelectedRubrics();
						if (selectedIds != null) {
							HashMap<Long, String> badIds = AppSettings.getInstance().getPendingRubrics();
							if (badIds != null && !badIds.isEmpty()) {
								Iterator<Long> it = badIds.keySet().iterator();
								while (it.hasNext()) {
									Long key = it.next();
									if (!selectedIds.containsKey(key)) {
										selectedIds.put(key,
												badIds.get(key));
									}
								}
							}
							// keep only selected rubrics that still exist and have the feed enabled
							HashMap<Long, String> removeIds = new HashMap<Long, String>(selectedIds);
							// Removals go to the copy while the original is iterated, so no map is
							// changed during its own iteration.
							Iterator<Long> it = selectedIds.keySet().iterator();
							while (it.hasNext()) {
								Long key = it.next();
								boolean found = false;
								for (int j = 0; j < rubrics.size(); j++) {
									if (rubrics.get(j).getId() == key) {
										found = true;
										break;
									}
								}
								if (!found) {
									removeIds.remove(key);
								}
							}
							for (int j = 0; rubrics != null && j < rubrics.size() && removeIds.size() > 0; j++) {
								if (removeIds.containsKey(rubrics.get(j).getId()) && !rubrics.get(j).isFeedEnabled()) {
									removeIds.remove(rubrics.get(j).getId());
								}
							}
							// An empty result clears the selection instead of storing an empty
							// map; the sync flag is reset either way.
							if (removeIds.isEmpty()) {
								AppSettings.getInstance().clearSelectedRubrics();
							} else {
								AppSettings.getInstance().setSelectedRubrics(removeIds);
							}
							AppSettings.getInstance().setRubricsSyncNeeded(false);
						}
					}
				} catch (Throwable th) {
					// A sync failure is only logged. It leaves success set, so the fetched list is
					// still stored.
					th.printStackTrace();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				// Any exception reaching here came from the fetch or parse, before rubrics was
				// reassigned, so the database copy remains. An ETAG error also keeps the list from
				// being written back.
				if (ex instanceof Error) {
					Error err = (Error)ex;
					if (err.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.ETAG) {
						success = false;
						error = ru.pelraro.mailnews.arch.deprecated.Error.Type.ETAG;
					}
				}
			}
			// With nothing from either the network or the database, the loader returns
			// EMPTY_RESPONSE and leaves RubricCache unchanged.
			if (rubrics == null || rubrics.size() == 0) {
				return new Error(ru.pelraro.mailnews.arch.deprecated.Error.Type.EMPTY_RESPONSE, null);
			}
			// Only a fresh network list is written, into both databases. Each write fails on its
			// own and is only logged.
			if (error != ru.pelraro.mailnews.arch.deprecated.Error.Type.ETAG && success) {
				try {
					DatabaseManagerBase.getInstance().addRubric(rubrics);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// the oldest generation's main screen (Main) reads them from its own database
				try {
					ArrayList<Rubric> legacyRubrics = new ArrayList<Rubric>();
					for (RubricBase rubric : rubrics) legacyRubrics.add(Rubric.copyOf(rubric));
					DatabaseManager.INSTANCE.addRubric(legacyRubrics);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Built-in rubrics are appended after storage, so they reach only the cache. The order
			// is main, my feed, video, gallery, and a video rubric that fails to load is skipped.
			rubrics.add(RubricBase.getMain());
			rubrics.add(RubricBase.getMyFeed());

			try {
				rubrics.add(loadVideoRubric());
			} catch (Throwable th) {
				th.printStackTrace();
			}
			rubrics.add(RubricBase.getGallery());
			RubricCache.getInstance().setRubrics(JsonUtils.convertRubrics(rubrics));
	    	// SUCCESS is returned whether the list came from the network or from the database.
	    	return new Error(ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS, null);
		}

		private GeneratedRubric loadVideoRubric() throws Throwable {
			// Uses the stored generated rubric with id -6 if present, else the default video
			// rubric from RubricBase.
			GeneratedRubric gen = DatabaseManagerBase.getInstance().getGeneratedRubricById(-6);
			if (gen == null) {
				gen = RubricBase.getVideoRubric();
			}

			try {
				// A failed child fetch keeps whatever child JSON the rubric already had;
				// updateChild and the save still run.
				gen.setJsonChildRubrucs(ContentApi.getInstance().getVideoRubricsJson());
			} catch (Throwable th) {
				th.printStackTrace();
			}
			gen.updateChild();
			// Exceptions from updateChild or the save reach the caller, which then leaves the
			// video rubric out.
			DatabaseManagerBase.getInstance().addGeneratedRubric(gen);
			return gen;
		}
	}
    
    private void showCitySelectorDialog() {
    	// Offline, the dialog is skipped and rubrics load directly, which can fall back to the
    	// database copy.
    	if (isNetworkAvailable()) {
    		LOG.d("show city selector dialog");
        	AppAnalytics.logStep(this, "onShowCitySelectorDialog");
    		CitySelectorDialogFragment.newInstance().show(getSupportFragmentManager(), CitySelectorDialogFragment.TAG);
    	} else {
    		AppAnalytics.logStep(this, "onShowCitySelectorDialog");
    		getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.rubric_loader), null, this);
    	}
    }
    
    public boolean isNetworkAvailable() {
        boolean result = false;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Any failure while reading connectivity counts as offline.
            result = networkInfo != null && networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    protected void initCrashReporting() {
        try {
            net.hockeyapp.android.b_2.a(this, UtilsBase.getHockeyAppId((Context)this), new UtilsBase.HockeyListener());
            // Reached only if the setup call above returned without throwing.
            AppSettings.getInstance().setCrashReportingEnabled(true);
        } catch (Throwable ignored) {
            // a failed setup must not crash the app
        }
    }

	@Override
	public void onCitySelected(CitiesAdapter.CityEntry entry) {
		LOG.d("location selector complete, entry = " + entry);
		// A null entry leaves the screen as it is. Otherwise the chosen city is saved to settings
		// and the widget, and then rubrics load.
		if (entry != null) {
			AppSettings.getInstance().setCity(entry.getId(), entry.name);
			CityWidget.Updater.setCity(entry.getId(), entry.name);			
			getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.rubric_loader), null, this);
		}		
	}

	@Override
	public void onLocationCanceled() {
		LOG.d("get location canceled. reset to default city");
		// Cancelling stores city 0 with an empty name and starts the location loader without
		// arguments. Its finish then leads on to the rubric loader as usual.
		AppSettings.getInstance().setCity(0l, "");
		getSupportLoaderManager().initLoader(getResources().getInteger(R.integer.location_loader), null, this);
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}
	private long startTime;

	public void setLocationLoaderStartTime(long locationLoaderStartTime) {
		this.locationLoaderStartTime = locationLoaderStartTime;
	}

	public long getLocationLoaderStartTime() {
		return locationLoaderStartTime;
	}

	public void setRubricLoaderStartTime(long rubricLoaderStartTime) {
		this.rubricLoaderStartTime = rubricLoaderStartTime;
	}

	public long getRubricLoaderStartTime() {
		return rubricLoaderStartTime;
	}	
	
}
