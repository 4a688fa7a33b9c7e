/*
 * For the preloaded-data invalidate action, records the passed timing, fetches galleries blocs
 * when fewer than five are stored, reloads ad settings when ads are allowed, and then deletes the
 * cached content tables. For the push-check action it only calls
 * MailnewsGcmRegistrationService.checkRegistration. Callers start it with startAction, and
 * IntentService hands each intent to onHandleIntent on a single worker thread, one at a time. All
 * data goes through the DatabaseManagerBase, Informer and Settings singletons, so each step
 * changes state that other parts of the app read.
 */
package ru.pelraro.contentapps.engine.services;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.JsonUtils;
import ru.pelraro.mailnews.arch.deprecated.Informer;
import ru.pelraro.mailnews.arch.deprecated.Settings;
import ru.pelraro.mailnews.arch.deprecated.Timing;

public class InvalidatorService extends IntentService {
	public InvalidatorService() {
		// The string names the IntentService worker thread.
		super("InvalidatorService");
	}

	/** Starts the service with one of the two actions; timing goes in as the EXTRA_TIMING extra. */
	public static void startAction(android.content.Context context, String action, String timing) {
		// The timing extra is only read when the action is the invalidate action.
		context.startService(new Intent(context, InvalidatorService.class).setAction(action).putExtra("EXTRA_TIMING", timing));
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent is ignored.
		if (intent != null) {
			if ("ru.pelraro.mailnews.actions.INVALIDATE_PRELOADED_DATA".equals(intent.getAction())) {
				Timing.saveTiming(this, intent.getStringExtra("EXTRA_TIMING"));
				try {
					List<GalleriesBloc> galleriesBlocs = DatabaseManagerBase.getInstance().getGalleriesBlocDao().queryForAll();
					// A null result or fewer than five rows triggers a fetch of five blocs. Any
					// exception is printed, and the ad and cache steps still run.
					if (galleriesBlocs == null || galleriesBlocs.size() < 5) {
						refreshGalleries();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
                // On either failure the ad settings are set to null rather than keeping the
                // previous value.
                if (PreferencesTools.areAdsAllowed(this)) {
                    try {
                        String ads = Informer.getInstance().requestAdsSettings();
                        Settings.getInstance().setAdsSettings(ads);
                    } catch (ru.pelraro.mailnews.arch.deprecated.Error e) {
                        e.printStackTrace();
                        Settings.getInstance().setAdsSettings(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Settings.getInstance().setAdsSettings(null);
                    }
                }
				// Runs after the gallery and ad steps, whatever their outcome.
				clearCachedData();
			} else if ("ru.pelraro.mailnews.actions.CHECK_PUSH".equals(intent.getAction())) {
				MailnewsGcmRegistrationService.checkRegistration(this);
			}
		}
	}
	
	/**
	 * Requests five blocs, parses the JSON array into beans and stores them; any failure
	 * propagates to the caller's catch.
	 */
	private void refreshGalleries() throws Exception {
		String data = Informer.getInstance().requestGalleries(null, 5, true);
		JSONArray informer = JsonUtils.getInstance().parseArray(data);
		ArrayList<GalleriesBloc> list = ContentParser.getInstance().parseGalleriesBlocs(informer);
		DatabaseManagerBase.getInstance().addGalleriesBloc(list);
	}
    
    /**
     * Deletes the cached tables in the listed order. An SQLException from any delete is swallowed,
     * and the tables after it are left untouched.
     */
    private void clearCachedData() {
        try {
            DatabaseManagerBase.getInstance().deleteNewsBloc();
            DatabaseManagerBase.getInstance().deleteMyFeedNewsBloc();
            DatabaseManagerBase.getInstance().deleteNewsMain();
            DatabaseManagerBase.getInstance().deleteMainPageNews();
            DatabaseManagerBase.getInstance().deleteGalleriesBloc();
            DatabaseManagerBase.getInstance().deleteInfographics();
            DatabaseManagerBase.getInstance().deleteStoryBloc();
            DatabaseManagerBase.getInstance().deleteStoryMain();
            DatabaseManagerBase.getInstance().deleteNewsTag();
            DatabaseManagerBase.getInstance().deleteJamUp();
            DatabaseManagerBase.getInstance().deleteWeather();
            DatabaseManagerBase.getInstance().deleteCurrency();
            DatabaseManagerBase.getInstance().deleteCurrencyNews();
            DatabaseManagerBase.getInstance().deleteSearchNews();
            DatabaseManagerBase.getInstance().deleteLocality();
            DatabaseManagerBase.getInstance().deleteGalleries();
            DatabaseManagerBase.getInstance().deleteArticles();
            DatabaseManagerBase.getInstance().deleteMyRegion();
            DatabaseManagerBase.getInstance().deleteVideos();
            DatabaseManagerBase.getInstance().deleteHotNews();
            DatabaseManagerBase.getInstance().deleteStoryBlockRowNews();
            DatabaseManagerBase.getInstance().deleteEtags();
        } catch (SQLException e) {
        }
    }
}
