/*
 * Base for full-screen banner views. The constructor receives the icon, media container, cover
 * view, click controller and screen, creates the remaining child views, converts fixed dp sizes to
 * pixels and adds the views as children. setBanner then fills the texts, the rating and both image
 * views from a BannerData, and records the media size from its slot. Clicks on the close views and
 * the call-to-action button all reach onClick, which passes them to the controller. Measuring and
 * laying out the children is left to subclasses, which can use isNarrow and the stored sizes.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.BannerData;
import app.ads.PaddedBitmapView;
import app.ads.Screen;
import app.ads.TypeSuperappOnboardingClickItem;
import oc.SlotItem;

/**
 * The full-screen banner views' base (NativeBannerView, VideoBannerView): makes the banner's child views and
 * sizes, binds a banner's texts and image, and hands clicks to the controller. The subclasses measure and
 * lay the children out.
 */
public abstract class BaseBannerView extends ViewGroup implements View.OnClickListener {

    /**
     * Receives every click this view handles, through onClick.
     */
    public final MarketBlockReason.AdController controller;
    public final Screen screen;
    /** Passed in by the builder; the icon may be null. */
    public final View iconView;
    public final View mediaContainer;
    public final View coverView;

    public final ImageView imageView;
    public final ImageView mainImage;
    public final View clickArea;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView disclaimerView;
    public final TextView domainView;
    public final TextView ratingView;
    public final TextView sponsoredView;
    public final Button ctaButton;
    public final FrameLayout bodyContainer;
    public final FrameLayout adInfoView;
    public final FrameLayout closeView;
    public final ImageView closeIcon;
    public final ImageView closeButton;
    public final TextView skipButton;
    public final FrameLayout controlsPanel;
    public final FrameLayout infoPanel;
    public final FrameLayout bottomBar;
    public final FrameLayout endCardView;
    public final FrameLayout adContainer;
    public final TextView countdownView;
    public final View progressRing;
    /** Added by VideoBannerView. */
    public final PaddedBitmapView soundButton;
    public final ImageView playButton;
    public final TextView playLabel;
    public final ProgressBar progressBar;

    /**
     * Sizes in pixels, each converted once from dp in the constructor, so they follow the display
     * density of the context.
     */
    public final int spacing;
    public final int textGap;
    public final int padding;
    public final int smallPadding;
    public final int sideMargin;
    public final int closeSize;
    public final int closeMargin;
    public final int ratingSize;
    public final int ctaHeight;
    public final int bottomMargin;
    public final int ctaBottomMargin;
    public final int iconSize;
    public final int controlSize;
    public final int playSize;
    public final int bottomHeight;

    /**
     * Solid-colour square bitmaps, iconSize pixels on each side, made in the constructor.
     */
    public final Bitmap soundOnBitmap;
    public final Bitmap soundOffBitmap;
    public final Bitmap playBitmap;

    /** The media's size in px; 0 while unknown. */
    public int mediaWidth;
    public int mediaHeight;

