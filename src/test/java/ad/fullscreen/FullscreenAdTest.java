/*
 * Checks the interstitial and rewarded ads when no ad can be served. Each listener records its
 * callbacks as short strings in events, so a test compares their exact order and count. The tests
 * either load ads or feed bid answers straight to onBidReceived. They then check which no-ad
 * reason reaches the listener and whether an ad engine is kept.
 */
package ad.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import adapters.WrapperHolder;
import app.ads.EngineStateCollector;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rights.AppRight;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private InterstitialAd interstitial() {
        InterstitialAd ad = new InterstitialAd(1, context);
        // Each callback writes its own name, and onNoAd adds the reason after a colon, e.g.
        // "noAd:timeout".
        ad.listener = new InterstitialAd.InterstitialAdListener() {
            public void onClick(InterstitialAd a) { events.add("click"); }
            public void onDismissed(InterstitialAd a) { events.add("dismissed"); }
            public void onDisplay(InterstitialAd a) { events.add("display"); }
            public void onLoad(InterstitialAd a) { events.add("load"); }
            public void onNoAd(String reason, InterstitialAd a) { events.add("noAd:" + reason); }
            public void onShow(InterstitialAd a) { events.add("show"); }
        };
        return ad;
    }

    @Test
    public void interstitialWithoutAdNetworkReportsNoAdOnceAndShowsNothing() {
        InterstitialAd ad = interstitial();
        // A second load and a later show add no further event: only one noAd is heard, and no
        // engine is made.
        ad.load();
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        ad.show();
        assertEquals(List.of("noAd:no ad"), events);
        assertNull(ad.adEngine);
    }

    @Test
    public void rewardedWithoutAdNetworkReportsNoAd() {
        RewardedAd ad = new RewardedAd(2, context);
        ad.listener = new RewardedAd.RewardedAdListener() {
            public void onDisplay(RewardedAd a) { events.add("display"); }
            public void onDismissed(RewardedAd a) { events.add("dismissed"); }
            public void onLoad(RewardedAd a) { events.add("load"); }
            public void onNoAd(String reason, RewardedAd a) { events.add("noAd:" + reason); }
            public void onReward(WrapperHolder reward, RewardedAd a) { events.add("reward"); }
            public void onShow(RewardedAd a) { events.add("show"); }
        };
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("noAd:no ad"), events);
    }

    @Test
    public void rightsOnlyAnswerGetsItsOwnEngineAndDestroyDropsIt() {
        InterstitialAd ad = interstitial();
        EngineStateCollector answer = new EngineStateCollector();
        // An answer holding only an app right still creates an engine, yet the listener hears no
        // ad.
        answer.appRight = new AppRight();
        ad.onBidReceived(answer, null);
        assertNotNull(ad.adEngine);
        assertEquals(List.of("noAd:no ad"), events);

        // After destroy, a late answer is ignored: no engine is kept and no second event is added.
        ad.destroy();
        ad.onBidReceived(new EngineStateCollector(), "timeout");
        assertNull(ad.adEngine);
        assertEquals(1, events.size());
    }

    @Test
    public void emptyAnswerPassesTheLoaderReasonOrNoAd() {
        InterstitialAd ad = interstitial();
        // A null answer passes the loader's reason through, while an empty answer with no reason
        // falls back to "no ad".
        ad.onBidReceived(null, "timeout");
        ad.onBidReceived(new EngineStateCollector(), null);
        assertEquals(List.of("noAd:timeout", "noAd:no ad"), events);
    }
}
