package ru.pelraro.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Collections;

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
        stored.setClickUrl("https://ads.example/click/1");
        manager.saveAds(context, Collections.singletonList(stored));

        final NativeAdWrapper[] provided = new NativeAdWrapper[1];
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
        Intent started = shadowOf(context).getNextStartedService();
        AdMediationInitService service = Robolectric.buildService(AdMediationInitService.class, started).create().get();
        service.onHandleIntent(started);

        assertEquals("https://ads.example/click/1", provided[0].getClickUrl());
        assertEquals(NativeAdWrapper.TYPE_MYTARGET, provided[0].getType());
        try (Cursor left = NativeAdDatabase.getInstance(context).queryAll(NativeAdWrapper.TABLE_NAME)) {
            assertEquals(0, left.getCount());
        }
    }

    @Test
    public void storedAdsOlderThanTheirTimeToLiveAreDroppedAndLoadedAgain() {
        Application context = RuntimeEnvironment.getApplication();
        AdMediationManager manager = AdMediationManager.getInstance();
        manager.saveAds(context, Arrays.asList(new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null),
                new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null)));
        assertFalse(manager.needLoad(context));

        NativeAdDatabase.getInstance(context).getWritableDatabase().execSQL("UPDATE " + NativeAdWrapper.TABLE_NAME
                + " SET store_time = ?", new Object[]{System.currentTimeMillis() - 2 * AdMediationManager.AD_CACHE_TTL_MS_MAX});
        assertTrue(manager.needLoad(context));
        try (Cursor left = NativeAdDatabase.getInstance(context).queryAll(NativeAdWrapper.TABLE_NAME)) {
            assertEquals(0, left.getCount());
        }
    }
}
