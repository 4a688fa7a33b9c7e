/*
 * Drives AdRouletteLoader by hand over two mediation entries that hold no ad. It checks that the
 * TYPE_FACEBOOK entry's type has become TYPE_MYTARGET and that the loader has gone past both
 * entries. It also checks that the roulette's banner list is cleared while its container stays
 * hidden.
 */
package ru.pelraro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.views.AdRoulette;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class AdRouletteLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void facebookNoFillIsRetriedOnceAsMyTargetAndAnEmptyRouletteStaysHidden() {
        // The options give a myTarget id of 1, a placement id and no fenvelia slot.
        AdMediationManager.getInstance().init(context, new AdOptions() {
            public String getFenveliaSlot() { return null; }
            public int getAge() { return 30; }
            public String getGender() { return "m"; }
            public int getMyTargetId() { return 1; }
            public String getFacebookId() { return "placement"; }
        }, false, null);
        AdRoulette roulette = new AdRoulette(context);
        // as initAds(true) leaves it before a load
        roulette.findViewById(R.id.ad_container).setVisibility(View.GONE);
        // A banner left from an earlier load, so the test can see the loader clear the list.
        roulette.getLoadedBanners().add("earlier");
        NativeAdWrapper facebook = new NativeAdWrapper(NativeAdWrapper.TYPE_FACEBOOK, null);
        NativeAdWrapper myTarget = new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null);

        AdRouletteLoader loader = new AdRouletteLoader();
        // The loader's fields are set directly instead of through a setup method.
        loader.context = context;
        loader.rouletteRef = new WeakReference<>(roulette);
        loader.mediations = Arrays.asList(facebook, myTarget);
        loader.loadNext();

        assertEquals(NativeAdWrapper.TYPE_MYTARGET, facebook.getType());
        // nextIndex 2: the loader has moved past both entries of the two-entry list.
        assertEquals(2, loader.nextIndex);
        assertTrue(roulette.getLoadedBanners().isEmpty());
        assertEquals(View.GONE, roulette.findViewById(R.id.ad_container).getVisibility());
    }
}
