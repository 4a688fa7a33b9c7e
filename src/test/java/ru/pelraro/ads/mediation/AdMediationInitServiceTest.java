/*
 * Drives AdMediationInitService with the intent that AdMediationManager starts, and checks three
 * things. A stored ad goes to the observer that asked for it and is deleted from the native ad
 * database. Stored ads past their time to live are dropped on a load. A load's broadcasts carry
 * this app's package. The manager and the database are singletons shared by the tests in this
 * class. Ads are switched off through PreferencesTools where a test must not start a network
 * request. storedAfterALoad runs one full load and returns the count of rows left.
 */
package ru.pelraro.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.ads.database.NativeAdDatabase;
import ru.pelraro.ads.mediation.utils.PreferencesTools;

@RunWith(RobolectricTestRunner.class)
public class AdMediationInitServiceTest {

    @Test
    public void storedAdIsHandedToThePageThatAskedAndLeavesTheStore() {
        Application context = RuntimeEnvironment.getApplication();
        AdMediationManager manager = AdMediationManager.getInstance();
        manager.init(context, null, false, null);
        // ads switched off: the service loads nothing new after handing out the stored ad
        PreferencesTools.setAdsAllowed(context, false);
        NativeAdWrapper stored = new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null);
        // The click URL marks the stored ad, so the ad handed out can be matched to it.
        stored.setClickUrl("https://ads.example/click/1");
        manager.saveAds(context, Collections.singletonList(stored));

        final NativeAdWrapper[] provided = new NativeAdWrapper[1];
        // The key names the page that asked. The provided ad is captured in an array because a
        // local variable cannot be assigned from inside the anonymous class.
        manager.getNextAds(context, new AdsDownloadObservable.AdsDownloadObserver() {
            @Override
            public String getObservableKey() {
                return "page-1";
            }

            @Override
            protected void onAdsProvided(AdsDownloadObservable.AdsObserverObj arg) {
                provided[0] = arg.wrapper;
            }
        });
        // getNextAds starts the init service, and the test runs that service by hand with the same
        // intent, because Robolectric does not run started services itself.
        Intent started = shadowOf(context).getNextStartedService();
        AdMediationInitService service = Robolectric.buildService(AdMediationInitService.class, started).create().get();
        service.onHandleIntent(started);

        assertEquals("https://ads.example/click/1", provided[0].getClickUrl());
        assertEquals(NativeAdWrapper.TYPE_MYTARGET, provided[0].getType());
        try (Cursor left = NativeAdDatabase.getInstance(context).queryAll(NativeAdWrapper.TABLE_NAME)) {
            // Zero rows are left: handing out the ad also removed it from the store.
            assertEquals(0, left.getCount());
        }
    }

    /** The service's load keeps the stored ads while they are fresh and drops those older than their time to live. */
    @Test
    public void aLoadDropsTheStoredAdsOlderThanTheirTimeToLive() {
        Application context = RuntimeEnvironment.getApplication();
        PreferencesTools.setAdsAllowed(context, false);
        AdMediationManager.getInstance().saveAds(context, Arrays.asList(new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null),
                new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null)));
        // Fresh ads survive a load, so both rows remain.
        assertEquals(2, storedAfterALoad(context));

        // Setting every row's store_time to twice the maximum TTL in the past makes each ad stale.
        // With a maximum of M, each ad's age is 2M, which is over any TTL up to M.
        NativeAdDatabase.getInstance(context).getWritableDatabase().execSQL("UPDATE " + NativeAdWrapper.TABLE_NAME
                + " SET store_time = ?", new Object[]{System.currentTimeMillis() - 2 * AdMediationManager.AD_CACHE_TTL_MS_MAX});
        assertEquals(0, storedAfterALoad(context));
    }

    /** A load tells AdStatisticsReceiver, a manifest receiver, of its request and response: from Android 8 on only broadcasts naming this app reach it. */
    @Test
    public void aLoadsBroadcastsNameThisApp() {
        Application context = RuntimeEnvironment.getApplication();
        AdMediationManager.getInstance().init(context, new AdOptions() {
            public String getFenveliaSlot() { return "1"; }
            public int getAge() { return 30; }
            public String getGender() { return "m"; }
            public int getMyTargetId() { return 1; }
            public String getFacebookId() { return null; }
        }, false, null);
        PreferencesTools.setAdsAllowed(context, true);
        // the ad server is reached through a closed port of this machine: the load fails at once
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", "9");
        // The finally block clears the proxy settings even if the load throws, so later tests in
        // the same JVM reach the network normally.
        try {
            storedAfterALoad(context);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // Both broadcasts are sent even though the request failed at once.
        assertEquals(2, sent.size());
        for (Intent broadcast : sent) {
            assertEquals(context.getPackageName(), broadcast.getPackage());
        }
    }

    /**
     * Starts a load, runs the service it starts, and counts the ad rows still stored afterwards.
     * Try-with-resources closes the cursor.
     */
    private static int storedAfterALoad(Application context) {
        AdMediationManager.getInstance().load(context);
        Intent started = shadowOf(context).getNextStartedService();
        Robolectric.buildService(AdMediationInitService.class, started).create().get().onHandleIntent(started);
        try (Cursor left = NativeAdDatabase.getInstance(context).queryAll(NativeAdWrapper.TABLE_NAME)) {
            return left.getCount();
        }
    }
}
