/*
 * Sends install-referrer broadcasts to the app started as MailApp and checks what the campaign
 * receiver does with them. It expects one screen-view hit on the tracker, a result string that
 * reports the referrer and any deep link, and no activity started at once. It also expects the
 * link to be stored in settings, so that the next splash opens it as a view intent. sendReferrer
 * is the shared step: it sends the referrer as an ordered broadcast, lets the main looper run, and
 * returns the result data the receivers left.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.analytics.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.AppSettings;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.util.TrackerProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class CustomCampaignTrackingReceiverTest {

    /**
     * Sends the referrer as an ordered INSTALL_REFERRER broadcast limited to the app's package. A
     * final receiver copies the result data left by the app's receivers into a one-element array,
     * because the anonymous receiver can only write through an effectively final holder.
     */
    private String[] sendReferrer(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        intent.putExtra("referrer", referrer);
        String[] result = new String[1];
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                result[0] = getResultData();
            }
        }, null, 0, null, null);
        // Ordered broadcasts are delivered on the main looper, so until it is idled the broadcast
        // is still queued and result[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void referrerIsTrackedAndItsDeepLinkOpensOnTheNextSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        e_2 tracker = TrackerProvider.getInstance().getTracker(app);
        // Hits sent before this test are counted first, so the checks below look only at the one
        // hit the referrer adds, at index hits.
        int hits = tracker.getSentHits().size();

        String[] result = sendReferrer("utm_source=store&deeplink=examplenewsapp%3A%2F%2Fnews%2F42");

        assertEquals(hits + 1, tracker.getSentHits().size());
        assertEquals("screenview", tracker.getSentHits().get(hits).get("&t"));
        assertTrue(result[0], result[0].contains("Utm_content is:examplenewsapp://news/42"));
        assertNull(shadowOf(app).getNextStartedActivity()); // the link waits for the splash
        SettingsManager.getInstance().init(app); // as MailApp's start does (AppPreferences.init)
        assertEquals("examplenewsapp://news/42", AppSettings.getInstance().getUtmContent()); // the engine's splash reads it too

        // Stores a chosen city and a local API address in the settings file the splash reads, and
        // commit writes them before the splash is built, so the splash can go on to its next
        // screen.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit().putLong("city_id", 5L)
                .putString("city_name", "Тула").putString("api_url", "http://127.0.0.1:9/news/v1/").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent opened = null;
        // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each
        // round, because the splash need not start its next activity during setup.
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("examplenewsapp://news/42", opened.getDataString());
    }

    @Test
    public void referrerWithoutDeepLinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        String[] result = sendReferrer("utm_source=store");

        // Without a deeplink parameter, the result reports only the action and the raw referrer,
        // and nothing is opened.
        assertEquals("Is ok:com.android.vending.INSTALL_REFERRER Referer is:utm_source=store", result[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
