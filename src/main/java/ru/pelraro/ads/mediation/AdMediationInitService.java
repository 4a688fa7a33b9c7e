/*
 * Fetches the ad mediation JSON for the configured slot and turns it into banner settings, a
 * mediation type order and a list of NativeAdWrapper ads for AdMediationManager. onHandleIntent
 * runs on the service's worker thread and handles three actions. LOAD_MEDIATION loads and stores
 * ads, then sends the local ADS_READY broadcast. LOAD_NEXT_ADS passes the first stored ad row to
 * an observer, deletes that row and loads again. CHANGE_TYPE rewrites the type of every stored
 * row. tryLoad surrounds the request with package-scoped broadcasts and listener events that
 * report status, mediation codes and banner count.
 */
package ru.pelraro.ads.mediation;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import ru.pelraro.ads.database.NativeAdDatabase;
import shared.lib.log.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.ads.mediation.ownbanners.BannerSettings;
import ru.pelraro.ads.mediation.utils.PreferencesTools;

/**
 * Fetches the ad mediation response and stores the loaded ads.
 * loadMediations and initInAsyncTask can also be called directly.
 */
public class AdMediationInitService extends IntentService {

    /**
     * Broadcast extras. EXTRA_COUNT carries the banner count as a string, EXTRA_STATUS is "ok" or
     * an exception's simple class name, and EXTRA_MEDIATION holds the joined type codes built in
     * tryLoad.
     */
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_MEDIATION = "mediation";
    /**
     * Intent actions handled by onHandleIntent. EXTRA_OLDTYPE goes with CHANGE_TYPE and
     * EXTRA_OBSERVER_KEY goes with LOAD_NEXT_ADS.
     */
    public static final String CHANGE_TYPE = "ru.pelraro.ads.CHANGE_TYPE";
    public static final String LOAD_MEDIATION = "ru.pelraro.ads.LOAD_MEDIATION";
    public static final String EXTRA_OLDTYPE = "extra_oldtype";
    public static final String LOAD_NEXT_ADS = "ru.pelraro.ads.LOAD_NEXT_ADS";

    /**
     * Actions of the broadcasts that tryLoad sends before and after the request. Each is limited
     * to this app's package.
     */
    public static final String ACTION_AD_MEDIATION_LOAD_SEND_REQUEST = "ru.pelraro.ads.actions.LOAD_SEND_REQUEST";
    public static final String ACTION_AD_MEDIATION_LOAD_RECIEVE_RESPONCE = "ru.pelraro.ads.actions.LOAD_RECIEVE_RESPONCE";
    public static final String EXTRA_OBSERVER_KEY = "extra_observer_key";
    /**
     * Action of the local broadcast sent after each LOAD_MEDIATION intent.
     */
    public static final String ADS_READY = "ru.pelraro.horo.adsloaded";

    public AdMediationInitService() {
        // IntentService uses this name for its worker thread.
        super("custom-fenvelia-req-service");
    }

