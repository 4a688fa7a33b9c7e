/*
 * Checks that a service banner type handed to AdRoulette becomes a page fragment showing that
 * banner's texts. The banner is first registered in the AdMediationManager singleton under its
 * state. The roulette is then set as the content of a started activity, so that it can add its
 * page fragment there.
 */
package ru.pelraro.ads.mediation.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.viewholders.ServiceBannerState;
import ru.pelraro.ads.mediation.views.AdRoulette;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentBaseTest {

    @Test
    public void serviceBannerHandedToTheRouletteIsShownOnItsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the rate banner as the application registers it at start
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.RATE_INITIAL,
                new GenericBanner("Yes", "No", "Do you like the news?", 0));
        AdRoulette roulette = new AdRoulette(activity);
        activity.setContentView(roulette);

        // what AdRouletteLoader hands on when the rate banner is due
        roulette.onLoadComplete(Collections.singletonList(NativeAdWrapper.TYPE_RATE));
        // Fragment transactions run on the main looper, so idling it lets the page appear before
        // the test looks it up.
        shadowOf(Looper.getMainLooper()).idle();

        // The only item in the list is the page at index 0.
        AdFragmentBase page = (AdFragmentBase) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, page.getAdIndex());
        assertEquals("Do you like the news?", ((TextView) page.getView().findViewById(R.id.ad_txt_body)).getText().toString());
        assertEquals("Yes", ((TextView) page.getView().findViewById(R.id.ad_txt_yes_button)).getText().toString());
        // The ad container becomes visible once a page is present.
        assertEquals(View.VISIBLE, roulette.findViewById(R.id.ad_container).getVisibility());
    }
}
