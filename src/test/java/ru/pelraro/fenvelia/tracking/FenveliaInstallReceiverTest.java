/*
 * Follows install tracking from the Play install-referrer broadcast to stored statistic events.
 * The first test checks that the manifest routes the broadcast to FenveliaInstallReceiver and that
 * the receiver starts a TRACK_INSTALL intent resolving to FenveliaServiceImpl. With the network
 * turned off, it runs that service with the referrer intent and then a bare one, and expects two
 * queued events with encoded URLs. The second test seeds four events with different ages and try
 * counts, sends a BANNER_ON_SHOW with the network up, and expects only the fresh event to remain,
 * with one more try counted. Both tests idle every looper, because the service handles intents on
 * a worker thread.
 */
package ru.pelraro.fenvelia.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.fenvelia.FenveliaServiceImpl;
import ru.pelraro.fenvelia.database.FenveliaDatabaseHelper;
import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.fenvelia.entities.StatisticEvent;

@RunWith(RobolectricTestRunner.class)
public class FenveliaInstallReceiverTest {

    @Test
    public void installReferrerIsQueuedAsAnInstallEvent() {
        Context context = RuntimeEnvironment.getApplication();
        // The package is set so the broadcast goes to this app's receivers only; the referrer
        // extra is what the event URL carries later.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source=news");
        // the manifest registers the receiver for the referrer broadcast
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(referrer).stream()
                .anyMatch(receiver -> receiver instanceof FenveliaInstallReceiver));
        // The broadcast is delivered on the main looper, which the idle call below drains.
        context.sendBroadcast(referrer);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The receiver's only visible effect is the service start read here.
        Intent track = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ru.pelraro.fenvelia.TRACK_INSTALL", track.getAction());
        // the started intent reaches the app's own service, declared in the manifest
        assertEquals(FenveliaServiceImpl.class.getName(),
                context.getPackageManager().resolveService(track, 0).serviceInfo.name);

        // offline: the events wait in the storage
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // startCommand takes flags and a start id. The first run uses the referrer intent, and the
        // second uses a bare TRACK_INSTALL intent with no referrer extra, so two different events
        // are queued.
        Robolectric.buildService(FenveliaServiceImpl.class, track).create().startCommand(0, 1)
                .withIntent(new Intent("ru.pelraro.fenvelia.TRACK_INSTALL")).startCommand(0, 2);
        // the intents are handled on the service's worker thread
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Shadows.shadowOf(looper).idle();
        }

        List<StatisticEvent> queued = new FenveliaDatabaseHelper(context).getStatistics();
        // One event is queued for each start command, because the sends cannot go out while
        // offline.
        assertEquals(2, queued.size());
        assertTrue(queued.get(0).getUrl(), queued.get(0).getUrl().startsWith("https://ads.example/appevent/"));
        // The referrer value is URL-encoded in the query, for example "utm_source=news" becomes
        // "utm_source%3Dnews".
        assertTrue(queued.get(0).getUrl(), queued.get(0).getUrl().contains("counter=YOUR_COUNTER_ID&event=install_referrer&referrer=utm_source%3Dnews"));
        // The bare intent gives an install event with no referrer parameter at the end.
        assertTrue(queued.get(1).getUrl(), queued.get(1).getUrl().endsWith("counter=YOUR_COUNTER_ID&event=install"));
    }

    @Test
    public void onlineQueuedEventsAreDroppedWhenStaleOrRetriedAndAFailedSendCountsATry() {
        Context context = RuntimeEnvironment.getApplication();
        FenveliaDatabaseHelper storage = new FenveliaDatabaseHelper(context);
        long now = System.currentTimeMillis();
        // 25 * 3600_000 ms is 90,000,000 ms, that is 25 hours before now; the last argument is the
        // try count that getCount reads back.
        storage.saveStatistic(new StatisticEvent(-1, "http://localhost:9/old", now - 25 * 3600_000L, 0));
        // This event is recent but already has 3 tries.
        storage.saveStatistic(new StatisticEvent(-1, "http://localhost:9/tried", now - 60_000, 3));
        // This event is stamped one minute in the future.
        storage.saveStatistic(new StatisticEvent(-1, "http://localhost:9/future", now + 60_000, 0));
        // This event is one minute old with 1 try, and it is the only one the asserts expect to
        // keep.
        storage.saveStatistic(new StatisticEvent(-1, "http://localhost:9/fresh", now - 60_000, 1));

        // a banner shown with no show url only sends what is queued (the network is up)
        Robolectric.buildService(FenveliaServiceImpl.class,
                new Intent("ru.pelraro.fenvelia.BANNER_ON_SHOW").putExtra("banner", new Banner())).create().startCommand(0, 1);
        // Idling all loopers drains both the main thread and the service's worker thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Shadows.shadowOf(looper).idle();
        }

        // nothing listens on localhost:9: the fresh event stays with one more try
        List<StatisticEvent> left = storage.getStatistics();
        assertEquals(1, left.size());
        assertEquals("http://localhost:9/fresh", left.get(0).getUrl());
        // The failed send raised the fresh event's count from 1 to 2.
        assertEquals(2, left.get(0).getCount());
    }
}