    public BaseBannerView(View iconView, View mediaContainer, MarketBlockReason.AdController controller, View coverView,
                          Screen screen, Context context) {
        super(context);
        this.iconView = iconView;
        this.mediaContainer = mediaContainer;
        this.controller = controller;
        this.coverView = coverView;
        this.screen = screen;
        spacing = dp(8);
        textGap = dp(4);
        padding = dp(12);
        smallPadding = dp(4);
        sideMargin = dp(16);
        closeSize = dp(24);
        closeMargin = dp(8);
        ratingSize = dp(16);
        ctaHeight = dp(48);
        bottomMargin = dp(16);
        ctaBottomMargin = dp(16);
        // iconSize must be set before placeholder runs below, because placeholder sizes its
        // bitmaps with it; at 0, Bitmap.createBitmap would throw.
        iconSize = dp(24);
        controlSize = dp(48);
        playSize = dp(64);
        bottomHeight = dp(56);
        soundOnBitmap = placeholder(Color.GREEN);
        soundOffBitmap = placeholder(Color.RED);
        playBitmap = placeholder(Color.BLUE);

        imageView = new ImageView(context);
        mainImage = new ImageView(context);
        clickArea = new View(context);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        disclaimerView = new TextView(context);
        domainView = new TextView(context);
        ratingView = new TextView(context);
        sponsoredView = new TextView(context);
        ctaButton = new Button(context);
        bodyContainer = new FrameLayout(context);
        adInfoView = new FrameLayout(context);
        closeView = new FrameLayout(context);
        closeIcon = new ImageView(context);
        closeButton = new ImageView(context);
        skipButton = new TextView(context);
        controlsPanel = new FrameLayout(context);
        infoPanel = new FrameLayout(context);
        bottomBar = new FrameLayout(context);
        endCardView = new FrameLayout(context);
        adContainer = new FrameLayout(context);
        countdownView = new TextView(context);
        progressRing = new View(context);
        soundButton = new PaddedBitmapView(context);
        playButton = new ImageView(context);
        playLabel = new TextView(context);
        progressBar = new ProgressBar(context);
        // Lets both image views resize their bounds to keep the bitmap's aspect ratio.
        imageView.setAdjustViewBounds(true);
        mainImage.setAdjustViewBounds(true);
        adContainer.setVisibility(GONE);
        soundButton.setVisibility(GONE);
        // Only these three views get this listener, so only their clicks reach the controller
        // through onClick.
        closeView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ctaButton.setOnClickListener(this);
        // The array order is the order of addView, which by default is also the drawing order:
        // later views such as progressRing and adContainer draw over earlier ones such as the
        // images.
        for (View child : new View[] {imageView, mainImage, coverView, clickArea, iconView, bodyContainer, adInfoView,
                controlsPanel, infoPanel, bottomBar, endCardView, titleView, descriptionView, disclaimerView, domainView,
                ratingView, sponsoredView, ctaButton, closeView, closeIcon, closeButton, skipButton, countdownView,
                progressRing, adContainer}) {
            // Skips views passed in as null, such as a missing icon, because addView rejects a
            // null child.
            if (child != null) {
                addView(child);
            }
        }
    }

    private int dp(int value) {
        return TypeSuperappOnboardingClickItem.dpToPx(value, getContext());
    }

    private Bitmap placeholder(int color) {
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Binds the banner's texts and image; the media size is the image slot's. */
    public void setBanner(BannerData banner) {
        titleView.setText(banner.title);
        descriptionView.setText(banner.description);
        ctaButton.setText(banner.ctaText);
        disclaimerView.setText(banner.disclaimer);
        domainView.setText(banner.domain);
        sponsoredView.setText(banner.adLabel);
        // A rating of 0 or below clears the text and hides the view; a positive rating is shown as
        // its String.valueOf text.
        ratingView.setText(banner.rating > 0 ? String.valueOf(banner.rating) : null);
        ratingView.setVisibility(banner.rating > 0 ? VISIBLE : GONE);
        // Without a slot, the media size and both images keep what they had, which is 0 by 0 if no
        // earlier banner set them.
        SlotItem slot = banner.slot;
        if (slot != null) {
            mediaWidth = slot.width;
            mediaHeight = slot.height;
            imageView.setImageBitmap(slot.getBitmap());
            mainImage.setImageBitmap(slot.getBitmap());
        }
    }

    /** The landscape layout that puts the media beside the texts: widths under 600dp. */
    public boolean isNarrow(int width) {
        // width is in pixels and is compared with 600dp converted to pixels; a width equal to that
        // value is not narrow.
        return width < dp(600);
    }

    public boolean isHorizontalLayout(int width) {
        // Uses the same test as isNarrow, so narrow widths get the horizontal layout.
        return isNarrow(width);
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view on unchanged; this is the only way the controller learns which
        // of the three views was clicked.
        controller.onClick(view);
    }
}
