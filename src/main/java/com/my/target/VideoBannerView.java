/*
 * Lays out a video ad banner on top of the base banner view. setBanner works out the media width
 * and height from the video data and wires the sound button and click targets. onMeasure uses
 * those dimensions to fit the media views with their aspect ratio kept, and decides which text and
 * panel views are visible. onLayout then places the children from those sizes and visibilities,
 * and tells the controller, cast to BannerExpander, whether to expand.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.ads.AdBaseModel;
import app.ads.BannerData;
import app.ads.Screen;
import app.ads.VideoData;
import oc.ImageAdModel;
import oc.SlotItem;

import static app.ads.ViewUtils.arrangePair;
import static app.ads.ViewUtils.layoutBounds;
import static app.ads.ViewUtils.maxOf;
import static app.ads.ViewUtils.measureView;
import static app.ads.ViewUtils.placeBottomLeft;
import static app.ads.ViewUtils.placeBottomRight;
import static app.ads.ViewUtils.placeTopLeft;
import static app.ads.ViewUtils.placeTopRight;

/**
 * Lint's ViewConstructor check is suppressed because the only constructor takes the banner's
 * collaborators instead of the standard view constructor arguments.
 */
@SuppressLint("ViewConstructor")
public class VideoBannerView extends BaseBannerView {

