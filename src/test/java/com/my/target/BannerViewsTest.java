/*
 * Lays out the native and video banner views at exact sizes and checks which parts they show and
 * how they size their media. Each view gets a fresh banner with texts and a 1200×600 image slot.
 * The controller fake records every setExpanded value so a test can read the latest one.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.ads.AdBaseModel;
import app.ads.BannerData;
import app.ads.Screen;
import app.ads.VideoData;
import java.util.ArrayList;
import java.util.List;
import oc.ImageAdModel;
import oc.SlotItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> expanded = new ArrayList<>();
    private final BannerExpander controller = new BannerExpander() {
        public void setExpanded(boolean value) { expanded.add(value); }
        public void onClick(View view) { }
    };

    private static BannerData banner() {
        BannerData banner = new BannerData();
        banner.title = "Title";
        banner.description = "Text";
        banner.ctaText = "Open";
        banner.slot = new SlotItem("image", 1200, 600);
        // A real bitmap of the slot's size, so the image view has a 2:1 picture to measure.
        banner.slot.bitmap = Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888);
        return banner;
    }

    private static void show(View view, int width, int height) {
        // Exact specs pin the view to the given size, so the checks do not depend on any parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void nativeBannerShowsItsTextsUnderTheImageUprightAndOnlyTheImageRowOnALowWideScreen() {
        NativeBannerView view = new NativeBannerView(null, new View(context), controller, null, new Screen(), context);
        view.setBanner(banner());
        assertEquals("Open", view.ctaButton.getText().toString());
        // Before any layout, the media container is already hidden for a banner without video.
        assertEquals(View.GONE, view.mediaContainer.getVisibility());

        show(view, 360, 640);
        // the 2:1 image fits the width: 180 px high, well under the height, so the title shows below it
        assertEquals(180, view.imageView.getMeasuredHeight());
        assertEquals(View.VISIBLE, view.titleView.getVisibility());
        assertEquals(View.VISIBLE, view.disclaimerView.getVisibility());

        // At 500×300, wider than tall, the title row is dropped, the domain line shows, and the
        // controller is last told not expanded.
        show(view, 500, 300);
        assertEquals(View.GONE, view.titleView.getVisibility());
        assertEquals(View.VISIBLE, view.domainView.getVisibility());
        assertEquals(Boolean.FALSE, expanded.get(expanded.size() - 1));
    }

    @Test
    public void mutedVideoBannerOffersTheSoundOnAndTakesTheVideoImageSizeOverTheSlots() {
        VideoBannerView view = new VideoBannerView(null, new View(context), controller, null, new Screen(), context);
        BannerData banner = banner();
        banner.videoData = new VideoData();
        banner.videoData.isMuted = true;
        ImageAdModel image = new ImageAdModel();
        // position and count carry the video image's 1280 and 720, which the view takes as its
        // media width and height instead of the slot's 1200×600.
        image.position = 1280;
        image.count = 720;
        banner.videoData.image = image;
        banner.videoData.fallbackImage = new AdBaseModel();
        view.setBanner(banner);

        assertEquals(View.VISIBLE, view.soundButton.getVisibility());
        assertEquals("sound_off", view.soundButton.getContentDescription());
        assertEquals(1280, view.mediaWidth);
        assertEquals(720, view.mediaHeight);
        // At 360 px wide: 360 × 720 / 1280 = 202.5, and the expected 202 drops the fraction.
        show(view, 360, 640);
        // the 16:9 media fitted to the width: the click area takes its 202 px
        assertEquals(202, view.clickArea.getMeasuredHeight());
    }
}
