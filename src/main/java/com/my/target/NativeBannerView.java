/*
 * Sizes and places a native banner's children in one of three arrangements. Portrait applies when
 * width is less than height. Other sizes use a narrow side-by-side form or a wide form, chosen by
 * isNarrow. onMeasure fits the image to the media aspect ratio, measures the fixed-size controls
 * and decides which texts show. onLayout then places the children from those sizes and tells the
 * controller, cast to BannerExpander, whether the view is expanded.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ads.BannerData;
import app.ads.Screen;
import app.ads.ViewUtils;

@SuppressLint("ViewConstructor")
public class NativeBannerView extends BaseBannerView {

    public NativeBannerView( View previous, View childSlot,
                                  MarketBlockReason.AdController controller, View slotForeground,
                                  Screen screen, Context ctx) {
        super(previous, childSlot, controller, slotForeground, screen, ctx);
    }

    @Override
    public void setBanner( BannerData cachedBanner) {
        // Hiding runs after the base class binds the banner, so the icon, if present, and the
        // media container end up GONE.
        super.setBanner(cachedBanner);
        if (iconView != null) {
            iconView.setVisibility(GONE);
        }
        mediaContainer.setVisibility(GONE);
    }

    @Override
    public void onMeasure(int requestedWidth, int requestedHeight) {
        // Only the sizes are read and the modes are ignored. The view always reports exactly these
        // sizes at the end.
        final int maxWidth = MeasureSpec.getSize(requestedWidth);
        final int maxHeight = MeasureSpec.getSize(requestedHeight);
        int targetWidth = maxWidth;
        int targetHeight = maxHeight;
        // Fit the image into the available space while keeping the media aspect ratio
        if (mediaWidth > 0 && mediaHeight > 0) {
            // Example: media 1600x900 in a 1080x1920 space gives aspect 1.78, widthRatio 0.675 and
            // heightRatio 2.13. Width limits, so the height becomes 1080/1.78 = 607. In a 1920x500
            // space heightRatio 0.56 is the smaller one, so the width becomes 500*1.78 = 888.
            // Without positive media sizes, the image may take the whole space.
            final float aspect = (float) mediaWidth / (float) mediaHeight;
            final float widthRatio = maxWidth / (float) mediaWidth;
            final float heightRatio = maxHeight / (float) mediaHeight;
            final float fillFactor = Math.min(widthRatio, heightRatio);
            if (fillFactor == widthRatio && aspect > 0) {
                targetHeight = (int) (maxWidth / aspect);
            } else {
                targetWidth = (int) (maxHeight * aspect);
            }
        }
        ViewUtils.measureView(imageView, targetWidth, targetHeight,
                MeasureSpec.AT_MOST);

        // These controls are measured first because the button width below reads the sponsored and
        // rating widths. The close area and the sponsored badge are the icon size plus closeMargin
        // on each side.
        ViewUtils.measureView(ratingView, ratingSize, ratingSize, MeasureSpec.AT_MOST);
        ViewUtils.measureView(closeView, closeSize + closeMargin * 2, closeSize + closeMargin * 2, MeasureSpec.EXACTLY);
        ViewUtils.measureView(closeIcon, closeSize, closeSize, MeasureSpec.EXACTLY);
        ViewUtils.measureView(sponsoredView, closeSize + 2 * closeMargin, closeSize + 2 * closeMargin, MeasureSpec.EXACTLY);

        // Only a strictly taller-than-wide size counts as portrait; a square takes the landscape
        // branch.
        if (maxWidth < maxHeight) {
            bodyContainer.setVisibility(VISIBLE);
            disclaimerView.setVisibility(VISIBLE);
            adInfoView.setVisibility(VISIBLE);
            domainView.setVisibility(GONE);

            // The body is measured before the disclaimer because the disclaimer copies its
            // measured height.
            ViewUtils.measureView(bodyContainer, maxWidth - closeSize, maxHeight, MeasureSpec.AT_MOST);
            ViewUtils.measureView(disclaimerView, maxWidth, bodyContainer.getMeasuredHeight(), MeasureSpec.EXACTLY);

            // Hide the title when the image takes most of the height
            if (imageView.getMeasuredHeight() * 1.6 > maxHeight) {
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

            // Example: maxWidth 1080, spacing 16, sponsored 64 and rating 48 give 1080 - 32 - 32 -
            // 64 - 48 = 904 as the button's maximum width.
            final int buttonSpacing = spacing * 2;
            final int buttonWidth = maxWidth - buttonSpacing - spacing * 2 - sponsoredView.getMeasuredWidth() - ratingView.getMeasuredWidth();
            ctaButton.measure(MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(ctaHeight, MeasureSpec.EXACTLY));

            ViewUtils.measureView(titleView, maxWidth - buttonSpacing, maxHeight - buttonSpacing, MeasureSpec.AT_MOST);
            ViewUtils.measureView(descriptionView, maxWidth - buttonSpacing, maxHeight - buttonSpacing, MeasureSpec.AT_MOST);
            ViewUtils.measureView(adInfoView, maxWidth, maxHeight, MeasureSpec.EXACTLY);

            ViewUtils.measureView(closeIcon, closeSize, closeSize, MeasureSpec.EXACTLY);
        } else {
            // Landscape shows the body plus either the domain or the ad info, and never the title,
            // description or disclaimer.
            titleView.setVisibility(GONE);
            descriptionView.setVisibility(GONE);
            disclaimerView.setVisibility(GONE);
            bodyContainer.setVisibility(VISIBLE);

            if (isNarrow(maxWidth)) {
                domainView.setVisibility(VISIBLE);
                ViewUtils.measureView(domainView, maxWidth, maxHeight, MeasureSpec.AT_MOST);
                adInfoView.setVisibility(GONE);
                // This uses the image width measured above; with no icon, the icon term is 0.
                // Example: maxWidth 1000 and an image 300 wide leave 700, and the body height is
                // capped at min(700, maxHeight).
                int desiredWidth = maxWidth - ViewUtils.maxOf(iconView != null ? iconView.getMeasuredWidth() : 0, imageView.getMeasuredWidth());
                ViewUtils.measureView(bodyContainer, desiredWidth, Math.min(desiredWidth, maxHeight), MeasureSpec.AT_MOST);

            } else {
                domainView.setVisibility(GONE);
                adInfoView.setVisibility(VISIBLE);
                ViewUtils.measureView(bodyContainer, maxWidth, maxHeight, MeasureSpec.AT_MOST);
            }
            // Ad info is set to exactly the body's size, so it has to come after the body's
            // measurement.
            ViewUtils.measureView(adInfoView, bodyContainer.getMeasuredWidth(), bodyContainer.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;
        if (width < height) {
            // Portrait: image on top, texts and button below it
            if (closeView.getVisibility() == VISIBLE) {
                // The close area is shifted out by closeMargin so that its inner icon sits spacing
                // from the edges, where the bare icon goes otherwise.
                ViewUtils.placeTopRight(closeView, top + spacing - closeMargin, width - spacing + closeMargin);
            } else {
                ViewUtils.placeTopRight(closeIcon, top + spacing, width - spacing);
            }

            ViewUtils.placeTopLeft(bodyContainer, top, left);
            // The button is placed before the texts because the text positions below read its top.
            ViewUtils.layoutBounds(ctaButton, 0, bottom - bottomMargin - ctaButton.getMeasuredHeight(), right, bottom - bottomMargin);
            ViewUtils.layoutBounds(imageView, left, top, right, bottom);
            // The height the texts need: the description plus half a spacing, plus the title and a
            // full spacing when the title is visible.
            int totalContentHeight = descriptionView.getMeasuredHeight() + spacing / 2;
            if (titleView.getVisibility() == VISIBLE) {
                totalContentHeight += titleView.getMeasuredHeight() + spacing;
            }

            // Example: width 1080, spacing 16 and a title 600 wide give 16 + (1048 - 600) / 2 =
            // 240.
            final int titleX = spacing + (width - spacing * 2 - titleView.getMeasuredWidth()) / 2;
            final int descriptionX = spacing + (width - spacing * 2 - descriptionView.getMeasuredWidth()) / 2;
            int imageviewBottomY = imageView.getBottom();
            // When the texts fit between the image bottom and the button top, they are centred in
            // that gap. Example: image bottom 607, button top 1700 and content 200 give titleY =
            // 607 + (1093 - 200) / 2 = 1053.
            if (totalContentHeight < ctaButton.getTop() - imageviewBottomY) {
                final int titleY = imageviewBottomY + (ctaButton.getTop() - imageviewBottomY - totalContentHeight) / 2;
                ViewUtils.placeTopLeft(titleView, titleY, titleX);
                final int descriptionY = ViewUtils.maxOf(titleY, titleView.getBottom() + textGap);
                ViewUtils.placeTopLeft(descriptionView, descriptionY, descriptionX);
            } else {
                // Otherwise the description is pinned spacing above the button, and the title is
                // collapsed to an empty rectangle at the origin.
                final int descriptionBottomY = ctaButton.getTop() - spacing;
                ViewUtils.placeBottomLeft(descriptionView, descriptionBottomY, descriptionX);
                titleView.layout(0, 0, 0, 0);
            }
            final int bottomTextY;
            // A collapsed title reads top 0, so the check falls through to the description. It
            // falls through to the button when the description's top is not positive.
            if (titleView.getTop() > 0) {
                bottomTextY = titleView.getTop();
            } else if (descriptionView.getTop() <= 0) {
                bottomTextY = ctaButton.getTop();
            } else {
                bottomTextY = descriptionView.getTop();
            }
            final int disclaimerBottom = bottomTextY - spacing;
            ViewUtils.placeTopLeft(disclaimerView, bodyContainer.getTop(), bodyContainer.getLeft());
            // The expansion flag set next is true when the ad info reaches up into the image by
            // more than 10% of the image's measured height. Example: a measured height of 607,
            // image bottom 607 and ad info top 500 give 107 > 60.7, so it is expanded.
            ViewUtils.placeTopLeft(adInfoView, disclaimerBottom, left);

            ((BannerExpander) controller).setExpanded(imageView.getBottom() - adInfoView.getTop() > imageView.getMeasuredHeight() * 0.1);
            ViewUtils.placeBottomRight(sponsoredView, bottom - spacing, right - spacing);
            ViewUtils.placeBottomLeft(ratingView, bottom - spacing, spacing);
        } else {
            if (closeView.getVisibility() == VISIBLE) {
                ViewUtils.placeTopRight(closeView, top + sideMargin - closeMargin, width - sideMargin + closeMargin);
            } else {
                ViewUtils.placeTopRight(closeIcon, top + sideMargin, width - sideMargin);
            }

            if (isNarrow(width)) {
                // Narrow form: the image takes its measured width at the left over the full
                // height. Rating and domain are arranged from imageView.getRight() + sideMargin,
                // using the taller of their heights plus closeMargin.
                ViewUtils.layoutBounds(imageView, left, top, left + imageView.getMeasuredWidth(), bottom);

               ViewUtils.arrangePair(sideMargin, imageView.getRight() + sideMargin, ViewUtils.maxOf(ratingView.getMeasuredHeight(), domainView.getMeasuredHeight()) + closeMargin, closeMargin, ratingView, domainView);

                ViewUtils.layoutBounds(iconView, left, top, left + (iconView != null ? iconView.getMeasuredWidth() : 0), bottom);

                // The body takes everything to the right of the image, and this form never reports
                // itself as expanded.
                bodyContainer.layout(imageView.getRight(), top, right, bottom);
                disclaimerView.layout(0, 0, 0, 0);
                ((BannerExpander) controller).setExpanded(false);

                int contentEndX;
                // Sets the right edge for the sponsored badge: spacing left of the visible close
                // control, with closeMargin added back for the close area. When neither close
                // control is visible, it is right - sideMargin.
                if (closeView.getVisibility() == VISIBLE) {
                    contentEndX = closeView.getLeft() - spacing + closeMargin;
                } else if (closeIcon.getVisibility() == VISIBLE) {
                    contentEndX = closeIcon.getLeft() - spacing;
                } else {
                    contentEndX = right - sideMargin;
                }
                ViewUtils.placeTopRight(sponsoredView, sideMargin, contentEndX);
                ViewUtils.placeTopRight(sponsoredView, sideMargin, contentEndX);

            } else {
                // Wide form: the body sits at the bottom over the full-size image, and the media
                // container matches the image bounds. The ad info sits at the body's top-left, the
                // view always reports itself as expanded, and the sponsored badge goes spacing
                // above the body.
                ViewUtils.placeTopLeft(ratingView, sideMargin, sideMargin);
                ViewUtils.placeBottomLeft(bodyContainer, height, left);
                ViewUtils.layoutBounds(imageView, left, top, right, bottom);
                ViewUtils.layoutBounds(iconView, left, top, right, bottom);
                mediaContainer.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
                disclaimerView.layout(0, 0, 0, 0);
                ViewUtils.placeTopLeft(adInfoView, bodyContainer.getTop(), bodyContainer.getLeft());
                ((BannerExpander) controller).setExpanded(true);
                ViewUtils.placeBottomRight(sponsoredView, bodyContainer.getTop() - spacing, right - sideMargin);
            }
        }
    }
}