    /**
     * Uses the portrait arrangement only when the width is less than the height, so a square view
     * takes the landscape branch. In every arrangement it then centers the progress bar and play
     * controls over the media bounds.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        {
            int width = r - l;
            int height = b - t;
            if (adContainer.getVisibility() == VISIBLE)
                placeBottomLeft(adContainer, b - t, l);
            if (width < height) {
                if (closeButton.getVisibility() == VISIBLE) {
                    // The close button is measured with smallPadding around its icon, so insetting
                    // it by padding minus smallPadding leaves the icon padding from the edges. The
                    // skip button has no such margin and is inset by padding.
                    placeTopRight(closeButton, t + padding - smallPadding, width - (padding - smallPadding));
                } else placeTopRight(skipButton, t + padding, width - padding);
                placeTopLeft(controlsPanel, t, l);

                layoutBounds(ctaButton, 0,
                        b - ctaBottomMargin - ctaButton.getMeasuredHeight(),
                        r,
                        b - ctaBottomMargin);
                layoutBounds(coverView, l, t, r, b);
                if (mainImage.getMeasuredWidth() > 0 && mainImage.getMeasuredHeight() > 0)
                    layoutBounds(mainImage, l, t, r, b);
                clickArea.layout(coverView != null ? coverView.getLeft() : 0,
                        coverView != null ? coverView.getTop() : 0,
                        maxOf(coverView != null ? coverView.getRight() : 0,
                                mainImage.getRight()),
                        maxOf(
                                coverView != null ? coverView.getBottom() : 0,
                                mainImage.getBottom()
                        ));

                final int maxBottom = maxOf(coverView != null ? coverView.getBottom() : 0, mainImage.getBottom());
                final int infoHeight = padding / 2 + descriptionView.getMeasuredHeight() + (titleView.getVisibility() == VISIBLE ? padding + titleView.getMeasuredHeight() : 0);
                // Centers the title within the width less a padding on each side. For width 1080,
                // padding 24 and a 600-wide title this gives 24 + (1032 - 600) / 2 = 240.
                final int titleXPos = padding + ((width - (padding * 2)) - titleView.getMeasuredWidth()) / 2;
                final int descriptionXPos = padding + ((width - (padding * 2)) - descriptionView.getMeasuredWidth()) / 2;
                final int infoTop = maxOf(mainImage.getBottom(), maxBottom);
                // When the text block fits between the media bottom and the call-to-action top, it
                // is centered in that gap. With infoTop 607, a CTA top of 1700 and infoHeight 300,
                // infoYPos is 607 + (1093 - 300) / 2 = 1003.
                if (infoHeight < ctaButton.getTop() - infoTop) {
                    final int infoYPos = infoTop + (ctaButton.getTop() - infoTop - infoHeight) / 2;
                    placeTopLeft(titleView, infoYPos, titleXPos);
                    placeTopLeft(descriptionView, maxOf(infoYPos, titleView.getBottom() + textGap), descriptionXPos);
                } else {
                    // Otherwise only the description is kept, bottom-aligned a padding above the
                    // call-to-action, and the title is collapsed to empty bounds.
                    placeBottomLeft(descriptionView, ctaButton.getTop() - padding, descriptionXPos);
                    titleView.layout(0, 0, 0, 0);
                }
                placeTopLeft(infoPanel, controlsPanel.getTop(), controlsPanel.getLeft());
                // The bottom bar starts a padding above the first placed text view, taking a
                // positive top as the sign that a view was placed. It falls back to the
                // call-to-action top.
                placeTopLeft(bottomBar,
                        (titleView.getTop() > 0) ? titleView.getTop() - padding : ((descriptionView.getTop() > 0) ? descriptionView.getTop() - padding : ctaButton.getTop() - padding),
                        l);
                placeBottomRight(soundButton,
                        Math.min(bottomBar.getTop(), Math.max(maxOf(
                                coverView != null ? coverView.getBottom() : 0,
                                mainImage.getBottom()), mainImage.getBottom()))
                                - (padding - smallPadding),
                        r - (padding - smallPadding));
                ((BannerExpander) controller).setExpanded(mainImage.getBottom() - bottomBar.getTop() > mainImage.getMeasuredHeight() * 0.1);
                // From here b is the top of a visible ad container, so the progress ring and
                // countdown sit above it instead of over it.
                if (adContainer.getVisibility() == VISIBLE) b = adContainer.getTop();

                placeBottomRight(progressRing, b - padding, r - padding);
                placeBottomLeft(countdownView, b - padding, padding);
            } else {
                if (closeButton.getVisibility() == VISIBLE) {
                    placeTopRight(closeButton, t + sideMargin - smallPadding, width - (sideMargin - smallPadding));
                } else placeTopRight(skipButton, t + sideMargin, width - sideMargin);
                // When isHorizontalLayout reports true, the media takes a left column at its
                // measured width and the controls panel fills the rest. In this case the info
                // panel is collapsed and the controller is never expanded.
                if (isHorizontalLayout(width)) {
                    layoutBounds(mainImage, l, t, l + mainImage.getMeasuredWidth(), b);
                    layoutBounds(coverView, l, t, l + ((coverView != null) ? coverView.getMeasuredWidth() : 0), b);
                    int leftBound = (coverView != null) ? coverView.getLeft() : mainImage.getLeft();
                    int rightBound = (coverView != null) ? coverView.getRight() : mainImage.getRight();
                    int bottomBound = (coverView != null) ? coverView.getBottom() : mainImage.getBottom();
                    int topBound =  (coverView != null) ? coverView.getTop() : mainImage.getTop();
                    // The countdown and end card are arranged as a pair, using offsets derived
                    // from sideMargin and the media column's right edge, and a span of the taller
                    // of the two plus smallPadding.
                    arrangePair(sideMargin, sideMargin + maxOf(rightBound, mainImage.getRight()),
                            maxOf(countdownView.getMeasuredHeight(), endCardView.getMeasuredHeight()) + smallPadding, smallPadding,
                            countdownView, endCardView);
                    clickArea.layout(leftBound, topBound, rightBound, bottomBound);
                    controlsPanel.layout(maxOf(rightBound, mainImage.getRight()), t, r, b);
                    infoPanel.layout(0, 0, 0, 0);
                    placeBottomRight(soundButton, b - (sideMargin - smallPadding), Math.max(mainImage.getRight(), rightBound) - (sideMargin - smallPadding));
                    ((BannerExpander) controller).setExpanded(false);
                    placeTopLeft(bottomBar, b, controlsPanel.getLeft());
                    // The progress ring sits left of the close button, else left of the skip
                    // button, else sideMargin from the right edge.
                    final int progressRightBound =
                            (closeButton.getVisibility() == VISIBLE) ? closeButton.getLeft() - padding + smallPadding :
                                    (skipButton.getVisibility() == VISIBLE ? skipButton.getLeft() - padding : r - sideMargin);
                    placeTopRight(progressRing, sideMargin, progressRightBound);
                } else {
                    // Otherwise the media fills the whole view and the controls panel is
                    // bottom-aligned across it. The sound button and progress ring stack upward
                    // from the panel's top, and the controller is always expanded here.
                    placeTopLeft(countdownView, sideMargin, sideMargin);
                    placeBottomLeft(controlsPanel, height, l);
                    layoutBounds(mainImage, l, t, r, b);
                    layoutBounds(coverView, l, t, r, b);
                    clickArea.layout(mainImage.getLeft(), mainImage.getTop(), mainImage.getRight(),
                            mainImage.getBottom());
                    infoPanel.layout(0, 0, 0, 0);
                    placeTopLeft(bottomBar, controlsPanel.getTop(), controlsPanel.getLeft());
                    placeBottomRight(soundButton, controlsPanel.getTop() - (padding - smallPadding),
                            r - (sideMargin - smallPadding));
                    placeBottomRight(progressRing, soundButton.getTop() - (padding - smallPadding),
                            r - sideMargin);
                    ((BannerExpander) controller).setExpanded(true);
                }
            }
        }

        final int layoutLeft = (coverView != null) ? coverView.getLeft() : mainImage.getLeft();
        final int layoutTop = (coverView != null) ? coverView.getTop() : mainImage.getTop();
        final int layoutRight = maxOf(
                coverView != null ? coverView.getRight() : 0,
                mainImage.getRight());
        final int layoutBottom = maxOf(
                coverView != null ? coverView.getBottom() : 0,
                mainImage.getBottom());
        if (progressBar.getVisibility() == VISIBLE) {
            layoutBounds(progressBar, layoutLeft, layoutTop, layoutRight, layoutBottom);
        }
        if (playButton.getVisibility() == VISIBLE) {
            // With a label, the button, a padding gap and the label are centered as one row. Media
            // from 0 to 1080, a 120 button, padding 24 and a 200 label give playWidth 344, xPos
            // 368 and the label at 512.
            if (playLabel.getVisibility() == VISIBLE) {
                final int playWidth = playButton.getMeasuredWidth() + padding + playLabel.getMeasuredWidth();
                final int xPos = layoutLeft + (layoutRight - layoutLeft - playWidth) / 2;
                final int yPos = layoutTop + (layoutBottom - layoutTop - playButton.getMeasuredHeight()) / 2;
                placeTopLeft(playButton, yPos, xPos);
                placeTopLeft(playLabel, yPos, playButton.getRight() + padding);
            } else {
                layoutBounds(playButton, layoutLeft, layoutTop, layoutRight, layoutBottom);
            }
        }
    }

    /**
     * Fits the media views to the view with the media aspect ratio, then sizes the buttons from
     * iconSize and smallPadding. It also sets the text and panel visibilities for each
     * arrangement, which onLayout reads.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width;
        int childHeight = height;
        // The media is fitted by the smaller scale. Media 1280 by 720 in a 1080 by 1920 view gives
        // scale 0.84375 against 2.67, so the width is kept and childHeight becomes 1080 / 1.78 =
        // 607. Without positive media dimensions the children get the full view size.
        if ((mediaWidth > 0) && (mediaHeight > 0)) {
            final float ratio = (float) mediaWidth / mediaHeight;
            final float scale = width / (float) mediaWidth;
            final float scaleY = height/ (float) mediaHeight;
            final float minScale = Math.min(scale, scaleY);
            if ((minScale == scale) && (ratio > 0)) {
                childHeight = (int) (width / ratio);
            } else childWidth = (int) (height * ratio);
        }
        measureView(coverView, childWidth, childHeight, MeasureSpec.AT_MOST);

        measureView(mainImage, childWidth, childHeight, MeasureSpec.AT_MOST);
        measureView(clickArea, childWidth, childHeight, MeasureSpec.EXACTLY);

        // Round controls get smallPadding on each side of the icon. The skip button gets the bare
        // icon size, which matches its larger inset in onLayout.
        measureView(countdownView, controlSize, controlSize, MeasureSpec.AT_MOST);
        measureView(soundButton, 2 * smallPadding + iconSize, 2 * smallPadding + iconSize, MeasureSpec.EXACTLY);
        measureView(closeButton, 2 * smallPadding + iconSize, 2 * smallPadding + iconSize, MeasureSpec.EXACTLY);
        measureView(skipButton, iconSize, iconSize, MeasureSpec.EXACTLY);
        measureView(progressRing, 2 * smallPadding + iconSize, 2 * smallPadding + iconSize, MeasureSpec.EXACTLY);
        if (width < height) {
            controlsPanel.setVisibility(VISIBLE);
            infoPanel.setVisibility(VISIBLE);
            bottomBar.setVisibility(VISIBLE);
            endCardView.setVisibility(GONE);
            // The controls panel must be measured first because the info panel takes its measured
            // height.
            measureView(controlsPanel, width - iconSize, height, MeasureSpec.AT_MOST);
            measureView(infoPanel, width, controlsPanel.getMeasuredHeight(), MeasureSpec.EXACTLY);

            final int mainImageMaxHeight = maxOf(
                    coverView != null ? coverView.getMeasuredHeight() : 0,
                    mainImage.getMeasuredHeight()
            );
            // When the tallest media view times 1.6 exceeds the height, the title is dropped to
            // leave room. With a 1920 height, media 607 high keeps it (971) while media 1300 high
            // drops it (2080).
            if (mainImageMaxHeight * 1.6 > height) {
                titleView.setVisibility(GONE);
                if (!TextUtils.isEmpty(descriptionView.getText())) {
                    descriptionView.setVisibility(VISIBLE);
                }
            } else {
                if (!TextUtils.isEmpty(titleView.getText())) {
                    titleView.setVisibility(VISIBLE);
                } else {
                    titleView.setVisibility(GONE);
                }
                if (TextUtils.isEmpty(descriptionView.getText())) {
                    descriptionView.setVisibility(GONE);
                } else {
                    descriptionView.setVisibility(VISIBLE);
                }
            }
            // The call-to-action width leaves four paddings plus the progress ring and countdown
            // widths, so those two must be measured before it.
            ctaButton.measure(MeasureSpec.makeMeasureSpec(width - padding * 4 - progressRing.getMeasuredWidth() - countdownView.getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(ctaHeight, MeasureSpec.EXACTLY));
            measureView(titleView, width - padding * 2, height - padding * 2, MeasureSpec.AT_MOST);
            measureView(descriptionView, width - padding * 2, height - padding * 2, MeasureSpec.AT_MOST);
            measureView(bottomBar, width, height, MeasureSpec.EXACTLY);
        } else {
            titleView.setVisibility(GONE);
            descriptionView.setVisibility(GONE);
            infoPanel.setVisibility(GONE);
            controlsPanel.setVisibility(VISIBLE);
            if (isHorizontalLayout(width)) {
                endCardView.setVisibility(VISIBLE);
                bottomBar.setVisibility(GONE);
                measureView(endCardView, width, height, MeasureSpec.AT_MOST);
                final int mainImageMaxWidth = maxOf(
                        coverView != null ? coverView.getMeasuredWidth() : 0,
                        mainImage.getMeasuredWidth());
                // The controls panel gets the width left after the wider of cover and image.
                measureView(controlsPanel, width - mainImageMaxWidth,
                        height, MeasureSpec.AT_MOST);
            } else {
                endCardView.setVisibility(GONE);
                bottomBar.setVisibility(VISIBLE);
                measureView(controlsPanel, width, height, MeasureSpec.AT_MOST);

            }
            measureView(bottomBar, controlsPanel.getMeasuredWidth(), controlsPanel.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }

        if (playButton.getVisibility() == VISIBLE) {
            measureView(playButton, playSize, playSize, MeasureSpec.EXACTLY);
            if (playLabel.getVisibility() == VISIBLE) {
                // the label takes the play button's height
                final int horizontalSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                final int verticalSpec = MeasureSpec.makeMeasureSpec(playButton.getMeasuredHeight(), MeasureSpec.EXACTLY);
                playLabel.measure(horizontalSpec, verticalSpec);
            }
        }
        measureView(progressBar, playSize, playSize, MeasureSpec.EXACTLY);
        // The ad container always spans the full width at bottomHeight, whether or not it is
        // visible.
        measureView(adContainer, width, bottomHeight, MeasureSpec.EXACTLY);
        setMeasuredDimension(width, height);
    }

    /**
     * After the base class applies the banner, this configures the video parts only when videoData
     * is present. Without it nothing here changes, including the stored media size.
     */
    @Override
    public void setBanner(BannerData bannerModel) {
        super.setBanner(bannerModel);

        final VideoData videoData = bannerModel.videoData;
        if (videoData != null) {
            adContainer.setVisibility(View.VISIBLE);
            soundButton.setVisibility(View.VISIBLE);
            // Clicks on the sound button, cover and click area all go to this view's own click
            // handling.
            soundButton.setOnClickListener(this);
            if (videoData.isMuted) {
                soundButton.setBitmap(soundOffBitmap, false);
                soundButton.setContentDescription("sound_off");
            } else {
                soundButton.setBitmap(soundOnBitmap, false);
                soundButton.setContentDescription("sound_on");
            }

            playButton.setImageBitmap(playBitmap);
            if (coverView != null) {
                coverView.setOnClickListener(this);
            }
            clickArea.setOnClickListener(this);

            // Media size comes first from the image's position and count. The fallback image, then
            // the slot's width and height, then the slot bitmap's size are tried only while a
            // dimension is still zero or negative.
            final AdBaseModel imageData = (ImageAdModel) videoData.image;
            final AdBaseModel fallbackImageData = videoData.fallbackImage;
            if (imageData != null) {
                mediaWidth = imageData.position;
                mediaHeight = imageData.count;
            }

            if ((mediaWidth <= 0 || mediaHeight <= 0) && fallbackImageData != null) {
                mediaWidth = fallbackImageData.position;
                mediaHeight = fallbackImageData.count;
            }
            if (mediaWidth <= 0 || mediaHeight <= 0) {
                SlotItem slot = bannerModel.slot;
                if (slot != null) {
                    mediaWidth = slot.width;
                    mediaHeight = slot.height;
                    if (mediaWidth <= 0 || mediaHeight <= 0) {
                        Bitmap bitmap = slot.getBitmap();
                        if (bitmap != null) {
                            mediaWidth = bitmap.getWidth();
                            mediaHeight = bitmap.getHeight();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the sound button, play button, label, progress bar and media view as children after the
     * base constructor. Among these, mediaView is added last, so by default it draws above the
     * others added here.
     */
    public VideoBannerView(View view, View mediaView, MarketBlockReason.AdController adController,
                    View coverView,
                    Screen screen, Context context) {
        super(view, mediaView, adController, coverView, screen, context);
        addView(this.soundButton);
        addView(this.playButton);
        addView(this.playLabel);
        addView(this.progressBar);
        addView(mediaView);
    }
}
