/*
 * Singleton that holds the ad settings, hands ad loading to AdMediationInitService through
 * intents, caches ads in NativeAdDatabase and decides which service banner to show. init stores
 * the options, bumps the service banner launch counters and may start a load at once. needLoad
 * deletes rows older than AD_CACHE_TTL_MS_MAX and reports whether fewer than MIN_LOADED_COUNT
 * fresh rows remain. getNextAds registers a one-shot observer in AdsDownloadObservable and passes
 * its key to the service. getNextType and getRequiredServiceBanner both read the shared banner
 * settings and the map of service banners.
 */
package ru.pelraro.ads.mediation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import g.a.g.a;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelraro.ads.database.NativeAdDatabase;
import ru.pelraro.ads.mediation.ownbanners.BannerSettings;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.ads.mediation.viewholders.ServiceBannerState;

public class AdMediationManager {

    public static boolean IS_DEBUG = false;
    public static final int MIN_LOADED_COUNT = 2;
    public static String TAG = AdMediationManager.class.getSimpleName();
    /**
     * Lifetime of a cached ad row, one hour written as 60 * 60 * 1000 ms; needLoad deletes rows at
     * least this old.
     */
    public static final long AD_CACHE_TTL_MS_MAX = 3600000;

    private AppPreferencesProxy appPreferences;
    private AdOptions adOptions;
    private BannerSettings bannerSettings;
    /**
     * Registered service banners keyed by state; getRequiredServiceBanner only offers a type whose
     * state is a key here. getServiceBanners returns this map itself, so changes made through it
     * are seen here.
     */
    private final Map<ServiceBannerState, GenericBanner> serviceBanners = new HashMap<>();

    /**
     * Fallback returned by getAppPreferences while no proxy has been set; it reports images as
     * enabled.
     */
    private final AppPreferencesProxy defaultAppPreferencesProxy = new AppPreferencesProxy() {
        @Override
        public boolean areImagesEnabled() {
            return true;
        }
    };

