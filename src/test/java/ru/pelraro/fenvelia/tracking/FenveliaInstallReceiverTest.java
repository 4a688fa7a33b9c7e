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

import ru.pelraro.fenvelia.BaseFenveliaService;
import ru.pelraro.fenvelia.database.FenveliaDatabaseHelper;
import ru.pelraro.fenvelia.entities.StatisticEvent;

@RunWith(RobolectricTestRunner.class)
public class FenveliaInstallReceiverTest {

    /** The tracking service as an app would give it its storage and counter. */
    public static class TrackingService extends BaseFenveliaService {
        final FenveliaDatabaseHelper storage = new FenveliaDatabaseHelper(RuntimeEnvironment.getApplication());

        @Override
        protected FenveliaDatabaseHelper getStorage() {
            return storage;
        }

        @Override
        protected boolean shouldLoadSections() {
            return false;
        }

        @Override
        protected String getZoneId() {
            return "zone1";
        }

        @Override
        public String getCounterId() {
            return "42";
        }

        @Override
        protected void onSectionsLoaded() {
        }

        void handle(Intent intent) {
            onHandleIntent(intent);
        }
    }

    @Test
    public void installReferrerIsQueuedAsAnInstallEvent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source=news");
        // the manifest registers the receiver for the referrer broadcast
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(referrer).stream()
                .anyMatch(receiver -> receiver instanceof FenveliaInstallReceiver));
        context.sendBroadcast(referrer);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent track = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("ru.pelraro.fenvelia.TRACK_INSTALL", track.getAction());
        assertEquals("utm_source=news", track.getStringExtra("referrer"));

        // offline: the event waits in the storage
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        service.handle(track);
        service.handle(new Intent("ru.pelraro.fenvelia.TRACK_INSTALL"));

        List<StatisticEvent> queued = service.storage.getStatistics();
        assertEquals(2, queued.size());
        assertTrue(queued.get(0).getUrl(), queued.get(0).getUrl().startsWith("https://ads.example/appevent/"));
        assertTrue(queued.get(0).getUrl(), queued.get(0).getUrl().contains("counter=42&event=install_referrer&referrer=utm_source%3Dnews"));
        assertTrue(queued.get(1).getUrl(), queued.get(1).getUrl().endsWith("counter=42&event=install"));
    }
}
