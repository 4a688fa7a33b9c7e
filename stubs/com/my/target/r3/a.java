package com.my.target.r3;

import android.view.View;
import android.widget.ImageView;

import com.my.target.common.models.ImageData;

import java.util.List;

/**
 * Stand-in for myTarget's loaded native ad: the ad network is not to be had here, so the ad holds
 * the banner it is made with. a(view, views) = registerView, a(listener) = setListener,
 * a(image, view) = loadImageToView.
 */
public class a {
    private final Banner banner;
    private c_2 listener;
    private View registeredView;

    public a(Banner banner) {
        this.banner = banner;
    }

    /** getBanner */
    public Banner c() {
        return banner;
    }

    /** registerView: the ad's root and its clickable views. */
    public void a(View view, List<View> clickableViews) {
        registeredView = view;
    }

    /** setListener */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** loadImageToView: shows an image already at hand; nothing is fetched here. */
    public static void a(ImageData image, ImageView view) {
        if (view != null && image != null && image.getBitmap() != null) {
            view.setImageBitmap(image.getBitmap());
        }
    }

    /** NativeAdListener */
    public interface c_2 {
        void onClick(a ad);

        void onLoad(com.my.target.r3.c.b_2 banner, a ad);

        void onNoAd(String reason, a ad);

        void onShow(a ad);

        void onVideoComplete(a ad);

        void onVideoPause(a ad);

        void onVideoPlay(a ad);
    }

    /** The ad's texts, rating and images. */
    public static class Banner {
        private final String title;
        private final String description;
        private final String ctaText;
        private final String advertisingLabel;
        private final float rating;
        private final ImageData image;
        private final ImageData icon;

        public Banner(String title, String description) {
            this(title, description, null, null, 0f, null, null);
        }

        public Banner(String title, String description, String ctaText, String advertisingLabel, float rating,
                ImageData image, ImageData icon) {
            this.title = title;
            this.description = description;
            this.ctaText = ctaText;
            this.advertisingLabel = advertisingLabel;
            this.rating = rating;
            this.image = image;
            this.icon = icon;
        }

        /** getTitle */
        public String n() {
            return title;
        }

        /** getDescription */
        public String f() {
            return description;
        }

        /** getCtaText */
        public String e() {
            return ctaText;
        }

        /** getAdvertisingLabel */
        public String a() {
            return advertisingLabel;
        }

        /** getRating */
        public float l() {
            return rating;
        }

        /** getImage */
        public ImageData j() {
            return image;
        }

        /** getIcon */
        public ImageData i() {
            return icon;
        }
    }
}