    public static AdMediationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reads the versionCode of the calling app's own package; if the lookup fails it prints the
     * trace and returns 0.
     */
    private int getPackageVersion(Context context) {
        int versionCode = 0;

        try {
            PackageInfo pInfo = null;
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    @SuppressWarnings("unchecked")
    public static void logEventByUrl(final String url) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    InputStream inputStream = FirebasePerfUrlConnection.openStream(new URL(url));
                    inputStream.close();
                } catch (Exception ignore) {
                }
                return null;
            }
        }.execute();
    }

    public AdOptions getAdOptions() {
        return adOptions;
    }

    /**
     * Falls back to defaultAppPreferencesProxy when none was set, so callers never get null.
     */
    public AppPreferencesProxy getAppPreferences() {
        return appPreferences == null ? defaultAppPreferencesProxy : appPreferences;
    }

    /**
     * Creates an empty BannerSettings lazily. getNextType and getRequiredServiceBanner read the
     * field directly, so they still see null until this or setBannersSettings has run.
     */
    public BannerSettings getBannerSettings() {
        if (bannerSettings == null) {
            bannerSettings = new BannerSettings();
        }
        return bannerSettings;
    }

    /**
     * The observer is added before the service starts, so notifyObservers can find it under the
     * key carried in the intent extra. AdsDownloadObservable keeps only the first observer for a
     * key.
     */
    public void getNextAds(Context context, AdsDownloadObservable.AdsDownloadObserver observer) {
        AdsDownloadObservable.getInstance().addObserver(observer);
        Intent intent = new Intent(context, AdMediationInitService.class).setAction(EVENT_LOAD_NEXT).putExtra(EVENT_LOAD_NEXT_ARG_OBSERVER_KEY, observer.getObservableKey());
        context.startService(intent);
    }

    /**
     * Returns the type that follows the given one in the configured order, wrapping to the first.
     * Example with order {a, b, c}: b gives c, c gives a, and an unknown x also gives a. With no
     * settings or an empty order the input type comes back unchanged.
     */
    public String getNextType(Context context, String type) {
        BannerSettings bannerSettings = this.bannerSettings;
        if (bannerSettings == null) {
            return type;
        }
        String[] typeOrder = bannerSettings.getTypeOrder(context);
        for (int i = 0; i < typeOrder.length; i++) {
            if (type.equals(typeOrder[i]) && i < typeOrder.length - 1) {
                return typeOrder[i + 1];
            }
        }
        return typeOrder.length > 0 ? typeOrder[0] : type;
    }

    /**
     * Picks the first qualifying type, checked in the order rate, share, NPS interview. A type
     * qualifies if it has a registered banner, was last shown in an older app version, has reached
     * its start launch count and is still under its impression limit. When ads are not allowed
     * only the rate banner is considered. The result is null if nothing qualifies or if the
     * context or settings are missing.
     */
    public String getRequiredServiceBanner(Context context) {
        String serviceBanner = null;
        if (context != null && bannerSettings != null) {
            String[] serviceTypes;
            if (PreferencesTools.areAdsAllowed(context.getApplicationContext())) {
                serviceTypes = new String[]{NativeAdWrapper.TYPE_RATE, NativeAdWrapper.TYPE_SHARE, NativeAdWrapper.TYPE_NPS_INTERVIEW};
            } else {
                serviceTypes = new String[]{NativeAdWrapper.TYPE_RATE};
            }

            served_label:
            for (String type : serviceTypes) {
                if (serviceBanners.containsKey(ServiceBannerState.fromStringType(type))) {
                    if (PreferencesTools.getServiceBannersLastShownVersion(type, context) < getPackageVersion(context)) {
                        int serviceBannerStartLaunches = bannerSettings.getStartCounterByBannerType(context, type);
                        int serviceBannerImpressionLaunches = bannerSettings.getImpressionCounterByBannerType(context, type);
                        int showedServiceBannerLaunches = PreferencesTools.getServiceBannerLaunches(type, context);
                        int showedServiceImpressions = PreferencesTools.getServiceBannerImpression(context, type, 0);

                        // Example: a start counter of 3 with 4 counted launches and an impression
                        // limit of 2 with 1 shown impression selects this type; with only 2
                        // launches, or with 2 impressions, it is skipped.
                        if (serviceBannerStartLaunches <= showedServiceBannerLaunches && serviceBannerImpressionLaunches > showedServiceImpressions) {
                            serviceBanner = type;
                            break served_label;
                        }
                    }
                }
            }
        }

        a.b(TAG, "Current service banner=" + serviceBanner);

        return serviceBanner;
    }

    public Map<ServiceBannerState, GenericBanner> getServiceBanners() {
        return serviceBanners;
    }

    /**
     * Инитит основные параметры для менеджера: Контекст и настройки рекламы. Так же обновляет счетчик запусков для отображения сервисных блоков.
     *
     * @param context     контекст
     * @param adOptions   настройки рекламы
     * @param loadNow     загрузить данные сразу после установки параметров
     * @param postExecute код, который выполнится после загрузки данных
     */
    public void init(Context context, AdOptions adOptions, boolean loadNow, final Runnable postExecute) {
        PreferencesTools.setAppContext(context.getApplicationContext());
        NativeAdDatabase.getInstance(context);
        // Each init call bumps the launch counters of the service banners, passing the current
        // version code.
        PreferencesTools.incrementALLServiceBannerLaunches(context, getPackageVersion(context));
        this.adOptions = adOptions;
        // With a postExecute callback the load runs through AdMediationInitService.initInAsyncTask
        // and load is not called here; without one, load starts the service. With loadNow false
        // nothing is loaded.
        if (loadNow) {
            if (postExecute != null) {
                AdMediationInitService.initInAsyncTask(postExecute);
            } else {
                load(context);
            }
        }
    }

    /**
     * Intent actions and the extra key sent to AdMediationInitService: one loads the next ads for
     * the observer named in the extra, the other is the mediation load started by load.
     */
    private static final String EVENT_LOAD_NEXT = "ru.pelraro.ads.LOAD_NEXT_ADS";
    private static final String EVENT_LOAD_NEXT_ARG_OBSERVER_KEY = "extra_observer_key";
    private static final String EVENT_LOAD_INIT = "ru.pelraro.ads.LOAD_MEDIATION";

    public void load(Context context) {
        Intent intent = new Intent(context, AdMediationInitService.class).setAction(EVENT_LOAD_INIT);
        context.startService(intent);
    }

    /**
     * Проверяет, нужно ли загружать рекламу.
     *
     * @return true, если оставшихся в базе баннеров меньше {@link AdMediationManager#MIN_LOADED_COUNT}
     */
    public boolean needLoad(Context context) {
        // Splits the stored rows by their age against AD_CACHE_TTL_MS_MAX: the older ones are deleted. A null
        // or empty cursor leaves both lists empty, and the method then returns true.
        Cursor cursor = NativeAdDatabase.getInstance(context).queryAll(NativeAdWrapper.TABLE_NAME);
        List<ContentValues> actualValues = new ArrayList<>();
        List<ContentValues> deprecatedValues = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContentValues cv = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, cv);
                // Example: a row stored 30 minutes ago gives 1800000 ms, below the TTL, so it is
                // kept and counted; one stored 90 minutes ago gives 5400000 ms and is deleted.
                long storeTime = cv.getAsLong(NativeAdWrapper.KEY_STORED_TIME);
                long differenceInMs = System.currentTimeMillis() - storeTime;
                if (differenceInMs >= AD_CACHE_TTL_MS_MAX) {
                    actualValues.add(cv);
                } else {
                    deprecatedValues.add(cv);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!actualValues.isEmpty()) {
            NativeAdDatabase.getInstance(context).deleteByIds(NativeAdWrapper.TABLE_NAME, actualValues);
        }

        // Only rows younger than the TTL count here: one fresh row gives true, two or more give
        // false.
        return deprecatedValues.size() < MIN_LOADED_COUNT;
    }

    /**
     * Pings the ad's click url in the background and passes the wrapper to
     * AdMediationEventListener.
     */
    public void onAdClicked(NativeAdWrapper nativeAdWrapper) {
        logEventByUrl(nativeAdWrapper.getClickUrl());
        AdMediationEventListener.logEvent(8, nativeAdWrapper);
    }

    public void onAdShown(NativeAdWrapper nativeAdWrapper) {
        AdMediationEventListener.logEvent(7, nativeAdWrapper);
        logEventByUrl(nativeAdWrapper.getShownOnScrollUrl());
    }

    /**
     * Adds the wrappers as rows of the native_ad_wrapper table, where needLoad later counts and
     * expires them.
     */
    public void saveAds(Context context, List<NativeAdWrapper> newAds) {
        NativeAdDatabase.getInstance(context).insertWrappers(NativeAdWrapper.TABLE_NAME, newAds);
    }

    public void setAppPreferences(AppPreferencesProxy appPreferences) {
        this.appPreferences = appPreferences;
    }

    public void setBannersSettings(BannerSettings bannersSettings) {
        this.bannerSettings = bannersSettings;
    }

    /**
     * The JVM creates INSTANCE on the first getInstance call, and class initialisation guarantees
     * that happens once without explicit locking.
     */
    private static class InstanceHolder {
        private static final AdMediationManager INSTANCE = new AdMediationManager();
    }
}