    /**
     * Builds one ad, made with null constructor arguments, per entry of mgslist.banners. The url
     * of the statistics entry typed "click" becomes its click URL and the one typed
     * "shownOnScroll" its scroll URL. Other types are ignored, and a repeated type keeps the last
     * url. A null response gives an empty list; the result is never null, which the loop in
     * loadMediations relies on.
     */
    private static List<NativeAdWrapper> getMediations(String jsonStr) {

        List<NativeAdWrapper> ads = new ArrayList<>();

        if (jsonStr == null) {
            return ads;
        }
        try {
            JSONObject jsonImpressions = new JSONObject(jsonStr);
            JSONObject mgslist = jsonImpressions.getJSONObject("mgslist");
            String impressionsType = "click";
            JSONArray banners = mgslist.getJSONArray("banners");
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = banners.getJSONObject(i);
                JSONArray impressions = banner.getJSONArray("statistics");
                NativeAdWrapper ad = new NativeAdWrapper(null, null);
                for (int impCounter = 0; impCounter < impressions.length(); impCounter++) {
                    JSONObject impression = impressions.getJSONObject(impCounter);
                    if (impressionsType.equals(impression.getString("type"))) {
                        ad.setClickUrl(impression.getString("url"));
                    } else if ("shownOnScroll".equals(impression.getString("type"))) {
                        ad.setShownOnScrollUrl(impression.getString("url"));
                    }
                }
                // A banner is added only after all its statistics are read. One whose statistics
                // fail to parse is dropped, along with every banner after it.
                ads.add(ad);
            }
        } catch (Exception e) {
            // a malformed response keeps the ads parsed so far
        }
        return ads;
    }


    /**
     * Returns the same list as getMediations. loadMediations picks this path when
     * AdMediationManager.IS_DEBUG is set.
     */
    private static List<NativeAdWrapper> getMediationsDEBUG (String jsonStr) {
        return getMediations(jsonStr);
    }



    /**
     * The order of the service banners does not matter.
     */
    private static BannerSettings getServiceBannersSettings(String jsonStr) {
        // Reads mgslist.service_banners. Each entry needs id and startCounter, and ids other than
        // Rate, ShareOnSocialNetwork and Survey are ignored. A null response returns fresh
        // settings untouched.
        BannerSettings settings = new BannerSettings();

        if (jsonStr == null) {
            return settings;
        }
        try {
            JSONObject jsonImpressions = new JSONObject(jsonStr);
            JSONObject mgslist = jsonImpressions.getJSONObject("mgslist");
            JSONArray serviceBanners = mgslist.getJSONArray("service_banners");
            for (int i = 0; i < serviceBanners.length(); i++) {
                JSONObject banner = serviceBanners.getJSONObject(i);
                String ID = banner.getString("id");
                int startCount = banner.getInt("startCounter");
                // optInt gives 0 when impressionsCounter is absent, so that counter is set to 0.
                int bannersLoadedAfterFirstShow = banner.optInt("impressionsCounter");
                if ("Rate".equals(ID)) {
                    settings.setRateStartCounter(null, startCount);
                    settings.setRateImpressionCounter(null, bannersLoadedAfterFirstShow);
                } else if ("ShareOnSocialNetwork".equals(ID)) {
                    settings.setShareOnSocialStartCounter(null, startCount);
                    settings.setShareOnSocialImpressionCounter(null, bannersLoadedAfterFirstShow);
                } else if ("Survey".equals(ID)) {
                    settings.setSurveyStartCounter(null, startCount);
                    settings.setSurveyImpressionCounter(null, bannersLoadedAfterFirstShow);
                }
            }
            // The interval is set only after every service banner has parsed. settings.interval
            // defaults to 5 when absent, but a missing settings object throws and leaves the
            // interval unset.
            settings.setInterval(null,
                    mgslist.getJSONObject("settings").optInt("interval", 5));
        } catch (Exception e) {
            // a malformed response keeps the settings parsed so far
        }
        return settings;
    }

    /**
     * Returns mgslist.settings.mediation in response order, so ["facebook","myTarget"] gives
     * {"facebook","myTarget"}. Any failure, including a null response, falls back to {"myTarget"}.
     * An empty array gives a zero-length result.
     */
    private static String[] getTypeOrder(String jsonStr) {
        try {
            JSONObject jsonImpressions = new JSONObject(jsonStr);
            JSONObject mgslist = jsonImpressions.getJSONObject("mgslist");
            JSONObject settings = mgslist.getJSONObject("settings");
            JSONArray types = settings.getJSONArray("mediation");
            final String[] res = new String[types.length()];
            for (int i = 0; i < types.length(); i++) {
                String type = types.getString(i);
                res[i] = type;
            }
            return res;
        } catch (Throwable e) {
            e.printStackTrace();
            // default order
            return new String[] {"myTarget"};
        }
    }

    //---------------------------------------------------------------------------------------------------------
    // The main method
    //---------------------------------------------------------------------------------------------------------

    private void handleMediationLoad() {
        // Skips the whole request when the manager reports that no load is needed. The caller
        // still sends ADS_READY.
        if (!AdMediationManager.getInstance().needLoad(this)) {
            return;
        }
        List<NativeAdWrapper> mediations = loadMediations(this);
        // null means ads are not allowed, so nothing is saved. An empty list is still passed to
        // saveAds.
        if (mediations != null) {
            AdMediationManager.getInstance().saveAds(this, mediations);
        }

        // Both null and empty results are logged as 0.
        String logStr = "Loaded mediations: " +
                ( (mediations != null && !mediations.isEmpty()) ?  Integer.valueOf(mediations.size()) : "0");
        Logger.log("LoadMediations", logStr);
    }

    /**
     * Fetches the mediation response, stores the banner settings and returns the parsed ads.
     * @param context - may be getApplicationContext
     * @return - loaded mediations, or null if ads are not allowed
     */
    public static List<NativeAdWrapper> loadMediations(Context context) {

        // With ads disallowed, no request is made. The manager's current banner settings are set
        // back on it unchanged and null is returned.
        if (!PreferencesTools.areAdsAllowed(context)) {
            AdMediationManager.getInstance().setBannersSettings(
                    AdMediationManager.getInstance().getBannerSettings());
            return null;
        }

        // The URL is built from the manager's slot through ArticleInformationHolder, using the app
        // context from PreferencesTools rather than the argument.
        String fenveliaSlot = AdMediationManager.getInstance().getAdOptions().getFenveliaSlot();
        String urlStr = ArticleInformationHolder.getInstance()
                .getUrlForRBSlot(PreferencesTools.getAppContext(), fenveliaSlot);
        Logger.log("LoadMediations", "loading mediation from " + urlStr);
        // tryLoad returns null on any failure. The parsers below then give fresh settings, the
        // default order {"myTarget"} and no ads, and these are still stored.
        String jsonStr = tryLoad(context, urlStr);

        // Extract the banner settings
        final BannerSettings settings = getServiceBannersSettings(jsonStr);
        Logger.log("LoadMediations", "BannerSettings: " + settings.toString(context));
        // Read the types order
        final String[] type = getTypeOrder(jsonStr);
        // set type to settings
        settings.setTypeOrder(context, type);
        List<NativeAdWrapper> mediations = null;
        if (AdMediationManager.IS_DEBUG) {
            mediations = getMediationsDEBUG(jsonStr);
        } else {
            mediations = getMediations(jsonStr);
        }
        // Every ad takes the first type of the order, so {"facebook","myTarget"} makes all ads
        // facebook. A zero-length order leaves their types as parsed.
        if (type.length > 0) {
            for (int i = 0; i < mediations.size(); i++) {
                mediations.get(i).changeTypeTo(type[0]);
            }
        }
        // Finally store banner settings
        AdMediationManager.getInstance().setBannersSettings(settings);
        return mediations;
    }
    //---------------------------------------------------------------------------------------------------------
    // Broadcasting
    //---------------------------------------------------------------------------------------------------------
    private void signalAdsLoaded() {
        // Sent through LocalBroadcastManager, so only receivers in this process get it, unlike the
        // package-scoped broadcasts of tryLoad.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent(ADS_READY));
    }

    /**
     * Downloads urlStr and returns the body, or null on any error. It first sends a request
     * broadcast and EVENT_MEDIATION_REQUEST. Afterwards a response broadcast reports "ok" with
     * codes and count, or the exception's simple class name.
     */
    private static String tryLoad(Context context, String urlStr) {

        URL url = null;
        try {
            context.sendBroadcast(new Intent(ACTION_AD_MEDIATION_LOAD_SEND_REQUEST).setPackage(context.getPackageName()));
            AdMediationEventListener.logEvent(AdMediationEventListener.EVENT_MEDIATION_REQUEST, null);

            url = new URL(urlStr);
            // FirebasePerfUrlConnection.openStream opens the URL while recording the request for
            // Firebase Performance Monitoring.
            BufferedReader reader = new BufferedReader(new InputStreamReader(FirebasePerfUrlConnection.openStream(url)));
            StringBuilder buffer = new StringBuilder();
            String line;
            try {
                // Lines are appended without their line breaks.
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            String ret = buffer.toString();
            // This parse only feeds the response broadcast. The body is returned whatever its
            // outcome.
            try {
                JSONObject jsonRootObject = new JSONObject(ret);
                JSONObject mgslist = jsonRootObject.getJSONObject("mgslist");
                JSONObject settings = mgslist.getJSONObject("settings");
                JSONArray mediation = settings.getJSONArray("mediation");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mediation.length(); i++) {

                    // Each type maps to a code with no separator: "mt" for myTarget, "fb" for
                    // facebook and "unknow" otherwise. ["myTarget","facebook","other"] gives
                    // "mtfbunknow".
                    sb.append(mediation.get(i).equals("myTarget") ? "mt"
                            : (mediation.get(i).equals("facebook") ? "fb": "unknow"));
                }
                JSONArray banners = jsonRootObject.getJSONObject("mgslist").getJSONArray("banners");
                int count = banners.length();
                // EVENT_MEDIATION_LOAD is logged only when both the mediation array and the
                // banners array parse.
                AdMediationEventListener.logEvent(AdMediationEventListener.EVENT_MEDIATION_LOAD, null);
                Intent broadCast = new Intent(ACTION_AD_MEDIATION_LOAD_RECIEVE_RESPONCE).setPackage(context.getPackageName());
                broadCast.putExtra(EXTRA_STATUS, "ok");
                broadCast.putExtra(EXTRA_MEDIATION, sb.toString());
                broadCast.putExtra(EXTRA_COUNT, String.valueOf(count));
                context.sendBroadcast(broadCast);

            } catch (JSONException e) {
                // A body that fails this parse is still returned. The status then names the
                // exception, for example JSONException, and no load event is logged.
                Intent broadCast = new Intent(ACTION_AD_MEDIATION_LOAD_RECIEVE_RESPONCE).setPackage(context.getPackageName());
                broadCast.putExtra(EXTRA_STATUS, e.getClass().getSimpleName());
                context.sendBroadcast(broadCast);
            }
            return ret;
        } catch (Throwable e) {
            // A bad URL or a network or read failure ends here, with a load error event, a status
            // broadcast and a null body.
            AdMediationEventListener.logEvent(AdMediationEventListener.EVENT_MEDIATION_LOAD_ERROR, null);
            Intent broadCast = new Intent(ACTION_AD_MEDIATION_LOAD_RECIEVE_RESPONCE).setPackage(context.getPackageName());
            broadCast.putExtra(EXTRA_STATUS, e.getClass().getSimpleName());
            context.sendBroadcast(broadCast);
            return null;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (LOAD_MEDIATION.equals(action)) {
            handleMediationLoad();
            // Sent after every LOAD_MEDIATION intent, even when handleMediationLoad loaded
            // nothing.
            signalAdsLoaded();
        }
        else if (LOAD_NEXT_ADS.equals(action)) {

            // Without an observer key, nothing is delivered and no new load starts.
            if (!intent.hasExtra(EXTRA_OBSERVER_KEY)) return;
            String key = intent.getStringExtra(EXTRA_OBSERVER_KEY);
            // hand the oldest stored ad to the observer and remove it from the store
            Cursor  cursor =  NativeAdDatabase.getInstance(this).queryOrdered("native_ad_wrapper", "store_time",true);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(values.getAsString("type"), null);
                nativeAdWrapper.setClickUrl(values.getAsString("click_url"));
                nativeAdWrapper.setShownOnScrollUrl(values.getAsString("shown_on_scroll_url"));
                // Observers get the ad tagged with the key before its row is deleted. The row's
                // full values are passed to deleteById.
                AdsDownloadObservable.AdsObserverObj obj = new AdsDownloadObservable.AdsObserverObj(nativeAdWrapper, key, null);
                AdsDownloadObservable.getInstance().notifyObservers(obj);
                NativeAdDatabase.getInstance(this).deleteById("native_ad_wrapper", values);
            }
            if (cursor != null) {
                cursor.close();
            }
            // then always load next
            handleMediationLoad();
        }
        else if (CHANGE_TYPE.equals(action)) {
            final String currentType = intent.getStringExtra(EXTRA_OLDTYPE);
            // find out new type to set
            final String nextType = AdMediationManager.getInstance().getNextType(this, currentType);
            // Objects.equals treats two nulls as equal, so nothing is rewritten when the type
            // would stay the same.
            if (Objects.equals(currentType, nextType)) {
                return;
            }

            // Every stored row gets nextType, whatever its current type. Each row is read whole
            // and written back through updateById with only type changed.
            Cursor cursor = NativeAdDatabase.getInstance(this).queryAll("native_ad_wrapper");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    values.put("type", nextType);
                    NativeAdDatabase.getInstance(this).updateById("native_ad_wrapper", values);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    //---------------------------------------------------------------------------------------------------------
    // public initial methods
    //---------------------------------------------------------------------------------------------------------

    public static void initInAsyncTask(Runnable onLoad) {
        // Runs loadMediations off the main thread. onLoad then runs on the main thread whether ads
        // or null came back, and it receives no result.
        AsyncTask<Void, Void, List<NativeAdWrapper>> task = new AsyncTask<Void, Void, List<NativeAdWrapper>>() {

            @Override
            protected List<NativeAdWrapper> doInBackground(Void... params) {
                return loadMediations(PreferencesTools.getAppContext());
            }

            @Override
            protected void onPostExecute(List<NativeAdWrapper> mediations) {
                super.onPostExecute(mediations);
                onLoad.run();
            }
        };
        task.execute();
    }
}
