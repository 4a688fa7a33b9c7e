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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.util.TrackerProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class CustomCampaignTrackingReceiverTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void referrerIsTrackedAndItsDeepLinkOpensInTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        e_2 tracker = TrackerProvider.getInstance().getTracker(app);
        int hits = tracker.getSentHits().size();

        String[] result = sendReferrer("utm_source=store&deeplink=examplenewsapp%3A%2F%2Fnews%2F42");

        assertEquals(hits + 1, tracker.getSentHits().size());
        assertEquals("screenview", tracker.getSentHits().get(hits).get("&t"));
        assertTrue(result[0], result[0].contains("Utm_content is:examplenewsapp://news/42"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("examplenewsapp://news/42", opened.getDataString());
        assertEquals(app.getPackageName(), opened.getPackage());
    }

    @Test
    public void referrerWithoutDeepLinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        String[] result = sendReferrer("utm_source=store");

        assertEquals("Is ok:com.android.vending.INSTALL_REFERRER Referer is:utm_source=store", result[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
