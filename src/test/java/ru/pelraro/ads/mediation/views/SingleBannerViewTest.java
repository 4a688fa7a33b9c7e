/*
 * Checks how SingleBannerView fills its ad row from a native ad wrapper: the texts, the button
 * label in capitals, the rating and the cover. The view is a field, so each test gets a new one.
 * Its first child is the ad row, and setting a second ad of the same type reuses that row.
 */
package ru.pelraro.ads.mediation.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.my.target.r3.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.mailnews.R;

@RunWith(RobolectricTestRunner.class)
public class SingleBannerViewTest {

    private final SingleBannerView view = new SingleBannerView(RuntimeEnvironment.getApplication());

    /**
     * Builds a wrapper of type TYPE_MYTARGET whose ad carries fixed texts and the given rating.
     */
    private static NativeAdWrapper myTarget(float rating) {
        return new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET,
                new a(new a.Banner("Title", "Body", "install", "Ad", rating, null, null)));
    }

    /**
     * Reads a text from the ad row, which is the view's first child.
     */
    private String text(int id) {
        return ((TextView) view.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void myTargetAdFillsTheAdRow() {
        view.setBanner(myTarget(4.5f), null, true);

        assertEquals("Title", text(R.id.ad_txt_title));
        assertEquals("Body", text(R.id.ad_txt_body));
        // The call to action is given in lower case and shown upper-cased.
        assertEquals("INSTALL", text(R.id.ad_txt_button));
        assertEquals("Ad", text(R.id.ad_txt_social_context));
        RatingBar rating = view.getChildAt(0).findViewById(R.id.ad_rating);
        assertEquals(4.5f, rating.getRating(), 0.01f);
        // With an ad present, the cover is GONE rather than just hidden.
        assertEquals(View.GONE, view.getChildAt(0).findViewById(R.id.ad_cover).getVisibility());
    }

    @Test
    public void lowRatingIsHiddenAndSameNetworkKeepsItsRow() {
        view.setBanner(myTarget(4f), null, true);
        View row = view.getChildAt(0);

        // A rating of 3 hides the rating bar; INVISIBLE keeps the bar's space in the row.
        view.setBanner(myTarget(3f), null, true);

        // The same network type keeps the same row object instead of inflating a new one.
        assertSame(row, view.getChildAt(0));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ad_rating).getVisibility());
    }

    @Test
    public void noAdKeepsTheCoverShown() {
        // A wrapper with no ad leaves the cover over the row and the texts unset.
        view.setBanner(new NativeAdWrapper(NativeAdWrapper.TYPE_MYTARGET, null), null, true);

        assertEquals(View.VISIBLE, view.getChildAt(0).findViewById(R.id.ad_cover).getVisibility());
        assertEquals("", text(R.id.ad_txt_title));
    }
}
